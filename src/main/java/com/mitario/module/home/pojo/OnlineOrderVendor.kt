/*
 * The vendor's share of the GST breakdown. It uses the same four JSON keys as OnlineOrderMerchant,
 * so both parse from identically shaped objects.
 */
package com.mitario.module.home.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OnlineOrderVendor{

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
