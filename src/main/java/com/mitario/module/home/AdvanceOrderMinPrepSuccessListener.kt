/*
 * Sends the accepted status for the order at the captured row once the prep-time dialog succeeds,
 * passing an empty reason, no extra data and the chosen prep time, which may be null.
 */
package com.mitario.module.home

import com.mitario.module.home.min_prep.MinPrepTimeDialog
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.myutils.GlobalConstants

/**
 * Listener for minimum prepare time dialog success for advance orders.
 */
class AdvanceOrderMinPrepSuccessListener(
    private val activity: HomeActivity,
    private val position: Int
) : MinPrepTimeDialog.IDialogListener {
    override fun onSuccess(orderInfo: OrderInfo, minPrepTime: Int?) {
        activity.updateOrderStatus(
            orderInfo,
            GlobalConstants.ACCEPTED_ORDER_FLAG,
            position,
            "",
            null,
            minPrepTime
        )
    }
}
