/*
 * Binds order items to checkbox rows in which each item can be marked out of stock. Each bind
 * shows the quantity and name, the line total, a grouped add-on summary and the checkbox state,
 * and strikes the texts through when the item is marked. Ticking the box writes into the shared
 * OrderItem objects, so the caller's list holds the selection. The row is then rebound to refresh
 * its styling.
 */
package com.mitario.module.home.markoutofstock

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mitario.R
import com.mitario.extensions.showStrikeThrough
import com.mitario.module.home.pojo.orderdetail.OrderItem
import com.mitario.myutils.MyUtils

import java.util.HashMap

import kotlinx.android.synthetic.main.child_mark_out_of_stock.view.*

import org.json.JSONArray
import org.json.JSONException

class MarkOutOfStockItemAdapter(val orderItem: List<OrderItem>) :
    RecyclerView.Adapter<MarkOutOfStockItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.child_mark_out_of_stock, parent, false
        )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return orderItem.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = orderItem[position]
        // API 24 and up use the overload with flags, and older releases have only the
        // single-argument form. Both branches render the same text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.itemView.tvName.text =
                Html.fromHtml(
                    "${item.quantity} x ${item.name}",
                    Html.FROM_HTML_MODE_COMPACT
                )
        } else {
            holder.itemView.tvName.text =
                Html.fromHtml("${item.quantity} x ${item.name}")
        }

        try {
            // Price is only shown when both price and quantity are present
            holder.itemView.tvPrice.text = ""
            // For example, price 2.5 and quantity 3 pass 7.5 to the formatter. If a conversion
            // throws, the catch shows 0.0 instead.
            item.price?.let { price ->
                item.quantity?.let { quantity ->
                    holder.itemView.tvPrice.text =
                        MyUtils.setDoubleFraction(
                            price.toDouble() * quantity.toDouble()
                        )
                }
            }
        } catch (e: Exception) {
            holder.itemView.tvPrice.text = "0.0"
        }

        if (item.addons.isNullOrEmpty()) {
            holder.itemView.tvAddon.visibility = View.GONE
        } else {
            holder.itemView.tvAddon.visibility = View.VISIBLE
            // addons holds JSON array text, which is parsed here before grouping.
            holder.itemView.tvAddon.text = getAddon(JSONArray(item.addons.orEmpty()))
        }

        // The listener is cleared first so that the isChecked write below cannot fire a listener
        // left by an earlier binding of this recycled holder, which would change a different item.
        holder.itemView.cbItemOutOfStock.setOnCheckedChangeListener(null)
        holder.itemView.cbItemOutOfStock.isChecked = item.isMarkOutOfStock

        if (item.isMarkOutOfStock) {
            holder.itemView.tvAddon.showStrikeThrough(true)
            holder.itemView.tvName.showStrikeThrough(true)
            holder.itemView.tvPrice.showStrikeThrough(true)
        } else {
            holder.itemView.tvAddon.showStrikeThrough(false)
            holder.itemView.tvName.showStrikeThrough(false)
            holder.itemView.tvPrice.showStrikeThrough(false)
        }

        // The new state is stored on the item itself, and notifyItemChanged rebinds this row so
        // the strike-through matches.
        holder.itemView.cbItemOutOfStock.setOnCheckedChangeListener { compoundButton, b ->
            item.isMarkOutOfStock = b
            notifyItemChanged(position)
        }

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    /**
     * Builds a summary such as "+ Extra: Cheese, Olives" from [{group_name: Extra, name: Cheese},
     * {group_name: Extra, name: Olives}], one line per group. The lines follow HashMap iteration
     * order, not array order, and a null array gives an empty string.
     */
    private fun getAddon(arrayAddon: JSONArray?): String {

        arrayAddon ?: return ""

        // Group addon names by their group name
        val map = HashMap<String, String>()
        val len = arrayAddon.length()
        for (i in 0 until len) {
            try {
                val jsonObjectItemAddon = arrayAddon.getJSONObject(i)
                val key = jsonObjectItemAddon.optString("group_name")
                if (map.containsKey(key)) {
                    map[key] =
                        map[key] + ", " + jsonObjectItemAddon.optString("name")
                } else {
                    map[key] = jsonObjectItemAddon.optString("name")
                }
            } catch (e: JSONException) {
                // A malformed element is skipped and the remaining elements are still grouped.
                e.printStackTrace()
            }
        }

        val builder = StringBuilder()
        for (next in map.entries) {
            builder.append("+ " + next.key + ": " + next.value + "\n")
        }
        // Drop the trailing line break
        if (builder.length > 1) {
            // Only runs when at least one line was written, because an empty map leaves the
            // builder empty.
            builder.replace(builder.length - 1, builder.length, "")
        }
        return builder.toString()
    }
}
