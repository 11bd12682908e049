/*
 * A Gson request body whose three credential fields start from GlobalConstants values and are
 * written under snake_case keys.
 */
package com.mitario.module.splash

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitario.myutils.GlobalConstants

class OrderVersionReq {
    @Expose
    @SerializedName("app_key")
    var appKey: String = GlobalConstants.API_TOKEN

    @Expose
    @SerializedName("app_secret")
    var appSecret: String = GlobalConstants.APP_SECRET

    /**
     * This is read once when the object is built, so a later change to
     * GlobalConstants.ACCESS_TOKEN does not reach existing requests.
     */
    @Expose
    @SerializedName("access_token")
    var accessToken: String = GlobalConstants.ACCESS_TOKEN
}
