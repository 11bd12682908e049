/*
 * Renders items offered for marking out of stock as rows, each showing a name, a rupee price,
 * grouped add-ons, a mark checkbox and an availability radio group. Each row's look comes from its
 * ItemOutOfStock. User actions go to onMarkOutOfStock with the item, a Boolean for mark toggles or
 * null for availability changes, and the row position. The adapter writes only availableIn;
 * markOutOfStock is just read, so the caller must update it and rebind before the strike-through
 * and colours change.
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
import com.mitario.databinding.ZomatoItemOutStockRowItemBinding
import com.mitario.extensions.showStrikeThrough
import com.mitario.module.swiggy_reject_reason.model.ItemOutOfStock
import org.json.JSONArray
import org.json.JSONException

class ZomatoItemOutOfStockAdapter(
    var context: Context,
    var list: List<ItemOutOfStock>,
    val onMarkOutOfStock: (ItemOutOfStock, Boolean?, Int) -> Unit,
) :
    RecyclerView.Adapter<ZomatoItemOutOfStockAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ZomatoItemOutStockRowItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)

    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(val binding: ZomatoItemOutStockRowItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val itemOutOfStock = list[position]
            binding.tvItem.text = itemOutOfStock.finalItemName.trim().toString()
            val price = itemOutOfStock.price
            // A null price still shows the rupee sign, followed by nothing.
            binding.tvPrice.text = "₹ ${price?.trim().orEmpty()}"
            // Price, name and add-ons are all struck through together whenever the item is marked
            // out of stock.
            binding.tvPrice.showStrikeThrough(itemOutOfStock.markOutOfStock)
            binding.tvItem.showStrikeThrough(itemOutOfStock.markOutOfStock)
            binding.tvAddon.showStrikeThrough(itemOutOfStock.markOutOfStock)
            if (itemOutOfStock.addons.isNullOrEmpty()) {
                binding.tvAddon.visibility = View.GONE
            } else {
                binding.tvAddon.visibility = View.VISIBLE
                // The add-ons string is parsed as a JSON array here, so an invalid string throws
                // before getAddon's per-element catch can apply.
                binding.tvAddon.text = getAddon(JSONArray(itemOutOfStock.addons))
            }
            if (itemOutOfStock.markOutOfStock) {
                binding.tvPrice.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.colorPrimary
                    )
                )
                binding.tvItem.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.colorPrimary
                    )
                )
                binding.tvAddon.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.colorPrimary
                    )
                )
            } else {
                binding.tvPrice.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.light_black
                    )
                )
                binding.tvItem.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.light_black
                    )
                )
                binding.tvAddon.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.disable_grey
                    )
                )
            }

            // The listener is removed first so that setting isChecked on a recycled row does not
            // fire the previous item's callback.
            binding.cbMarkOutOfStock.setOnCheckedChangeListener(null)
            binding.cbMarkOutOfStock.isChecked = itemOutOfStock.markOutOfStock
            // Tapping any view in the group asks for the opposite of the checkbox's current state,
            // so it toggles the mark the same way the checkbox does.
            binding.itemGroup.setAllOnClickListener {
                onMarkOutOfStock(itemOutOfStock, !binding.cbMarkOutOfStock.isChecked, position)
            }
            binding.cbMarkOutOfStock.setOnCheckedChangeListener { _, value ->
                onMarkOutOfStock(itemOutOfStock, value, position)
            }

            // The listener is removed here for the same reason: the programmatic check below must
            // not report a change. Any value other than the four hour strings leaves no button
            // checked.
            binding.radioGrpAvailableIn.setOnCheckedChangeListener(null)
            when (itemOutOfStock.availableIn) {
                "24" -> binding.rb24hr.isChecked = true
                "8" -> binding.rb8hr.isChecked = true
                "4" -> binding.rb4hr.isChecked = true
                "2" -> binding.rb2hr.isChecked = true
                else -> binding.radioGrpAvailableIn.clearCheck()
            }
            // Each choice stores its hour string on the item and then reports with a null flag,
            // which tells the callback that availability changed rather than the mark.
            binding.radioGrpAvailableIn.setOnCheckedChangeListener { _, op ->
                when (op) {
                    R.id.rb_24hr -> {
                        itemOutOfStock.availableIn = "24"
                        onMarkOutOfStock(
                            itemOutOfStock, null, position
                        )
                    }
                    R.id.rb_8hr -> {
                        itemOutOfStock.availableIn = "8"
                        onMarkOutOfStock(
                            itemOutOfStock, null, position
                        )
                    }
                    R.id.rb_4hr -> {
                        itemOutOfStock.availableIn = "4"
                        onMarkOutOfStock(
                            itemOutOfStock, null, position
                        )
                    }
                    R.id.rb_2hr -> {
                        itemOutOfStock.availableIn = "2"
                        onMarkOutOfStock(
                            itemOutOfStock, null, position
                        )
                    }
                    else -> {

                    }

                }
            }
            // The divider is hidden only on the last row.
            if (position == list.size - 1) {
                binding.view.visibility = View.GONE
            } else {
                binding.view.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Clicks on a ConstraintLayout Group do not reach its members, so the listener is set on each
     * referenced view looked up from the root view. Ids that are not found are skipped.
     */
    fun Group.setAllOnClickListener(listener: View.OnClickListener?) {
        referencedIds.forEach { id ->
            rootView.findViewById<View>(id)?.setOnClickListener(listener)
        }
    }

    /**
     * Joins add-on names by group_name, one line per group. For example, Size/Large, Extra/Cheese
     * and Extra/Olives give "+ Size: Large" and "+ Extra: Cheese, Olives". HashMap does not keep
     * insertion order, so the groups may appear in any order.
     */
    private fun getAddon(arrayAddon: JSONArray?): String {
        if (arrayAddon == null) return ""
        val map = HashMap<String, String>()
        for (i in 0 until arrayAddon.length()) {
            try {
                val addonObject = arrayAddon.getJSONObject(i)
                // optString returns an empty string when the key is absent, so add-ons without a
                // group are collected under an empty key.
                val addonGroupName = addonObject.optString("group_name")
                if (map.containsKey(addonGroupName)) {
                    map[addonGroupName] = map[addonGroupName] + ", " + addonObject.optString("name")
                } else {
                    val addonItemName = addonObject.optString("name")
                    map[addonGroupName] = addonItemName
                }

            } catch (e: JSONException) {
                // An element that is not a JSON object is skipped, and the remaining elements are
                // still processed.
                e.printStackTrace()
            }
        }
        val str = StringBuilder()
        for (entry in map.entries) {
            str.append("+ ${entry.key}: ${entry.value}\n")
        }
        // Removes the trailing newline left by the last appended line.
        if (str.isNotEmpty() && str.length > 1) str.replace(
            str.length - 1, str.length, ""
        )
        return str.toString()
    }
}
