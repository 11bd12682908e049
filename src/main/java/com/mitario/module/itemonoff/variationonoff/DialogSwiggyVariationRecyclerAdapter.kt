/*
 * Shows one item's variations as rows, each with an on/off switch for the mapped restaurant and an
 * optional add-on label. The caller fills the list through addItems, which replaces the current
 * rows and redraws them. Each bind works out the switch state from the variation's stored JSON
 * status for mappedRestaurantId.id, unless the user has already toggled that row, and writes the
 * result back onto the shared Variation. Clicks on the switch or the add-on label pass that same
 * Variation to the SwiggyVariationItemClick listener.
 */
package com.mitario.module.itemonoff.variationonoff

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.mitario.R
import com.mitario.module.itemonoff.areawiseitem.ItemDatum
import com.mitario.module.itemonoff.areawiseitem.Variation
import com.mitario.module.itemonoff.mappeddata.MappedDatum
import com.mitario.module.itemonoff.pojo.OnlineOrderItemStatus
import com.mitario.myutils.CommonMethods
import kotlinx.android.synthetic.main.online_item_on_off_variation_adapter.view.*

class DialogSwiggyVariationRecyclerAdapter(
    private val allow_addon: String?,
    private val variationClickListener: SwiggyVariationItemClick,
    var mappedRestaurantId: MappedDatum,
    val item: ItemDatum
) : RecyclerView.Adapter<DialogSwiggyVariationRecyclerAdapter.ViewHolder>() {

    // Holds references to the caller's Variation objects, so any isChecked or isChanged set here
    // is seen by the caller too.
    val variationItemsList: MutableList<Variation> = ArrayList()

    // Clears the list before adding, so calls replace the rows rather than append to them; an
    // empty list leaves no rows.
    fun addItems(variationItemsList: List<Variation>) {
        this.variationItemsList.clear()
        this.variationItemsList.addAll(variationItemsList)
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.online_item_on_off_variation_adapter, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return variationItemsList.size
    }

    // Gives every position its own view type, so a holder is only reused for the same position.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val variation = variationItemsList[position]

        // For example, item "Pizza" with variation "Large" shows "Pizza (Large)".
        holder.itemView.txtItemName.text = item.name + " (" + variation.variation + ")"
        // The label shows only when allow_addon is "1" and add-on data exists at the level set by
        // addonBasedOn. "0" checks the item's addonData, "1" checks the variation's addonData, and
        // any other value hides the label.
        if (allow_addon == "1") {
            if (item.addonBasedOn.equals("0")) {
                if (item.addonData.isNullOrEmpty())
                    holder.itemView.txtAllowAddon.visibility = GONE
                else
                    holder.itemView.txtAllowAddon.visibility =
                        VISIBLE
            } else if (item.addonBasedOn.equals("1")) {
                if (variation.addonData.isNullOrEmpty())
                    holder.itemView.txtAllowAddon.visibility =
                        GONE
                else
                    holder.itemView.txtAllowAddon.visibility =
                        VISIBLE
            } else {
                holder.itemView.txtAllowAddon.visibility = GONE
            }
        } else {
            holder.itemView.txtAllowAddon.visibility = GONE
        }

        // Once the user has toggled a row, the stored status is no longer parsed, so their choice
        // survives rebinds.
        if (!variation.isChanged) {
            if (!variation.onlineMenuStatus.isNullOrEmpty()) {
                val orderItemStatus = Gson().fromJson(
                    variation.onlineMenuStatus,
                    OnlineOrderItemStatus::class.java
                )
                // A missing swiggy map or a missing entry for this restaurant id gives null, which
                // leaves the variation on.
                val onlineStatus = orderItemStatus.swiggy?.get(mappedRestaurantId.id)
                if (onlineStatus != null) {
                    // Only "1" counts as on. An entry with a null status throws here. The time
                    // label is hidden in both the on and off cases.
                    variation.isChecked = onlineStatus.status!! == "1"
                    if (!variation.isChecked) {
                        holder.itemView.txtItemTimeDifference.text = ""
                        holder.itemView.txtItemTimeDifference.visibility = GONE
                    } else {
                        variation.isChecked = true
                        holder.itemView.txtItemTimeDifference.text = ""
                        holder.itemView.txtItemTimeDifference.visibility = GONE
                    }
                } else {
                    /* Status not found*/
                    variation.isChecked = true
                    holder.itemView.txtItemTimeDifference.text = ""
                    holder.itemView.txtItemTimeDifference.visibility = GONE
                }
            } else {
                /* Swiggy status not found*/
                variation.isChecked = true
                holder.itemView.txtItemTimeDifference.text = ""
                holder.itemView.txtItemTimeDifference.visibility = GONE
            }
        }
        // Set on every bind because holders are reused, so a previous row's state must not linger.
        holder.itemView.switchItemOnOff.isChecked = variation.isChecked

        holder.itemView.txtAllowAddon.setOnClickListener {
            CommonMethods.preventTwoClick(it)
            variationClickListener.onAddonClick(variation)
        }
        holder.itemView.switchItemOnOff.setOnClickListener {
            CommonMethods.preventTwoClick(it)
            // A switch toggles itself before its click listener runs, so this reads the new state.
            // Setting isChanged keeps the next bind from overwriting it.
            variation.isChecked = holder.itemView.switchItemOnOff.isChecked
            variation.isChanged = true
            variationClickListener.onSwitchItemClick(variation)
        }
    }
}
