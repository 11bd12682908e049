/*
 * Predicate that is true for orders whose status equals GlobalConstants.REJECTED_ORDER_FLAG.
 */
package com.mitario.module.home

import com.mitario.module.home.pojo.OrderInfo
import com.mitario.myutils.GlobalConstants

internal object RejectedOrderPredicate : (OrderInfo) -> Boolean {
    override fun invoke(order: OrderInfo): Boolean {
        return order.status == GlobalConstants.REJECTED_ORDER_FLAG
    }
}
