/*
 * Gson request body naming an order with its prep and delivery times, plus a from_where value that
 * is "3" unless reassigned.
 */
package com.mitario.module.home.advance_order.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AdditionalRiderReq {
    @SerializedName("order_id")
    @Expose
    var orderId: String? = null

    @SerializedName("from_where")
    @Expose
    var fromWhere: String? = "3"

    @SerializedName("prep_time")
    @Expose
    var prep_time: String? = null

    @SerializedName("delivery_time")
    @Expose
    var delivery_time: String? = null
}
