/*
 * Holds the parsed order-detail payload, with the order, restaurant, rider, customer and item list
 * sitting beside flags and labels under their wire keys. Every field is nullable and starts null,
 * so a key missing from the JSON stays null. OrderInnerInfoConverter turns the whole object into
 * one JSON string and back.
 */
package com.mitario.module.home.pojo.orderdetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitario.module.home.additional_rider.RiderRequestRes

class OrderInnerInfo {
    @SerializedName("Order")
    @Expose
    var order: Order? = null

    @SerializedName("si_act")
    @Expose
    var siAct: String? = null

    /**
     * Fields declared val, like this one, can't be reassigned from Kotlin; only Gson's reflective
     * parsing gives them a value.
     */
    @SerializedName("si_opt")
    @Expose
    val siOpt: Boolean? = null

    @SerializedName("Restaurant")
    @Expose
    var restaurant: Restaurant? = null

    @SerializedName("RiderInfo")
    @Expose
    var riderInfo: RiderInfo? = null

    @SerializedName("Customer")
    @Expose
    var customer: Customer? = null
    @SerializedName("OrderItem")
    @Expose
    var orderItem: List<OrderItem>? = null

    @SerializedName("c_m")
    @Expose
    val cm: String? = null
    @SerializedName("otp")
    @Expose
    val otp: String? = null

    /**
     * These order-type flags are strings, not booleans, so callers must compare them against text
     * rather than test them as true or false.
     */
    @SerializedName("mark_preparing")
    @Expose
    var markPreparing: String? = null

    @SerializedName("party_order")
    @Expose
    var partyOrder: String? = null

    @SerializedName("bulk_order")
    @Expose
    var bulkOrder: String? = null

    @SerializedName("train_ord")
    @Expose
    var trainOrder: String? = null

    @SerializedName("a_r_res")
    @Expose
    var riderRequestRes: RiderRequestRes? = null

    @SerializedName("oos_customer_info")
    @Expose
    var oosCustomerInfo: OOSCustomerInfo? = null

    @SerializedName("oos_customer_edit_allow")
    @Expose
    val oosCustomerEditAllow: String? = null

    @SerializedName("is_rbt_enabled")
    @Expose
    val isRbtEnabled: Boolean? = null

    @SerializedName("pa_ord_id")
    @Expose
    var pa_ord_id: String? = null

    @SerializedName("allow_cancel")
    @Expose
    var allowCancel: String? = null

    @SerializedName("tags")
    @Expose
    var tags: ArrayList<String>? = null

    /**
     * A non-numeric value under this key makes Gson throw, which sends
     * OrderInnerInfoConverter.toOrderInfo to its empty-instance fallback.
     */
    @SerializedName("ut")
    @Expose
    var urgentTime: Int? = null
}
