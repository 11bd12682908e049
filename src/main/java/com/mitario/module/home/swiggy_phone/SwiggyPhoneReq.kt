/*
 * Request body for the contact-number lookup, serialized by Gson under the keys given in
 * @SerializedName. The dialog sets orderId, user_id and client_restaurant_id, while from, refer_id
 * and request_type_flag keep the fixed defaults declared here.
 */
package com.mitario.module.home.swiggy_phone

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitario.myutils.GlobalConstants

class SwiggyPhoneReq {

    @SerializedName("order_id")
    @Expose
    var orderId: String? = null

    @SerializedName("from")
    @Expose
    var from: String = "1"

    @SerializedName("user_id")
    @Expose
    var user_id: String = GlobalConstants.SWIGGY_USERID

    @SerializedName("refer_id")
    @Expose
    var refer_id: String = "123456"

    @SerializedName("request_type_flag")
    @Expose
    var request_type_flag: String = "1"

    @SerializedName("client_restaurant_id")
    @Expose
    var client_restaurant_id:String?=null


}
