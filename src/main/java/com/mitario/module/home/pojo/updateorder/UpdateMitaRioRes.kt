/*
 * Gson response with success, message, status and orderID, all nullable strings, so callers
 * compare text rather than numbers or booleans.
 */
package com.mitario.module.home.pojo.updateorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateMitaRioRes {
    @SerializedName("success")
    @Expose
    var success: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("orderID")
    @Expose
    var orderID: String? = null
}
