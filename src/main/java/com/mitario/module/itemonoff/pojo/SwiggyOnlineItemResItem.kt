/*
 * One entry of SwiggyOnlineOrderItemOnOffRes.items: enable and disable values plus matching error
 * strings, each left null when its JSON key is absent.
 */
package com.mitario.module.itemonoff.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SwiggyOnlineItemResItem{
    @SerializedName("disable_error")
    @Expose
    var disable_error : String? = null

    @SerializedName("enable")
    @Expose
    var enable : String? = null

    @SerializedName("disable")
    @Expose
    var disable : String? = null

    @SerializedName("enable_error")
    @Expose
    var enable_error : String? = null
}
