package com.mitario.module.home

import com.mitario.myutils.ButtonClick

/**
 * Button click that refreshes the orders.
 */
class RefreshOrdersClick(private val activity: HomeActivity) : ButtonClick {
    override fun onClick() {
        // Delegates straight to the activity and holds no state of its own.
        activity.refreshOrders()
    }
}
