/*
 * Parent row for MissingItemAdapter, drawn with its subList rows right after it; its checkbox
 * writes isChecked.
 */
package com.cyvovex.module.zomato_missing_checklist

data class MissingListItem(
    val quantity: Int,
    val name: String,
    val subList: List<SubMissingListItem>?,
    var isChecked: Boolean,
    var note:String)
