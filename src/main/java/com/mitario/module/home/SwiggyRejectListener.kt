/*
 * Sends the status chosen in the Swiggy reject options for the captured order and row. A null
 * cancel reason becomes an empty string, and extra data is passed on unchanged, even when null.
 */
package com.mitario.module.home

import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.swiggy_reject_reason.my_interfaces.SwiggyLooseCustomerCallBack

/**
 * Callback for Swiggy loose customer reject options.
 */
class SwiggyRejectListener(
    private val activity: HomeActivity,
    private val orderInfo: OrderInfo,
    private val position: Int
) : SwiggyLooseCustomerCallBack {
    override fun swiggyRejectCallBack(status: String, cancelReason: String?, extraData: String?) {
        activity.updateOrderStatus(
            orderInfo,
            status,
            position,
            cancelReason ?: "",
            extraData
        )
    }
}
