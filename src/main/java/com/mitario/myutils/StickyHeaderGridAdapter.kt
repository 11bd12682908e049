package com.mitario.myutils

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter of sections, each shown as a header row followed by its item rows.
 */
abstract class StickyHeaderGridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    open class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    open class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    abstract fun getSectionCount(): Int
    abstract fun getSectionItemCount(section: Int): Int
    abstract fun onCreateHeaderViewHolder(parent: ViewGroup, headerType: Int): HeaderViewHolder
    abstract fun onCreateItemViewHolder(parent: ViewGroup, itemType: Int): ItemViewHolder
    abstract fun onBindHeaderViewHolder(viewHolder: HeaderViewHolder, section: Int)
    abstract fun onBindItemViewHolder(viewHolder: ItemViewHolder, section: Int, position: Int)

    fun notifyAllSectionsDataSetChanged() = notifyDataSetChanged()

    override fun getItemCount() = (0 until getSectionCount()).sumOf { 1 + getSectionItemCount(it) }

    /** Section of an adapter position and the item's place in it; -1 for the header row. */
    private fun locate(adapterPosition: Int): Pair<Int, Int> {
        var start = 0
        for (section in 0 until getSectionCount()) {
            val next = start + 1 + getSectionItemCount(section)
            if (adapterPosition < next) return section to adapterPosition - start - 1
            start = next
        }
        throw IndexOutOfBoundsException("position $adapterPosition")
    }

    override fun getItemViewType(position: Int) = if (locate(position).second < 0) TYPE_HEADER else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_HEADER) onCreateHeaderViewHolder(parent, 0) else onCreateItemViewHolder(parent, 0)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (section, offset) = locate(position)
        if (holder is HeaderViewHolder) onBindHeaderViewHolder(holder, section)
        else onBindItemViewHolder(holder as ItemViewHolder, section, offset)
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }
}
