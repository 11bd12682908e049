/*
 * Adapter that lists instructions as read-only rows, with an icon showing any decision already
 * recorded. A tap on an undecided row asks the listener to open the instruction flow for the whole
 * order. The listener gets the constructor's orderInfo and pos, never the row position, so every
 * row in one adapter leads to the same order entry.
 */
package com.mitario.module.home.zomato_instructions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mitario.R
import com.mitario.module.home.OnlineOrderAdapter
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.zomato_instructions.model.InstructionDetails
import com.mitario.myutils.CommonMethods

class InstructionAdapter(
    private val instructionList: List<InstructionDetails>,
    private val orderInfo: OrderInfo?,
    private val pos: Int?,
    private val onClick: OnlineOrderAdapter.IOrderItemListener?,
) :
    RecyclerView.Adapter<InstructionAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate: View =
            LayoutInflater.from(parent.context).inflate(R.layout.row_item_instruction, parent, false)
        return ViewHolder(
            inflate
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Text is the value with the tag's toString() text appended and no separator; a null or
        // empty tag leaves the value as is.
        var value= instructionList[position].value
        if (instructionList[position].tag!=null){
            if ((instructionList[position].tag?.size?:0)>0){
                value="${value}${instructionList[position].tag?.toString()}"
            }
        }
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvInstruction).text = value
        // An action of 1 shows ic_right, any other non-null action shows ic_wrong, and null hides
        // the icon with GONE so it takes no space.
        if (instructionList[position].action != null) {
            holder.itemView.findViewById<ImageView>(R.id.imgAction).background = if (instructionList[position].action == 1)
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_right)
            else
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_wrong)
            holder.itemView.findViewById<ImageView>(R.id.imgAction).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.imgAction).visibility = View.GONE
        }
        // A tap only acts when all three checks pass: the type is not "CAKE_IMAGE", no action is
        // recorded yet, and pos is non-null. Otherwise the tap does nothing.
        holder.itemView.setOnClickListener {
            if (instructionList[position].type!="CAKE_IMAGE") {
                if (instructionList[position].action == null) {
                    if (pos != null) {
                        CommonMethods.preventTwoClick(it)
                        onClick?.onOrderInstruction(orderInfo, pos)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return instructionList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
