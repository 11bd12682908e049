/*
 * Gson-mapped item status with a fromTime to toTime window, stored as map values in
 * OnlineOrderItemStatus; each field stays null when its key is missing.
 */
package com.mitario.module.itemonoff.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OnlineOrderItemInner {
    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("fromTime")
    @Expose
    var fromTime: String? = null

    @SerializedName("toTime")
    @Expose
    var toTime: String? = null
}
