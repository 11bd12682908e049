/*
 * Gson request body for updating an order's status, with optional rider and device details.
 * Credentials come from GlobalConstants, and restID and restaurant_id come from preferences when
 * the object is created. The caller sets orderID, status and the timing or cancel fields before
 * sending.
 */
package com.mitario.module.home.pojo.updateorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.cyvovex.sync.pojo.device_info.DeviceInfo
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.MyPreference

class UpdateMitaRioReq {

    /**
     * Left null unless set; with Gson's default settings null fields are dropped from the JSON, so
     * the key is then absent.
     */
    @SerializedName("device_details")
    @Expose
    var deviceDetails: DeviceInfo? = null

    @SerializedName("extraData")
    @Expose
    var extraData: String? = null

    @SerializedName("rider_id")
    @Expose
    var riderId: String? = null

    @SerializedName("rider_name")
    @Expose
    var riderName: String? = null

    @SerializedName("rider_phone")
    @Expose
    var riderPhone: String? = null

    @SerializedName("app_key")
    @Expose
    var appKey = GlobalConstants.API_TOKEN

    @SerializedName("app_secret")
    @Expose
    var appSecret = GlobalConstants.APP_SECRET

    @SerializedName("access_token")
    @Expose
    var accessToken = GlobalConstants.ACCESS_TOKEN

    @SerializedName("restID")
    @Expose
    var restID = MyPreference.getAppPrefString(MyPreference.KEY_SYNC_CODE)

    @SerializedName("orderID")
    @Expose
    var orderID: String = ""

    @SerializedName("status")
    @Expose
    var status: String = ""

    @SerializedName("cancelReason")
    @Expose
    var cancelReason: String = ""

    @SerializedName("minDeliveryTime")
    @Expose
    var minDeliveryTime: String = ""

    @SerializedName("minPrepTime")
    @Expose
    var minPrepTime: String = ""

    /**
     * Sent as the fixed text "1" unless the caller overrides it.
     */
    @SerializedName("app_version")
    @Expose
    var appVersion = "1"

    @SerializedName("itm_cl")
    @Expose
    var itm_cl: String? = ""

    @SerializedName("restaurant_id ")
    @Expose
    var restaurant_id: String? = MyPreference.getAppPrefString(MyPreference.RESTAURANT_ID)

    @SerializedName("user_id ")
    @Expose
    var user_id: String? = ""

}
