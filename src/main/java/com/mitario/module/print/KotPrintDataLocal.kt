/*
 * Holds the values a KOT printout needs and builds them from an OrderInfo. toKotPrintData parses
 * the order JSON through OrderInnerInfoConverter and copies the fields into a new
 * KotPrintDataLocal. It then fills p_s_t from the Gson-parsed extra_data and sets
 * cashToBeCollected.
 */
package com.mitario.module.print

import com.google.gson.Gson
import com.mitario.module.home.pojo.OnlineOrderExtraData
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfoConverter
import com.mitario.module.home.pojo.orderdetail.OrderItem

/**
 * demodata is the only constructor property, so the data-class equals, hashCode and toString look
 * at it alone and ignore every body field.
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
    var urgent_time: Int?=null
    var cashToBeCollected: String? = ""
}

/**
 * The receiver is never read; a fresh instance is returned, and fields not set here, such as
 * kotHeader and kotId, keep their defaults.
 */
fun KotPrintDataLocal.toKotPrintData(orderInfo: OrderInfo): KotPrintDataLocal {
    val orderInnerInfoConverter = OrderInnerInfoConverter()
    val orderInnerInfo: OrderInnerInfo? = orderInnerInfoConverter.toOrderInfo(orderInfo.orderJson)
    val kotData = KotPrintDataLocal().apply {
        pendingClientOrderId = orderInfo.clientOrderId
        kotCreatedOn = orderInnerInfo?.order?.createdOn
        otp = orderInnerInfo?.otp
        orderType = orderInnerInfo?.order?.orderType
        clientIdentifier = orderInfo.clientIdentifier
        customPaymentType = orderInnerInfo?.order?.customPaymentType
        paymentType = orderInnerInfo?.order?.paymentType
        // A null inner info makes every one of these comparisons false.
        isTrainOrder = orderInnerInfo?.trainOrder == "1"
        isBulkOrder = orderInnerInfo?.bulkOrder == "1"
        // bulkOrder is a code: "1" bulk, "2" bolt, "3" express, so at most one of these three
        // flags is true.
        isBoltOrder = orderInnerInfo?.bulkOrder == "2"
        isExpressOrder = orderInnerInfo?.bulkOrder == "3"
        // Needs both the "food_rescue" tag and a non-empty pa_ord_id.
        isRescueOrder = orderInnerInfo?.tags?.contains("food_rescue") == true && !orderInnerInfo?.pa_ord_id.isNullOrEmpty()
        // Case-insensitive substring match, so "y" or "YES" both count as an advance order.
        isAdvanceOrder = orderInfo.advancedOrder?.contains("Y", true) == true
        // Date and time are joined with one space; when the date is null the field becomes null
        // instead of the default "".
        preOrderDateTime = orderInnerInfo?.order?.preorderDate?.let { "$it ${orderInnerInfo?.order?.preorderTime}" }
        userId = orderInfo.userId
        userName = orderInfo.userName
        customerPhone = orderInnerInfo?.customer?.phone
        customerName = orderInnerInfo?.customer?.name
        customerAddress = orderInnerInfo?.customer?.address
        tableNo = orderInnerInfo?.order?.tableNo
        tableNo = orderInnerInfo?.order?.tableNo
        kotItems = orderInnerInfo?.orderItem
        orderDescription = orderInnerInfo?.order?.description
        minimum_prep_time = orderInfo.minimum_prep_time
        urgent_time = orderInnerInfo?.urgentTime
    }

    // Gson returns null for null or empty input, which the check below handles.
    val orderData =
        Gson().fromJson<OnlineOrderExtraData>(orderInfo.extra_data, OnlineOrderExtraData::class.java)

    // p_s_t keeps its default "" unless extra_data supplies a non-empty value.
    if (orderData != null && !orderData.p_s_t.isNullOrEmpty()) {
        kotData.p_s_t = orderData.p_s_t
    }
    // The elvis fallback keeps this field non-null even when the order data is missing.
    kotData.cashToBeCollected = orderInnerInfo?.order?.cashToBeCollected ?: ""
    return kotData
}
