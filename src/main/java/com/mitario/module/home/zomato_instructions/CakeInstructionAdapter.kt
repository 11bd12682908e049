/*
 * Adapter that shows one cake-instruction row per InstructionDetails and binds no row content,
 * only a tap handler. A tap passes that row's instruction to the listener's onPreview, together
 * with the orderInfo and name given to the constructor, so every row shares the same order
 * context. If the listener is null, taps do nothing.
 */
package com.mitario.module.home.zomato_instructions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mitario.R
import com.mitario.module.home.OnlineOrderAdapter
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.zomato_instructions.model.InstructionDetails

class CakeInstructionAdapter(
    private val instructionList: List<InstructionDetails>,
    private val onClick: OnlineOrderAdapter.IOrderItemListener?,
    private val orderInfo: OrderInfo?,
    private val name: String?,
) :
    RecyclerView.Adapter<CakeInstructionAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_item_cake_instruction, parent, false)
        return ViewHolder(
            inflate
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            // Uses the position captured at bind time, so the list must stay unchanged while it is
            // shown.
            onClick?.onPreview(instructionList[position], orderInfo, name)
        }
    }

    override fun getItemCount(): Int {
        return instructionList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
