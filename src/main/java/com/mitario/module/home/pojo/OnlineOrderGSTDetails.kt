/*
 * Holds a parsed GST breakdown that splits tax into a vendor part and a merchant part, plus an
 * overall total.
 */
package com.mitario.module.home.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OnlineOrderGSTDetails {

    @Expose
    @SerializedName("vendor")
    var vendor: OnlineOrderVendor? = null

    @Expose
    @SerializedName("total")
    var total: String? = null

    @Expose
    @SerializedName("merchant")
    var merchant: OnlineOrderMerchant? = null

}
