/*
 * Sends the status chosen in the Zomato reject options for the captured order and row. A null
 * cancel reason becomes an empty string.
 */
package com.mitario.module.home

import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.swiggy_reject_reason.my_interfaces.ZomatoLooseCustomerCallBack

/**
 * Callback for Zomato loose customer reject options.
 */
class ZomatoRejectCallback(
    private val activity: HomeActivity,
    private val orderInfo: OrderInfo,
    private val position: Int
) : ZomatoLooseCustomerCallBack {
    override fun zomatoRejectCallBack(status: String?, cancelReason: String?, extraData: String?) {
        // The status must not be null. A null status throws here before any update is sent.
        activity.updateOrderStatus(
            orderInfo,
            status!!,
            position,
            cancelReason ?: "",
            extraData
        )
    }
}
