/*
 * Shows a list of variations, each with an on/off switch for the mapped restaurant. Unlike the
 * item-aware adapter, a row shows only the variation name, and the add-on label depends only on
 * allow_addon. addItems replaces the rows, and each bind derives the switch state from the
 * variation's JSON status for mappedRestaurantId.id unless the user has already toggled it. An off
 * entry may carry a toTime, and depending on its time difference the row either shows as on or
 * shows an "Item off till" label. Switch clicks hand the same Variation object to the
 * VariationItemClick listener.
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
import com.mitario.module.itemonoff.areawiseitem.Variation
import com.mitario.module.itemonoff.mappeddata.MappedDatum
import com.mitario.module.itemonoff.pojo.OnlineOrderItemStatus
import com.mitario.myutils.CommonMethods
import kotlinx.android.synthetic.main.online_item_on_off_variation_adapter.view.*

class DialogVariationRecyclerAdapter(
    private val allow_addon: String,
    private val variationClickListener: VariationItemClick,
    var mappedRestaurantId: MappedDatum
) : RecyclerView.Adapter<DialogVariationRecyclerAdapter.ViewHolder>() {

    // Holds references to the caller's Variation objects, so state changes made during binding are
    // shared with the caller.
    private val variationItemsList: ArrayList<Variation> = ArrayList()

    // Clears the list before adding, so each call replaces every row and redraws the whole list.
    fun addItems(variationItemsList: ArrayList<Variation>) {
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

    // Each position is its own view type, so holders are never shared across positions.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val variation = variationItemsList[position]

        holder.itemView.txtItemName.text = variation.variation
        // "1" always shows the label and any other value hides it; the variation's add-on data is
        // not checked.
        when (allow_addon) {
            "1" -> {
                holder.itemView.txtAllowAddon.visibility = VISIBLE
            }
            else -> {
                holder.itemView.txtAllowAddon.visibility = GONE
            }
        }

        // Skips re-deriving the state once the user has toggled, so their unsaved choice is kept.
        if (!variation.isChanged) {
            if (!variation.onlineMenuStatus.isNullOrEmpty()) {
                val orderItemStatus = Gson().fromJson(
                    variation.onlineMenuStatus,
                    OnlineOrderItemStatus::class.java
                )
                // A missing swiggy map or a missing entry for this restaurant id gives null and
                // falls through to "on".
                val onlineStatus = orderItemStatus.swiggy?.get(mappedRestaurantId.id)
                if (onlineStatus != null) {
                    // An entry must carry a status, and only "1" counts as on. An off entry with no
                    // toTime is off until turned on.
                    variation.isChecked = onlineStatus.status!! == "1"
                    if (!variation.isChecked) {
                        // toTime is read with the pattern yyyy-MM-dd HH:mm, and a null toTime
                        // gives a difference of 0.
                        val difference = onlineStatus.toTime?.let {
                            CommonMethods.getTimeDifference(it, "yyyy-MM-dd HH:mm")
                        } ?: 0L
                        // Any non-zero difference makes the row show as on with no label. Only a
                        // zero difference keeps it off and shows the off-until text.
                        if (difference != 0L) {
                            variation.isChecked = true
                            holder.itemView.txtItemTimeDifference.text = ""
                            holder.itemView.txtItemTimeDifference.visibility = GONE
                        } else {
                            variation.isChecked = false
                            // Shown in 12-hour form with an AM/PM marker. If formatting throws,
                            // the label is hidden but the switch stays off.
                            try {
                                holder.itemView.txtItemTimeDifference.text =
                                    "Item off till " + CommonMethods.getDateTimefromTimeDateOnline(
                                        onlineStatus.toTime.toString(), "dd-MM-yyyy hh:mm aa"
                                    )
                                holder.itemView.txtItemTimeDifference.visibility =
                                    VISIBLE
                            } catch (e: Exception) {
                                holder.itemView.txtItemTimeDifference.text = ""
                                holder.itemView.txtItemTimeDifference.visibility =
                                    GONE
                            }
                        }
                    } else {
                        variation.isChecked = true
                        holder.itemView.txtItemTimeDifference.text = ""
                        holder.itemView.txtItemTimeDifference.visibility = GONE
                    }
                } else {
                    /*Status not found*/
                    variation.isChecked = true
                    holder.itemView.txtItemTimeDifference.text = ""
                    holder.itemView.txtItemTimeDifference.visibility = GONE
                }
            } else {
                // A variation with no stored status at all is shown as on.
                variation.isChecked = true
                holder.itemView.txtItemTimeDifference.text = ""
                holder.itemView.txtItemTimeDifference.visibility = GONE
            }
        }
        // Set on every bind so that a reused holder never keeps another row's switch state.
        holder.itemView.switchItemOnOff.isChecked = variation.isChecked

        holder.itemView.txtAllowAddon.setOnClickListener {
        }

        holder.itemView.switchItemOnOff.setOnClickListener {
            CommonMethods.preventTwoClick(it)
            // The switch has already toggled when this listener runs, so this reads its new state.
            // isChanged then keeps later binds from replacing it.
            variation.isChecked = holder.itemView.switchItemOnOff.isChecked
            variation.isChanged = true
            variationClickListener.onSwitchItemClick(variation)
        }
    }
}
