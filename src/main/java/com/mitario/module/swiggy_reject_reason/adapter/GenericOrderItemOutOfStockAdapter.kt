/*
 * Shows one row per order item so each can be marked out of stock, and reports every change
 * through onMarkOutOfStock rather than restyling the row itself. Each bind reads the item at its
 * position, styles the name, price and add-on text by its markOutOfStock flag, and restores the
 * checkbox and availability radio group from the item. Row clicks and checkbox changes pass the
 * wanted flag, while radio choices write availableIn onto the item and pass null. getAddon turns
 * the add-on JSON into one line per group, and getData returns the backing list with the radio
 * edits.
 */
package com.mitario.module.swiggy_reject_reason.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mitario.R
import com.mitario.databinding.GenericOrderItemOutStockRowItemBinding
import com.mitario.extensions.showStrikeThrough
import com.mitario.module.swiggy_reject_reason.model.ItemOutOfStock
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GenericOrderItemOutOfStockAdapter(
        var context: Context,
        var list: List<ItemOutOfStock>,
        val onMarkOutOfStock: (ItemOutOfStock, markOutOfStock: Boolean?, position: Int) -> Unit,
) :
    RecyclerView.Adapter<GenericOrderItemOutOfStockAdapter.ViewHolder>() {

    /**
     * Sets the same listener on each view listed in the Group's referencedIds, found through
     * rootView, so a tap on any of them acts as one row click.
     */
    fun Group.setAllOnClickListener(listener: View.OnClickListener?) {
        referencedIds.forEach { rootView.findViewById<View>(it)?.setOnClickListener(listener) }
    }

    inner class ViewHolder(val binding: GenericOrderItemOutStockRowItemBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {

            val item = list[position]

            binding.tvItem.text = item.finalItemName.trim()
            // A null price still shows the currency prefix followed by nothing.
            binding.tvPrice.text = "₹ " + item.price?.trim().orEmpty()

            binding.tvPrice.showStrikeThrough(item.markOutOfStock)
            binding.tvItem.showStrikeThrough(item.markOutOfStock)
            binding.tvAddon.showStrikeThrough(item.markOutOfStock)

            if (item.addons.isNullOrEmpty()) {
                binding.tvAddon.visibility = View.GONE
            } else {
                binding.tvAddon.visibility = View.VISIBLE
                // For example, two add-ons in group "Size" named "Large" and "Extra cheese" render
                // as "+ Size: Large, Extra cheese".
                binding.tvAddon.text = getAddon(JSONArray(item.addons))
            }

            if (item.markOutOfStock == true) {
                binding.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                binding.tvItem.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                binding.tvAddon.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            } else {
                binding.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.light_black))
                binding.tvItem.setTextColor(ContextCompat.getColor(context, R.color.light_black))
                binding.tvAddon.setTextColor(ContextCompat.getColor(context, R.color.disable_grey))
            }

            // The old listener is removed first, so setting isChecked for a recycled row does not
            // report a change for the item this holder showed before.
            binding.cbMarkOutOfStock.setOnCheckedChangeListener(null)
            binding.cbMarkOutOfStock.isChecked = item.markOutOfStock

            binding.itemGroup.setAllOnClickListener {
                // Passes the opposite of the box's current state as the requested flag but does
                // not toggle the box here.
                onMarkOutOfStock(item, !binding.cbMarkOutOfStock.isChecked, position)
            }
            binding.cbMarkOutOfStock.setOnCheckedChangeListener { _, isChecked ->
                onMarkOutOfStock(item, isChecked, position)
            }

            // Detached for the same reason as the checkbox, so restoring the saved choice or
            // clearing it does not call onMarkOutOfStock.
            binding.radioGrpAvailableIn.setOnCheckedChangeListener(null)
            when (item.availableIn) {
                "2" -> binding.rb2hr.isChecked = true
                "4" -> binding.rb4hr.isChecked = true
                "8" -> binding.rb8hr.isChecked = true
                "24" -> binding.rb24hr.isChecked = true
                else -> binding.radioGrpAvailableIn.clearCheck()
            }
            // Writes the chosen hours straight onto the list item, then passes null for the flag
            // so the callback can tell an availability change from an out-of-stock toggle.
            binding.radioGrpAvailableIn.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.rb_2hr -> {
                        item.availableIn = "2"
                        onMarkOutOfStock(item, null, position)
                    }
                    R.id.rb_4hr -> {
                        item.availableIn = "4"
                        onMarkOutOfStock(item, null, position)
                    }
                    R.id.rb_8hr -> {
                        item.availableIn = "8"
                        onMarkOutOfStock(item, null, position)
                    }
                    R.id.rb_24hr -> {
                        item.availableIn = "24"
                        onMarkOutOfStock(item, null, position)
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
     * Returns an empty string when given no array.
     */
    private fun getAddon(arrayAddon: JSONArray?): String {
        if (arrayAddon == null) {
            return ""
        }

        val groupAddons = HashMap<String, String>()

        for (i in 0 until arrayAddon.length()) {
            try {
                val jsonObject: JSONObject = arrayAddon.getJSONObject(i)

                //group addon names by their group_name
                val group_name = jsonObject.optString("group_name")
                // Names that share a group_name are joined with ", " into one entry.
                if (groupAddons.containsKey(group_name)) {
                    val allitems: String = groupAddons[group_name] + ", " + jsonObject.optString("name")
                    groupAddons[group_name] = allitems
                } else {
                    val name: String = jsonObject.optString("name")
                    groupAddons[group_name] = name
                }
            } catch (e: JSONException) {
                // An entry that is not a JSON object is skipped and the remaining entries are
                // still grouped.
                e.printStackTrace()
            }
        }

        val addontext = StringBuilder()
        // HashMap iteration sets the order of the group lines, which need not follow the input
        // order.
        for ((key, value) in groupAddons) {
            addontext.append("""+ $key: $value
""")
        }

        // Each group line ends in a newline, and this drops the last one so the text has no
        // trailing blank line.
        if (addontext.length > 1) {
            addontext.replace(addontext.length - 1, addontext.length, "")
        }
        return addontext.toString()
    }

    /**
     * Returns the same list the adapter binds, including any availableIn values set by the radio
     * buttons.
     */
    fun getData(): List<ItemOutOfStock> {
        return list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(GenericOrderItemOutStockRowItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
