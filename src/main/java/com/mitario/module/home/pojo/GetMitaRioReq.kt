/*
 * Request body whose credential, restaurant and status fields are filled in from GlobalConstants
 * and MyPreference when an instance is created. Callers set oid, p_id, device_details and page as
 * needed.
 */
package com.mitario.module.home.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.cyvovex.sync.pojo.device_info.DeviceInfo
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.MyPreference

class GetMitaRioReq {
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
     * Preference reads happen in each constructor call, so a request built before a preference
     * changes keeps the older value.
     */
    @SerializedName("restID")
    @Expose
    var restID: String =
        MyPreference.getAppPrefString(MyPreference.KEY_SYNC_CODE)


    @SerializedName("restaurant_id")
    @Expose
    var restaurant_id: String = MyPreference.getAppPrefString(MyPreference.RESTAURANT_ID)

    @SerializedName("status")
    @Expose
    var status: String =
        MyPreference.getAppPrefString(MyPreference.CURRENT_ITEM_LIST)

    @SerializedName("app_version")
    @Expose
    var appVersion: String = "1"

    @SerializedName("oid")
    @Expose
    var oid = ""

    /**
     * Serialized under the key "p_id" as a JSON array of strings.
     */
    @SerializedName("p_id")
    @Expose
    var advanceOrderId: List<String>? = null

    @SerializedName("device_details")
    @Expose
    var deviceDetails: DeviceInfo? = null

    @SerializedName("page")
    @Expose
    var page: Int? = null
        get() = field
        set(page) {
            field = page
        }


}
