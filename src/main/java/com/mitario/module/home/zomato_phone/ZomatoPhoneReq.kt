/*
 * Gson request body with an order id, a sync code read from app preferences when the object is
 * built, and a from value of "1".
 */
package com.mitario.module.home.zomato_phone

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitario.myutils.MyPreference

class ZomatoPhoneReq {
    @SerializedName("order_id")
    @Expose
    var orderId: String? = null

    @SerializedName("sync_code")
    @Expose
    var syncCode = MyPreference.getAppPrefString(MyPreference.KEY_SYNC_CODE)

    @SerializedName("from")
    @Expose
    var from = "1"

}
