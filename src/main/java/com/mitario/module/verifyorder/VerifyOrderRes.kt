/*
 * Holds a parsed JSON response: a nullable list of Restaurant objects, each carrying its own
 * Details, plus string fields for links, status, message, server time and version.
 */
package com.mitario.module.verifyorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VerifyOrderRes {
    @SerializedName("restaurants")
    @Expose
    var restaurants: List<Restaurant>? = null

    @SerializedName("app_link")
    @Expose
    var appLink: String? = null

    @SerializedName("app_link_n")
    @Expose
    var appLinkN: String? = null

    @SerializedName("web_order_from_online")
    @Expose
    var webOrderFromOnline: String? = null

    /**
     * success is a string, not a Boolean, so callers compare its text; it is null when the key is
     * absent.
     */
    @SerializedName("success")
    @Expose
    var success: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("serverdatetime")
    @Expose
    var serverdatetime: String? = null

    @SerializedName("application_version")
    @Expose
    var applicationVersion: String? = null

}
