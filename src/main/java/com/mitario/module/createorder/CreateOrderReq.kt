/*
 * Gson request body that carries order ids plus credentials, written under the SerializedName
 * keys. Each other field is filled from constants or stored preferences when an instance is
 * created, which leaves orderIds for the caller to set.
 */
package com.mitario.module.createorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.MyPreference

class CreateOrderReq {
    @Expose
    @SerializedName("app_key")
    var appKey: String? = GlobalConstants.API_TOKEN

    @Expose
    @SerializedName("app_secret")
    var appSecret: String? = GlobalConstants.APP_SECRET

    @Expose
    @SerializedName("access_token")
    var accessToken: String? = GlobalConstants.ACCESS_TOKEN

    /**
     * Null unless set, and Gson by default leaves null fields out of the JSON.
     */
    @Expose
    @SerializedName("order_ids")
    var orderIds: MutableList<String?>? = null

    @Expose
    @SerializedName("rest_id")
    var restId: String? = MyPreference.getAppPrefString(MyPreference.RESTAURANT_ID)


    /**
     * Sent as restID alongside rest_id, but filled from the KEY_SYNC_CODE preference, not
     * RESTAURANT_ID.
     */
    @Expose
    @SerializedName("restID")
    var mRestId: String? = MyPreference.getAppPrefString(MyPreference.KEY_SYNC_CODE)


}
