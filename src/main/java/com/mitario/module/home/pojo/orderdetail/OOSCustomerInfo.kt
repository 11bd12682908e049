/*
 * Pin and number pair parsed by Gson; FetchMaskedNumberRes uses it for maskNumberData.
 */
package com.mitario.module.home.pojo.orderdetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OOSCustomerInfo {
    @SerializedName("pin")
    @Expose
    var pin: String? = null

    @SerializedName("number")
    @Expose
    var number: String? = null
}
