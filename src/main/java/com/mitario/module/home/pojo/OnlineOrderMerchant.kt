/*
 * The merchant's share of the GST breakdown, read by Gson. Every value stays as text, so callers
 * parse it before doing arithmetic.
 */
package com.mitario.module.home.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OnlineOrderMerchant {

    @Expose
    @SerializedName("total")
    var total: String? = null

    @Expose
    @SerializedName("sc_gst")
    var scGst: String? = null

    @Expose
    @SerializedName("pc_gst")
    var pcGst: String? = null

    @Expose
    @SerializedName("item_gst")
    var itemGst: String? = null

}
