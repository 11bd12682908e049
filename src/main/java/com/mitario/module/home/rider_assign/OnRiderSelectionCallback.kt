/*
 * Callback through which a chosen rider's data is handed back.
 */
package com.mitario.module.home.rider_assign

import com.mitario.module.home.get_rider_details.RiderData

interface OnRiderSelectionCallback {
    fun onRiderSelection(riderData: RiderData)
}
