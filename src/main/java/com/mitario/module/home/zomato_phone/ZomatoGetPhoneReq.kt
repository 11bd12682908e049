/*
 * Gson request body for an order's contact-number lookup: the caller fills the three nullable ids,
 * and the flag, refer and from fields start at fixed string values.
 */
package com.mitario.module.home.zomato_phone

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ZomatoGetPhoneReq {
    @SerializedName("client_restaurant_id")
    @Expose
    var client_restaurant_id: String? = null

    @SerializedName("order_id")
    @Expose
    var orderId: String? = null

    @SerializedName("user_id")
    @Expose
    var user_id: String? = null

    @SerializedName("request_type_flag")
    @Expose
    var request_type_flag = "1"

    @SerializedName("refer_id")
    @Expose
    var refer_id = "123456"

    @SerializedName("from")
    @Expose
    var from = "1"


}
