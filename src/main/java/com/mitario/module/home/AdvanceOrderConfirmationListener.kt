/*
 * Runs when an advance order is accepted. It records the order as current and marks it as an
 * advance order. It then either opens the prep-time dialog, handing acceptance to
 * MinPrepSuccessListener, or sends the accepted status at once.
 */
package com.mitario.module.home

import com.mitario.module.home.min_prep.MinPrepTimeDialog
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfoConverter
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.MyUtils

/**
 * Listener for advance order confirmation dialog.
 */
class AdvanceOrderConfirmationListener(
    private val activity: HomeActivity,
    private val orderInfo: OrderInfo,
    private val position: Int
) : AdvanceOrderConfirmationDialog.AdvanceOrderConfirmationDialogClickListener {
    override fun onAcceptClick() {
        // The order id must be non-null, or this throws before any other step runs.
        activity.currentItemId = orderInfo.id!!
        val orderJsonObject = OrderInnerInfoConverter().toOrderInfo(orderInfo.orderJson)
        val minPrepTime = orderJsonObject?.order?.minPrepTime?.toIntOrNull()
        activity.setAdvanceOrder(orderInfo, position)
        // The dialog opens only for the two platform user ids with a positive prep time. For
        // example, a prep time of "0" or non-numeric text takes the else branch.
        if (minPrepTime != null
            && minPrepTime > 0
            && (orderInfo.userId == GlobalConstants.SWIGGY_USERID
                    || orderInfo.userId == GlobalConstants.TOING_USERID)
        ) {
            val dialog = MinPrepTimeDialog(activity, orderInfo)
            dialog.show()
            dialog.window?.let {
                MyUtils.setDialogLayoutManager(it, activity, 0.4)
            }
            dialog.setIDialogListener(
                MinPrepSuccessListener(activity, position)
            )
        } else {
            activity.updateOrderStatus(
                orderInfo,
                GlobalConstants.ACCEPTED_ORDER_FLAG,
                position
            )
        }
    }
}
