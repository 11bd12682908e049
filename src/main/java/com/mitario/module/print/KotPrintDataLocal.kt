package com.mitario.module.print

import com.mitario.module.home.pojo.orderdetail.OrderItem

/**
 * Only demodata is a constructor property. Generated equals, hashCode, toString and copy consider
 * demodata alone and ignore every body field.
 */
data class KotPrintDataLocal(
    val demodata: String? = ""
) {
    var kotHeader: String? = ""
    var kotId: String? = ""
    var kotCreatedOn: String? = ""
    var kotFromUserId: String? = ""
    var pendingClientOrderId: String? = ""
    var otp: String? = ""
    var orderType: String? = ""
    var clientIdentifier: String? = ""
    var customPaymentType: String? = ""
    var isTrainOrder: Boolean? = false
    var isBulkOrder: Boolean? = false
    var isBoltOrder: Boolean? = false
    var isExpressOrder: Boolean? = false
    var isAdvanceOrder: Boolean? = false
    var preOrderDateTime: String? = ""
    var customerName: String? = ""
    var customerPhone: String? = ""
    var customerAddress: String? = ""
    var customerLocality: String? = ""
    var kotItems: List<OrderItem>? = null
    var tableNo: String? = ""
    var billingUserName: String? = ""
    var paymentType: String? = ""
    var orderDescription: String? = ""
    var itemDescription: String? = ""
    var gstNote: String? = ""
    var userId: String? = ""
    var userName: String? = ""
    var minimum_prep_time: String? = ""
    var p_s_t: String? = ""
    var isRescueOrder: Boolean? = false
    /**
     * Defaults to null rather than a number, unlike the empty-string defaults of the text fields.
     */
    var urgent_time: Int?=null
    var cashToBeCollected: String? = ""
}
