/*
 * Single-choice list of reasons in which each row's radio button is checked when its text equals
 * defaultSelectedReason. Tapping a different reason makes it the selection, reports it with its
 * position to clickListener and rebinds every row so that one stays checked.
 */
package com.mitario.module.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mitario.R
import kotlinx.android.synthetic.main.item_reason.view.*

class ReasonAdapter(
    private val reasonList: Array<String>,
    var defaultSelectedReason: String,val clickListener:ItemClickListener):
    RecyclerView.Adapter<ReasonAdapter.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_reason, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int =reasonList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.tvReason.text = reasonList[position]
        // Selection is matched by text, so equal strings in the array would all show as checked.
        holder.itemView.rb.isChecked = reasonList[position] == defaultSelectedReason
        holder.itemView.setOnClickListener {
            // Tapping the reason that is already selected does nothing, so the listener fires only
            // on a change.
            if (reasonList[position] != defaultSelectedReason) {
                defaultSelectedReason = reasonList[position]
                clickListener.onClick(defaultSelectedReason,position)
                notifyDataSetChanged()
            }
        }
    }
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
