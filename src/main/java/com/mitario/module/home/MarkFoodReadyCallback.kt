/*
 * Callback that passes a food-ready event for the captured order and position to the adapter's
 * order listener.
 */
package com.mitario.module.home

import com.mitario.module.home.pojo.OrderInfo
import kotlin.jvm.internal.Ref

internal class MarkFoodReadyCallback(
    private val adapter: OnlineOrderAdapter,
    private val orderItemRef: Ref.ObjectRef<OrderInfo>,
    private val position: Int
) : Function3<Boolean, Boolean, String, Unit> {
    override fun invoke(fromAutoAcceptAllOrder: Boolean, res: Boolean, reason: String) {
        // The reason argument is not used, the third argument is always true, and nothing is
        // called when the listener is null.
        adapter.iOrderItemListener?.onMarkFoodReady(
            orderItemRef.element,
            position,
            true,
            fromAutoAcceptAllOrder,
            res
        )
    }
}
