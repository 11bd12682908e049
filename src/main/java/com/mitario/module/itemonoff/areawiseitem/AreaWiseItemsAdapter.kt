/*
 * Lists area items in a RecyclerView. Each row shows the item name after a # and forwards taps on
 * its accept button to an optional listener. The caller owns itemList, and removeItem changes that
 * list in place before notifying the adapter. If no listener is set, taps do nothing.
 */
package com.mitario.module.itemonoff.areawiseitem

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mitario.R
import com.mitario.myutils.CommonMethods

class AreaWiseItemsAdapter(
    val cntx: Context,
    val itemList: MutableList<ItemDatum>
) : RecyclerView.Adapter<AreaWiseItemsAdapter.ViewHolder>() {

    var iOrderItemListener: IOrderItemListener? = null

    interface IOrderItemListener {
        fun onClick(itemDatum: ItemDatum, position: Int)
    }

    fun setOrderItemListener(iOrderItemListener: IOrderItemListener) {
        this.iOrderItemListener = iOrderItemListener
    }

    /**
     * Removing position 2 of 5 leaves 4 rows, and rows from 2 onward are re-bound so each click
     * handler captures its new index.
     */
    fun removeItem(position: Int) {
        itemList.removeAt(position)
        this.notifyItemRemoved(position)
        this.notifyItemRangeChanged(position, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.online_order_child_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val dataItem = itemList[position]
        // The views are looked up on every bind because ViewHolder keeps no references to them.
        val tvOrderId = holder.itemView.findViewById<TextView>(R.id.tvOrderId)
        tvOrderId.text = "#${dataItem.name}"

        val btnAccept = holder.itemView.findViewById<Button>(R.id.btnAccept)
        btnAccept.setOnClickListener {
            // Ignores taps on a holder that is being removed or is not yet laid out.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            CommonMethods.preventTwoClick(it)
            iOrderItemListener?.onClick(dataItem, position)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
