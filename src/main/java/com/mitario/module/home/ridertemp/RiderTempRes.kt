/*
 * Gson response that reports two results side by side: an overall success and message, and then a
 * temp pair and a mask pair, each with its own error and message text. One part can therefore
 * succeed while the other fails.
 */
package com.mitario.module.home.ridertemp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An empty tempError or maskError means that part succeeded.
 */
class RiderTempRes {
    @SerializedName("success")
    @Expose
    var success: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("tempError")
    @Expose
    var tempError: String? = null

    @SerializedName("tempMessage")
    @Expose
    var tempMessage: String? = null

    @SerializedName("maskError")
    @Expose
    var maskError: String? = null

    @SerializedName("maskMessage")
    @Expose
    var maskMessage: String? = null
}
