/*
 * Handles the result of an additional-rider request. It rewrites the stored order JSON so its
 * rider request reads success, puts that JSON back into the adapter row at the captured position
 * and redraws the row. The result arguments are never read.
 */
package com.mitario.module.home

import com.mitario.module.home.additional_rider.AdditionalRiderCallBack
import com.mitario.module.home.additional_rider.RiderRequestRes
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfoConverter

/**
 * Callback for the additional rider request; marks the order's rider request as successful.
 */
class AdditionalRiderListener(
    private val orderInfo: OrderInfo?,
    private val activity: HomeActivity,
    private val position: Int
) : AdditionalRiderCallBack {
    override fun onApiCallBack(isSuccess: Boolean?, riderReq: RiderRequestRes?) {
        val converter = OrderInnerInfoConverter()
        val ofInfo = converter.toOrderInfo(orderInfo?.orderJson)
        // A missing rider request is created so the status can be set. If conversion gives null,
        // the safe calls skip every edit to ofInfo.
        if (ofInfo?.riderRequestRes == null && ofInfo != null) {
            ofInfo.riderRequestRes = RiderRequestRes()
        }
        ofInfo?.riderRequestRes?.status = "success"
        activity.hideToolTip()
        val finalJson = converter.fromOrderInfo(ofInfo)
        val orderItem = activity.onlineOrderAdapter?.orders?.get(position)
        orderItem?.orderJson = finalJson
        activity.onlineOrderAdapter?.notifyItemChanged(position)
    }
}
