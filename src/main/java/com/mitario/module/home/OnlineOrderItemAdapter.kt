/*
 * Shows each line item of an order as one RecyclerView row, with quantity, the name rendered as
 * HTML, the line total, add-ons grouped by name, notes and, unless the order status is "0", nested
 * instruction lists. Add-ons arrive as a JSON array string, and getAddon folds them by group name
 * into one block of text. The listener, position and order info passed in are only handed on to
 * the nested instruction adapters. This adapter never calls the listener itself.
 */
package com.mitario.module.home

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mitario.R
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.pojo.orderdetail.OrderItem
import com.mitario.module.home.zomato_instructions.CakeInstructionAdapter
import com.mitario.module.home.zomato_instructions.InstructionAdapter
import com.mitario.myutils.MyUtils
import kotlinx.android.synthetic.main.online_order_subitem.view.*
import org.json.JSONArray
import org.json.JSONException

/**
 * orderItem sets both the row count and each row's data. The three optional arguments default to
 * null.
 */
class OnlineOrderItemAdapter(
    val orderItem: List<OrderItem>,
    private val iOrderItemListener: OnlineOrderAdapter.IOrderItemListener?=null,
    val pos: Int?=null,
    val orderInfo: OrderInfo?=null
):
    RecyclerView.Adapter<OnlineOrderItemAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.online_order_subitem, parent, false)
        return ViewHolder(view)

    }

    override fun getItemCount() = orderItem.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val orderItemsData = orderItem[position]
        // The quantity is printed as it is, so a null quantity shows "null x ".
        holder.itemView.tvQty.text = "${orderItemsData.quantity} x "

        // The Html.fromHtml overload that takes flags exists only from API 24 (N), so older
        // devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            holder.itemView.tvName.text =
                Html.fromHtml(orderItemsData.name, Html.FROM_HTML_MODE_COMPACT)
        else holder.itemView.tvName.text = Html.fromHtml(orderItemsData.name)

        try {

            // The shown price is price times quantity, e.g. 120 and 2 give 240.0 before
            // formatting. If either is null, tvPrice is left empty.
            holder.itemView.tvPrice.text = ""
            orderItemsData.price?.let { price ->
                orderItemsData.quantity?.let { quantity ->
                    holder.itemView.tvPrice.text =
                        MyUtils.setDoubleFraction(price.toDouble() * quantity.toDouble())
                }
            }

        } catch (e:Exception){
            // If converting or formatting price or quantity throws, the row shows "0.0" instead of
            // an empty or partial value.
            holder.itemView.tvPrice.text = "0.0"

        }

        // Add-ons are hidden when the string is null or empty. Otherwise the string must parse as
        // a JSON array, and a parse failure throws here, outside the try above.
        if (orderItemsData.addons.isNullOrEmpty()) {

            holder.itemView.tvAddon.visibility = View.GONE

        } else {

            holder.itemView.tvAddon.visibility = View.VISIBLE
            holder.itemView.tvAddon.text = getAddon(JSONArray(orderItemsData.addons))

        }

        // Notes get a bold label and are rendered as HTML, with the same API-level split as the
        // name.
        if (orderItemsData.description.isNullOrEmpty()) {

            holder.itemView.tvItemDescription.visibility = View.GONE

        } else {

            holder.itemView.tvItemDescription.visibility = View.VISIBLE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                holder.itemView.tvItemDescription.text =
                    Html.fromHtml("<b>Notes:</b> " + orderItemsData.description, Html.FROM_HTML_MODE_COMPACT)
            else holder.itemView.tvItemDescription.text =
                Html.fromHtml("<b>Notes:</b> " + orderItemsData.description)

        }

        // For status "0", both instruction lists are hidden whatever their content.
        if (orderInfo?.status == "0") {

            holder.itemView.rvInstruction.visibility = View.GONE
            holder.itemView.rvCakeInstruction.visibility = View.GONE

        } else {

            // Cake instructions are considered only when the regular instruction list is
            // non-empty. A null or empty regular list hides both lists.
            if (orderItemsData.instructionList != null && (orderItemsData.instructionList?.size ?: 0) > 0) {
                holder.itemView.rvInstruction.adapter = orderItemsData.instructionList?.let {
                    InstructionAdapter(
                        it, orderInfo, pos, iOrderItemListener
                    )
                }
                // A non-empty instruction list takes the place of the plain notes, so
                // tvItemDescription is hidden even if it was just made visible above.
                holder.itemView.tvItemDescription.visibility = View.GONE
                holder.itemView.rvInstruction.visibility = View.VISIBLE

                // A null cake list counts as size 0 and hides that list.
                if (orderItemsData.cakeInstructionList?.size ?: 0 > 0) {
                    holder.itemView.rvCakeInstruction.adapter = orderItemsData.cakeInstructionList?.let {
                        CakeInstructionAdapter(
                            it,
                            iOrderItemListener,
                            orderInfo,
                            orderItemsData.name
                        )
                    }
                    holder.itemView.rvCakeInstruction.visibility = View.VISIBLE

                } else {

                    holder.itemView.rvCakeInstruction.visibility = View.GONE

                }

            } else {

                holder.itemView.rvInstruction.visibility = View.GONE
                holder.itemView.rvCakeInstruction.visibility = View.GONE

            }

        }

    }

    /**
     * Builds one line per add-on group in the form "group: name x (qty), name x (qty)", with lines
     * separated by newlines. For example, Cheese qty 1 and Olives qty 2 in group Extras give
     * "Extras: Cheese x (1), Olives x (2)". A null array gives "".
     */
    private fun getAddon(arrayAddon: JSONArray?): String {

        arrayAddon?.let {

            // A HashMap is used, so groups can come out in any order, not in input order. Entries
            // without group_name are gathered under an empty key because optString returns "".
            val addonGroupMap: HashMap<String, String> = HashMap()

            for (i in 0 until arrayAddon.length()) {

                try {
                    val jsonObject = arrayAddon.getJSONObject(i)
                    val group = jsonObject.optString("group_name")
                    // A repeated group name appends to that group's text after a comma, so items
                    // in the same group share one line.
                    if (addonGroupMap.containsKey(group))
                        addonGroupMap[group] =
                            addonGroupMap[group] + ", " + jsonObject.optString("name") + " x (" + jsonObject.optString(
                                "quantity"
                            ) + ")"
                    else addonGroupMap[group] =
                        jsonObject.optString("name") + " x (" + jsonObject.optString("quantity") + ")"

                } catch (e: JSONException) {
                    // An element that is not a JSON object is logged and skipped, and the other
                    // add-ons are still listed.
                    e.printStackTrace()
                }

            }

            val sb = StringBuilder()

            for (pair in addonGroupMap.entries)
                sb.append(pair.key + ": " + pair.value + "\n")
            // Only the trailing newline is removed. An empty builder, which comes from an empty
            // array, is left as it is.
            if (sb.length > 1)
                sb.replace(sb.length - 1, sb.length, "")

            return sb.toString()

        } ?: return ""

    }

}
