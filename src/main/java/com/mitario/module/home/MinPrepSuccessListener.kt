/*
 * Completes acceptance after the prep-time dialog succeeds, sending the accepted status for the
 * captured row with an empty reason, no extra data and the chosen prep time.
 */
package com.mitario.module.home

import com.mitario.module.home.min_prep.MinPrepTimeDialog
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.myutils.GlobalConstants

/**
 * Listener for minimum prepare time dialog success.
 */
class MinPrepSuccessListener(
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
