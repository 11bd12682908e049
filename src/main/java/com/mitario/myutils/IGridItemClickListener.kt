/*
 * Callback for grid item clicks and empty search filter results.
 */
package com.mitario.myutils

interface IGridItemClickListener<T, S> {
    fun emptySearchFilter(empty: Boolean)
    fun onClick(item: T, section : Int, position: Int)
}
