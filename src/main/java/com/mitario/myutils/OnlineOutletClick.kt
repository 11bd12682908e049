/*
 * Single-method listener that passes the clicked MappedDatum back to its caller.
 */
package com.mitario.myutils

import com.mitario.module.itemonoff.mappeddata.MappedDatum

interface OnlineOutletClick {
    fun onClick(mappedRestaurantId: MappedDatum)
}
