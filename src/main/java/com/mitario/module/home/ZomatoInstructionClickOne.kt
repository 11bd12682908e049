package com.mitario.module.home

import com.mitario.module.home.pojo.OrderInfo
import com.mitario.myutils.ButtonClick

/**
 * Click handler that requests a Zomato call back for the order.
 */
class ZomatoInstructionClickOne(
    private val activity: HomeActivity,
    private val orderInfo: OrderInfo?,
    private val position: Int
) : ButtonClick {
    override fun onClick() {
        // Sends the same request as ZomatoInstructionClickTwo: the order and its list position.
        activity.zomatoRequestCallBackApi(orderInfo, position)
    }
}
