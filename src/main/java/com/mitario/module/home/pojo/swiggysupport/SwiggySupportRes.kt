/*
 * Gson response for the support call; each field stays null when the reply omits its key, and
 * success is kept as text.
 */
package com.mitario.module.home.pojo.swiggysupport

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SwiggySupportRes {

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("orderID")
    @Expose
    var orderID: String? = null

    @SerializedName("success")
    @Expose
    var success: String? = null

}
