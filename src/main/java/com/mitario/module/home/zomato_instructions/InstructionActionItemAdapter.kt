/*
 * Adapter that draws one instruction row per InstructionDetails, each with approve and cancel
 * buttons styled from the item's current action. The orderLevel flag is fixed for the adapter and
 * applies to every row. When set, rows hide the item header and use the order background;
 * otherwise they show the item name and quantity. Taps only report the row position and a code
 * through OnClickListener. The adapter never changes the list itself, so the caller must update
 * action and rebind for the new selection to appear.
 */
package com.mitario.module.home.zomato_instructions

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mitario.R
import com.mitario.module.home.zomato_instructions.model.InstructionDetails

class InstructionActionItemAdapter(
    private val instructionList: List<InstructionDetails>,
    private val orderLevel: Boolean,
    private val disableAction: Boolean,
    private val onClick: OnClickListener,
) :
    RecyclerView.Adapter<InstructionActionItemAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_instruction_action_item, parent, false)
        return ViewHolder(
            inflate
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Views are recycled, so both branches set llTop visibility and the llBg background
        // explicitly rather than relying on layout defaults.
        if (orderLevel) {
            holder.itemView.findViewById<LinearLayout>(R.id.llTop).visibility = View.GONE
            holder.itemView.findViewById<LinearLayout>(R.id.llBg).background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_order_instruction)
        } else {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvItemName).text = instructionList[position].itemName.toString()
            // For an itemQuantity of 2 this shows "2 x " ahead of the item name.
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvItemQuantity).text = "${instructionList[position].itemQuantity} x "
            holder.itemView.findViewById<LinearLayout>(R.id.llTop).visibility = View.VISIBLE
            holder.itemView.findViewById<LinearLayout>(R.id.llBg).background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_item_instruction)
        }
        // The displayed text is the value followed directly by the tag's toString() text, with no
        // separator; a null or empty tag leaves the value unchanged.
        var value= instructionList[position].value
        if (instructionList[position].tag!=null){
            if ((instructionList[position].tag?.size?:0)>0){
                value="${value}${instructionList[position].tag?.toString()}"
            }
        }
        holder.itemView.findViewById<TextView>(R.id.tvInstructionName).text = value
        // Three states: null means no decision and both buttons look unselected, 1 selects
        // approve, and any other non-null value selects cancel.
        if (instructionList[position].action != null) {
            if (instructionList[position].action==1) {
                // Each branch restyles both buttons, so a recycled row never keeps the previous
                // item's selection.
                holder.itemView.findViewById<TextView>(R.id.btnApprove).background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_approve_select_button)
                holder.itemView.findViewById<TextView>(R.id.btnApprove).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
                holder.itemView.findViewById<TextView>(R.id.btnCancel).background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_cancel_unselect_button)
                holder.itemView.findViewById<TextView>(R.id.btnCancel).setTextColor(Color.parseColor("#C52031"))
            } else {
                holder.itemView.findViewById<TextView>(R.id.btnCancel).background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_cancel_select_button)
                holder.itemView.findViewById<TextView>(R.id.btnCancel).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
                holder.itemView.findViewById<TextView>(R.id.btnApprove).background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_approve_unselect_button)
                holder.itemView.findViewById<TextView>(R.id.btnApprove).setTextColor(Color.parseColor("#039855"))
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.btnApprove).background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_approve_unselect_button)
            holder.itemView.findViewById<TextView>(R.id.btnApprove).setTextColor(Color.parseColor("#039855"))
            holder.itemView.findViewById<TextView>(R.id.btnCancel).background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_cancel_unselect_button)
            holder.itemView.findViewById<TextView>(R.id.btnCancel).setTextColor(Color.parseColor("#C52031"))
        }
        // Listeners are replaced on every bind and report the bind-time position, so positions
        // stay valid only while the list order is unchanged.
        holder.itemView.findViewById<TextView>(R.id.btnApprove).setOnClickListener {
            onClick.onActionClick(position, 1)
        }
        holder.itemView.findViewById<TextView>(R.id.btnCancel).setOnClickListener { onClick.onActionClick(position, 0) }
    }

    override fun getItemCount(): Int {
        return instructionList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    /**
     * Action codes sent here are 1 for approve and 0 for cancel, the same values the bind logic
     * reads back from action.
     */
    interface OnClickListener {
        fun onActionClick(position: Int, action: Int)
    }
}
