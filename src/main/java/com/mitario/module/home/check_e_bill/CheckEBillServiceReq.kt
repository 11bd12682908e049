/*
 * Request body for the e-bill service check. Credentials and type come from GlobalConstants.
 * restID is read from the stored sync code when the object is constructed, so it holds the
 * preference value at that moment.
 */
package com.mitario.module.home.check_e_bill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.MyPreference

class CheckEBillServiceReq {
    @SerializedName("app_key")
    @Expose
    var appKey: String = GlobalConstants.API_TOKEN

    @SerializedName("app_secret")
    @Expose
    var appSecret: String = GlobalConstants.APP_SECRET

    @SerializedName("access_token")
    @Expose
    var accessToken: String = GlobalConstants.ACCESS_TOKEN

    @SerializedName("restID")
    @Expose
    var restID: String = MyPreference.getAppPrefString(MyPreference.KEY_SYNC_CODE)

    @SerializedName("type")
    @Expose
    var type: String = GlobalConstants.TYPE

}
