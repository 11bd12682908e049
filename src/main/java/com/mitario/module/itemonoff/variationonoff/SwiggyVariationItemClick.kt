/*
 * Callback for Swiggy variation rows: switch toggles and add-on taps.
 */
package com.mitario.module.itemonoff.variationonoff

import com.mitario.module.itemonoff.areawiseitem.Variation

interface SwiggyVariationItemClick {
    fun onSwitchItemClick(variationItem: Variation)
    fun onAddonClick(variationItem: Variation)
}
