/*
 * Callback that receives each variation whose on/off switch was tapped.
 */
package com.mitario.module.itemonoff.variationonoff

import com.mitario.module.itemonoff.areawiseitem.Variation

interface VariationItemClick {
    fun onSwitchItemClick(variationItem: Variation)
}
