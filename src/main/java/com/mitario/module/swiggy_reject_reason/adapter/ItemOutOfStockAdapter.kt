/*
 * Renders a list of ItemOutOfStock rows, each with a name and a rupee price, a checkbox, and a
 * radio group that picks availableIn from 24, 2, 4 or 8. When markOutOfStock is true, the name and
 * price are struck through and use the primary color. Every user action goes through the single
 * onMarkOutOfStock callback. A stock toggle passes the requested checked state, while a radio
 * change first writes availableIn onto the item and then passes null in the Boolean slot. The
 * adapter never sets markOutOfStock itself, so the caller must update the model and rebind before
 * the strike-through and checkbox change.
 */
package com.mitario.module.swiggy_reject_reason.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mitario.R
import com.mitario.databinding.ItemOutStockRowItemBinding
import com.mitario.extensions.showStrikeThrough
import com.mitario.module.swiggy_reject_reason.model.ItemOutOfStock

/**
 * context is used both to inflate rows and to resolve colors. list is read by index on every bind,
 * so replacing or resizing it needs a matching RecyclerView notify call.
 */
class ItemOutOfStockAdapter(var context: Context, var list: List<ItemOutOfStock>, val onMarkOutOfStock: (ItemOutOfStock,Boolean?,Int) -> Unit) :
    RecyclerView.Adapter<ItemOutOfStockAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = ItemOutStockRowItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder(val binding: ItemOutStockRowItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val itemOutOfStock =  list[position]
            binding.apply {
                tvItem.text = itemOutOfStock.finalItemName.trim()
                tvPrice.text = "₹ ${itemOutOfStock.price?.trim().orEmpty()}"

                tvPrice.showStrikeThrough(itemOutOfStock.markOutOfStock)
                tvItem.showStrikeThrough(itemOutOfStock.markOutOfStock)
                if (itemOutOfStock.markOutOfStock){
                    tvPrice.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    tvItem.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                }else{
                    tvPrice.setTextColor(ContextCompat.getColor(context, R.color.light_black))
                    tvItem.setTextColor(ContextCompat.getColor(context, R.color.light_black))
                }

                // Detaching the listener before setting isChecked stops the recycled row's old
                // listener, which is tied to another item and position, from firing on this
                // programmatic change.
                cbMarkOutOfStock.setOnCheckedChangeListener (null)
                cbMarkOutOfStock.isChecked=itemOutOfStock.markOutOfStock

                // A tap anywhere in the group asks for the opposite of the checkbox's current
                // state. The box itself is not toggled here; it follows markOutOfStock on the next
                // bind.
                itemGroup.setAllOnClickListener{
                    val checked: Boolean = cbMarkOutOfStock.isChecked
                    onMarkOutOfStock.invoke(itemOutOfStock,!checked,position)
                }

                cbMarkOutOfStock.setOnCheckedChangeListener { buttonView, isChecked ->
                    onMarkOutOfStock.invoke(itemOutOfStock,isChecked,position)
                }

                // Detached for the same reason as the checkbox, so the checks below neither
                // rewrite availableIn nor fire the callback.
                radioGrpAvailableIn.setOnCheckedChangeListener(null)
                // Any other value, including null, clears the group so a reused view shows no
                // button checked.
                when (itemOutOfStock.availableIn) {
                    "24" -> {
                        rb24hr.isChecked = true
                    }

                    "2" -> {
                        rb2hr.isChecked = true
                    }

                    "4" -> {
                        rb4hr.isChecked = true
                    }

                    "8" -> {
                        rb8hr.isChecked = true
                    }

                    else -> {
                        radioGrpAvailableIn.clearCheck()
                    }
                }

                // Each recognised button writes its value into the item before the callback, so
                // the caller already sees the new availableIn. Toggles always pass a non-null
                // Boolean, while these calls pass null.
                radioGrpAvailableIn.setOnCheckedChangeListener { group, checkedId ->
                    when (checkedId) {
                        R.id.rb_24hr -> {
                            itemOutOfStock.availableIn = "24"
                            onMarkOutOfStock.invoke(itemOutOfStock,null,position)
                        }

                        R.id.rb_2hr -> {
                            itemOutOfStock.availableIn = "2"
                            onMarkOutOfStock.invoke(itemOutOfStock,null,position)
                        }

                        R.id.rb_4hr -> {
                            itemOutOfStock.availableIn = "4"
                            onMarkOutOfStock.invoke(itemOutOfStock,null,position)
                        }

                        R.id.rb_8hr -> {
                            itemOutOfStock.availableIn = "8"
                            onMarkOutOfStock.invoke(itemOutOfStock,null,position)
                        }
                    }
                }

                // Only the final row hides the view named view; for example, that is position 4 in
                // a five-item list. Every other row sets it visible again, which also resets
                // recycled rows that were once last.
                if (list.size - 1 == position) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * A constraint Group only holds member ids, so the listener is attached to each referenced
     * view, looked up from the hierarchy's root view. Ids not found there are skipped.
     */
    fun Group.setAllOnClickListener(listener: View.OnClickListener?) {
        referencedIds.forEach { id ->
            rootView.findViewById<View>(id)?.setOnClickListener(listener)
        }
    }

}
