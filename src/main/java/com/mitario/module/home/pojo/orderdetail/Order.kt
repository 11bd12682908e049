/*
 * Holds order details parsed by Gson from JSON, with every amount, count, flag, date and time kept
 * as a nullable string.
 */
package com.mitario.module.home.pojo.orderdetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Order{


    /**
     * Every field starts null and stays null when its key is missing, so callers need null checks
     * before parsing any of these strings.
     */
    @Expose
    @SerializedName("custom_payment_type")
    var customPaymentType: String? = null

    /**
     * A count carried as text. Gson also accepts a JSON number here and stores its digits, so a
     * value like 4 arrives as "4".
     */
    @Expose
    @SerializedName("no_of_persons")
    var noOfPersons: String? = null

    @Expose
    @SerializedName("discount")
    var discount: String? = null

    @Expose
    @SerializedName("discount_type")
    var discountType: String? = null

    @Expose
    @SerializedName("packing_charge_calculation")
    var packingChargeCalculation: String? = null

    @Expose
    @SerializedName("total")
    var total: String? = null

    @Expose
    @SerializedName("order_type")
    var orderType: String? = null

    @Expose
    @SerializedName("packing_charges")
    var packingCharges: String? = null

    @Expose
    @SerializedName("payment_type")
    var paymentType: String? = null

    @Expose
    @SerializedName("table_no")
    var tableNo: String? = null

    /**
     * The preorder date and time arrive as two separate strings, and no format is enforced here.
     */
    @Expose
    @SerializedName("preorder_date")
    var preorderDate: String? = null

    @Expose
    @SerializedName("preorder_time")
    var preorderTime: String? = null

    @Expose
    @SerializedName("delivery_charges")
    var deliveryCharges: String? = null

    @Expose
    @SerializedName("orderID")
    var orderID: String? = null

    @Expose
    @SerializedName("third_party_order_type")
    var thirdPartyOrderType: String? = null

    @Expose
    @SerializedName("min_prep_time")
    var minPrepTime: String? = null

    @Expose
    @SerializedName("minimum_order_amount")
    var minimumOrderAmount: String? = null

    @Expose
    @SerializedName("tax_total")
    var taxTotal: String? = null

    @Expose
    @SerializedName("callback_url")
    var callbackUrl: String? = null

    @Expose
    @SerializedName("cash_to_be_collected")
    var cashToBeCollected: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    /**
     * JSON key i_t is read into increaseTime, and d_t below into decreaseTime. The short keys must
     * match the server exactly or the fields stay null.
     */
    @Expose
    @SerializedName("i_t")
    var increaseTime: String? = null


    @Expose
    @SerializedName("d_t")
    var decreaseTime: String? = null

    @Expose
    @SerializedName("created_on")
    var createdOn: String? = null

    @Expose
    @SerializedName("third_party_tax")
    var thirdPartyTax: String? = null

    @Expose
    @SerializedName("discount_total")
    var discountTotal: String? = null

    @Expose
    @SerializedName("enable_delivery")
    var enableDelivery: String? = null

    /**
     * Flag-like values such as this one are strings, not Booleans, so a JSON true would be stored
     * as the text "true".
     */
    @Expose
    @SerializedName("advanced_order")
    var advancedOrder:String? = null

    @Expose
    @SerializedName("order_edit")
    var orderEdit:String? = null

    @Expose
    @SerializedName("order_edit_reason")
    var orderEditReason:String? = null

    @Expose
    @SerializedName("priority_order")
    var priorityOrder:String? = null

    /**
     * amountPaid and virtualWalletTotal are separate strings, and nothing here checks them against
     * total.
     */
    @Expose
    @SerializedName("amount_paid")
    var amountPaid:String? = null

    @Expose
    @SerializedName("virtual_wallet_total")
    var virtualWalletTotal:String? = null

}
