/*
 * Two-call listener for a MappedDatum row: one call for selecting it, and one for its switch that
 * also passes an optional reason.
 */
package com.mitario.myutils

import com.mitario.module.itemonoff.mappeddata.MappedDatum

interface StoreClick {
    fun onGetStore(mappedRestaurantId: MappedDatum)
    fun onSwitchClick(mappedRestaurantId: MappedDatum, reason: String?)
}
