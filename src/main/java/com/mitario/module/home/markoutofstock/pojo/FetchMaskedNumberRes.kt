/*
 * Gson response carrying an error text and, under the mask_number_data key, an OOSCustomerInfo
 * with a pin and a number.
 */
package com.mitario.module.home.markoutofstock.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitario.module.home.pojo.orderdetail.OOSCustomerInfo

/**
 * A null or empty error means success.
 */
class FetchMaskedNumberRes {
    @SerializedName("error")
    @Expose
    var error: String? = null

    @SerializedName("mask_number_data")
    @Expose
    var maskNumberData: OOSCustomerInfo? = null
}
