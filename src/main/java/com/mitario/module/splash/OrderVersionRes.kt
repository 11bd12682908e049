/*
 * A Gson model of a version reply with a success flag, message, version string and two app links,
 * all nullable because any key may be absent.
 */
package com.mitario.module.splash

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderVersionRes {
    /**
     * Held as text rather than a Boolean, so the raw value is kept.
     */
    @Expose
    @SerializedName("success")
    var success: String? = null

    @Expose
    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("application_version")
    var applicationVersion: String? = null

    @Expose
    @SerializedName("app_link")
    var appLink: String? = null

    @Expose
    @SerializedName("app_link_n")
    var appLinkN: String? = null
}
