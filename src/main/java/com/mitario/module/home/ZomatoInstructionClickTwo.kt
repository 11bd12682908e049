package com.mitario.module.home

import com.mitario.module.home.pojo.OrderInfo
import com.mitario.myutils.ButtonClick

/**
 * Click handler that requests a Zomato call back for the order.
 */
class ZomatoInstructionClickTwo(
    private val activity: HomeActivity,
    private val orderInfo: OrderInfo,
    private val position: Int
) : ButtonClick {
    override fun onClick() {
        // Behaves exactly like ZomatoInstructionClickOne, forwarding the order and its list
        // position unchanged.
        activity.zomatoRequestCallBackApi(orderInfo, position)
    }
}
