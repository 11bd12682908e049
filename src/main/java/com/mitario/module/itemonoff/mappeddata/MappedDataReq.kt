/*
 * Gson request body for mapped data, carrying credentials and type from GlobalConstants and the
 * restaurant id read from preferences at construction.
 */
package com.mitario.module.itemonoff.mappeddata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.MyPreference

class MappedDataReq {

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
    var restID = MyPreference.getAppPrefString(MyPreference.RESTAURANT_ID)

    /**
     * Serialized as a JSON array that starts empty, so callers add each user id before the request
     * is sent.
     */
    @SerializedName("userID")
    @Expose
    var userID: MutableList<String> = ArrayList()

    @SerializedName("type")
    @Expose
    var type = GlobalConstants.TYPE


}
