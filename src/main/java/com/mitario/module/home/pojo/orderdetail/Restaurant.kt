/*
 * Gson holder for a single restID string.
 */
package com.mitario.module.home.pojo.orderdetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Restaurant {
    @SerializedName("restID")
    @Expose
    var restID: String? = null
}
