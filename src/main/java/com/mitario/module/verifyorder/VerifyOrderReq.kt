/*
 * Builds a JSON request body in which every field is non-null and takes its default from
 * GlobalConstants, a stored preference or the device id at construction, so each new instance
 * reflects the preference values current at that moment.
 */
package com.mitario.module.verifyorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.MyPreference
import com.mitario.myutils.MyUtils

class VerifyOrderReq {
    @SerializedName("app_key")
    @Expose
    var appKey: String = GlobalConstants.API_TOKEN

    @SerializedName("app_secret")
    @Expose
    var appSecret: String = GlobalConstants.APP_SECRET

    @SerializedName("access_token")
    @Expose
    var accessToken: String = GlobalConstants.ACCESS_TOKEN

    /**
     * restID is filled from the KEY_SYNC_CODE preference, not from RESTAURANT_ID as SyncDateReq
     * does.
     */
    @SerializedName("restID")
    @Expose
    var restID: String = MyPreference.getAppPrefString(MyPreference.KEY_SYNC_CODE)

    @SerializedName("device_id")
    @Expose
    var deviceId: String =MyUtils.getDeviceId()

    @SerializedName("token_id")
    @Expose
    var tokenId: String = "123"

    @SerializedName("data_type")
    @Expose
    var dataType: String = ""
}
