/*
 * Gson request body asking for the items of one area, with its credentials and type copied from
 * GlobalConstants when the object is built.
 */
package com.mitario.module.itemonoff.areawiseitem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.MyPreference

class AreaWiseItemReq {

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
     * Read from preferences once, when the request is constructed, so a later change to the stored
     * restaurant needs a new request.
     */
    @SerializedName("restID")
    @Expose
    var restID = MyPreference.getAppPrefString(MyPreference.RESTAURANT_ID)

    @SerializedName("areaID")
    @Expose
    var areaID = ""

    @SerializedName("type")
    @Expose
    var type = GlobalConstants.TYPE


}
