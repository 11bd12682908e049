/*
 * Child row for MissingItemAdapter, which hides the row's checkbox when price is exactly 0.0.
 */
package com.cyvovex.module.zomato_missing_checklist

data class SubMissingListItem(
    val quantity: Int,
    val name: String,
    var isChecked: Boolean,
    val groupName: String,
    val price: Double
)
