/*
 * Gson response body holding a success flag and message text, both as strings that stay null when
 * the server omits them.
 */
package com.mitario.module.createorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateOrderRes {
    @SerializedName("success")
    @Expose
    var success: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null
}
