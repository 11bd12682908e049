package com.mitario.module.entersynccode

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * status "1" is logged in, "0" logged out. masters is the JSON text of the user's rights.
 */
class LoginRes {
    @SerializedName("success")
    @Expose
    var success: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("masters")
    @Expose
    var masters: String? = null
}
