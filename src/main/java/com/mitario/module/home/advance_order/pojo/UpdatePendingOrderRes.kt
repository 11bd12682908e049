/*
 * Gson response body whose only field is the server's message text, null when absent.
 */
package com.mitario.module.home.advance_order.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdatePendingOrderRes {
    @SerializedName("message")
    @Expose
    var message: String? = null
}
