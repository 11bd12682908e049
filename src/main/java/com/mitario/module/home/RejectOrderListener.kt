package com.mitario.module.home

import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.zomato_reject_reason.RejectOrderDialog
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.MyUtils

/**
 * Listener for order rejection callbacks.
 */
class RejectOrderListener(
    private val activity: HomeActivity,
    private val position: Int,
    private val orderInfo: OrderInfo
) : RejectOrderDialog.OnReject {
    override fun rejectCallBack(status: String, orderId: String, extraData: String) {
        // A non-numeric status is ignored entirely.
        val s = status.toIntOrNull() ?: return
        // Statuses below the dispatched flag remove the order (the dialog passes the cancel reason
        // as orderId, so the order's own id is used). Others update the row in place and are logged.
        if (s < GlobalConstants.DISPACHED_FLAG.toInt()) {
            orderInfo.id?.let { activity.removeOrderFromID(it) }
        } else {
            activity.onlineOrderAdapter?.updateOrderStatus(
                position,
                orderInfo,
                status
            )
            CommonMethods.appendOnlineOrderLog(
                "API :: petpoojaorders/update_order_status   " +
                        "Order ID :: " + orderInfo.clientOrderId + "   " +
                        "Order Status :: " + status + "   " +
                        "Device ID :: " + MyUtils.getDeviceId()
            )
        }
    }
}
