/*
 * Callback that receives the newly chosen reason text and its list position.
 */
package com.mitario.module.home

interface ItemClickListener {

    fun onClick(defaultSelectedReason: String,pos:Int)
}
