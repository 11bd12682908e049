/*
 * Gson-parsed reply to an item on/off request: an error string and per-item
 * SwiggyOnlineItemResItem results, both null when absent.
 */
package com.mitario.module.itemonoff.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SwiggyOnlineOrderItemOnOffRes {
    @SerializedName("error")
    @Expose
    var error: String? = null

    @SerializedName("items")
    @Expose
    var items: List<SwiggyOnlineItemResItem>? = null
}
