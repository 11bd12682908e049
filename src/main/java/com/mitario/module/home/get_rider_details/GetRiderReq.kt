/*
 * Request body for rider details whose fields default to the global credentials and to the stored
 * sync code, read when the object is built.
 */
package com.mitario.module.home.get_rider_details

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.MyPreference

class GetRiderReq {

    @Expose
    @SerializedName("app_key")
    var appKey = GlobalConstants.API_TOKEN

    @Expose
    @SerializedName("app_secret")
    var appSecret = GlobalConstants.APP_SECRET

    @Expose
    @SerializedName("access_token")
    var accessToken = GlobalConstants.ACCESS_TOKEN

    /**
     * A sync code saved after this object is constructed is not picked up by it.
     */
    @Expose
    @SerializedName("restID")
    var restID = MyPreference.getAppPrefString(MyPreference.KEY_SYNC_CODE)
}
