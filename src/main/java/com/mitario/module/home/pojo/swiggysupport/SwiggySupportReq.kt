/*
 * Gson request body for a support call on one order: credentials are copied from GlobalConstants
 * and restID from preferences when the object is built, while the caller fills orderID and the
 * reason fields.
 */
package com.mitario.module.home.pojo.swiggysupport

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.MyPreference

class SwiggySupportReq {

    @SerializedName("app_key")
    @Expose
    var appKey = GlobalConstants.API_TOKEN

    @SerializedName("app_secret")
    @Expose
    var appSecret = GlobalConstants.APP_SECRET

    @SerializedName("access_token")
    @Expose
    var accessToken = GlobalConstants.ACCESS_TOKEN

    /**
     * Read once at construction, so a later change to the stored sync code does not reach an
     * existing request.
     */
    @SerializedName("restID")
    @Expose
    var restID = MyPreference.getAppPrefString(MyPreference.KEY_SYNC_CODE)

    @SerializedName("orderID")
    @Expose
    var orderID: String = ""

    @SerializedName("status")
    @Expose
    var status: String = "0"

    @SerializedName("cancelReason")
    @Expose
    var cancelReason: String = ""

    @SerializedName("minDeliveryTime")
    @Expose
    var minDeliveryTime: String = ""

    @SerializedName("support_reason")
    @Expose
    var supportReason: String = ""
}
