/*
 * Sends the rejected status for the captured order and row when the generic reject flow confirms.
 * The reason is read from the shared reference at call time, so the latest choice made in the list
 * is the one sent.
 */
package com.mitario.module.home

import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.swiggy_reject_reason.my_interfaces.GenericOrderLooseCustomerCallBack
import com.mitario.myutils.GlobalConstants
import kotlin.jvm.internal.Ref

/**
 * Callback for generic order reject reasons.
 */
class GenericRejectCallback(
    private val activity: HomeActivity,
    private val orderInfo: OrderInfo,
    private val position: Int,
    private val defaultSelectedReason: Ref.ObjectRef<String>
) : GenericOrderLooseCustomerCallBack {
    override fun genericOrderRejectCallBack() {
        activity.updateOrderStatus(
            orderInfo,
            GlobalConstants.REJECTED_ORDER_FLAG,
            position,
            defaultSelectedReason.element
        )
    }
}
