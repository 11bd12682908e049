/*
 * Reports item clicks with their mapped id, and empty-search changes.
 */
package com.mitario.module.itemonoff

interface IItemClickListener<T,S> {

    fun onClickVariationItem(item: T, mappedResId: S)

    fun emptySearchFilter(empty: Boolean)
}
