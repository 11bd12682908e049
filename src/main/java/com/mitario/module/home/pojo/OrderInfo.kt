/*
 * Holds one order's summary fields as parsed by Gson, plus plain Boolean flags kept on the same
 * object.
 */
package com.mitario.module.home.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderInfo {

    @Expose
    @SerializedName("user_name")
    var userName: String? = null

    @Expose
    @SerializedName("cancel_reason")
    var cancel_reason: String? = null

    @Expose
    @SerializedName("cancel_by")
    var cancel_by: String? = null

    @Expose
    @SerializedName("extra_data")
    var extra_data: String? = null

    /**
     * Starts as an empty string instead of null, so it keeps that value when the key is absent
     * from the JSON. An explicit JSON null still sets it to null.
     */
    @Expose
    @SerializedName("thirdparty_status")
    var thirdpartyStatus: String? = ""

    @Expose
    @SerializedName("tp_autoaccept")
    var tp_autoaccept: String? = null

    @Expose
    @SerializedName("minimum_prep_time")
    var minimum_prep_time: String? = null

    @Expose
    @SerializedName("minimum_delivery_time")
    var minimum_delivery_time: String? = null

    @Expose
    @SerializedName("client_identifier")
    var clientIdentifier: String? = null

    @Expose
    @SerializedName("client_order_id")
    var clientOrderId: String? = null

    @Expose
    @SerializedName("order_invoice_id")
    var orderInvoiceId: String? = null

    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("user_id")
    var userId: String? = null

    /**
     * Kept as a string rather than an object, so any JSON held in it needs a separate parse.
     */
    @Expose
    @SerializedName("order_json")
    var orderJson: String? = null

    /**
     * Amounts and timestamps are strings. Gson's String adapter also accepts JSON numbers and
     * stores their text, so callers must parse before comparing.
     */
    @Expose
    @SerializedName("total")
    var total: String? = null

    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("created")
    var created: String? = null

    @Expose
    @SerializedName("autoaccept")
    var autoaccept: String? = null

    @Expose
    @SerializedName("preorder_datetime")
    var preorderDatetime: String? = null

    @Expose
    @SerializedName("advanced_order")
    var advancedOrder: String? = null

    @Expose
    @SerializedName("thirdparty_order_id")
    var thirdPartyOrderId: String? = null

    @Expose
    @SerializedName("csm_encrypt_num")
    var csmEncryptNum: String? = null

    var isOrderInvoiceIdGenerated: Boolean = false
    var callForPrintNewSaveButton: Boolean = false
    var isDispatchButton: Boolean = false
    var isSwiggyCancelButton: Boolean = false
    var isForLoading: Boolean = false
}
