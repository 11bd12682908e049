package com.mitario.module.zomato_reject_reason.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mitario.databinding.ItemRejectReasonBinding

/**
 * One radio row per reason; the first starts selected, and a tap on another row selects it and
 * reports it.
 */
class RejectReasonAdapter(
    private val rejectReasonArray: Array<String>,
    private val listener: OnRejectReasonSelectedListener
) : RecyclerView.Adapter<RejectReasonAdapter.ViewHolder>() {

    private var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemRejectReasonBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = rejectReasonArray.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.rb.text = rejectReasonArray[position]
        holder.binding.rb.isChecked = position == selectedPosition
        holder.binding.rb.setOnClickListener {
            val previous = selectedPosition
            selectedPosition = holder.adapterPosition
            notifyItemChanged(previous)
            notifyItemChanged(selectedPosition)
            listener.onRejectReasonSelected(selectedPosition, rejectReasonArray[selectedPosition])
        }
    }

    class ViewHolder(val binding: ItemRejectReasonBinding) : RecyclerView.ViewHolder(binding.root)
}
