/*
 * Builds the rows of a dialog where each variation of one item can be switched on or off for
 * Zomato. Each row gets its label from the item and the variation. Its starting switch state comes
 * from the variation's stored online-menu JSON, looked up under the mapped restaurant's id. That
 * state is written back into the shared Variation objects. Once the user taps a switch, the
 * variation is marked as changed, so later binds keep the user's choice instead of reparsing the
 * stored status. Every tap is passed to the VariationItemClick listener.
 */
package com.mitario.module.itemonoff.variationonoff

import android.view.LayoutInflater
import android.view.View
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

class DialogZomatoVariationRecyclerAdapter(
    private val allow_addon: String,
    private val variationClickListener: VariationItemClick,
    var mappedRestaurantId: MappedDatum,
    val item: ItemDatum? = null
) :
    RecyclerView.Adapter<DialogZomatoVariationRecyclerAdapter.ViewHolder>() {

    // The adapter's own list, but it holds the caller's Variation objects, so the isChecked and
    // isChanged values written during binding and clicks are seen by whoever passed them in.
    val variationItemsList = ArrayList<Variation>()

    // Replaces all rows with the given variations and redraws every row. The list is copied, so
    // later changes to the caller's list need another call.
    fun addItems(variationItemsList: ArrayList<Variation>) {
        this.variationItemsList.clear()
        this.variationItemsList.addAll(variationItemsList)
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater
            .inflate(R.layout.online_item_on_off_variation_adapter, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = variationItemsList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val variationItem = variationItemsList[position]
        holder.itemView.txtAllowAddon.visibility = View.GONE
        holder.itemView.txtItemName.text = "${item?.name} (${variationItem.variation})"

        if (allow_addon == "1") {
            holder.itemView.txtAllowAddon.visibility = View.VISIBLE
        } else {
            holder.itemView.txtAllowAddon.visibility = View.GONE
        }
        // A variation the user has already toggled skips this block and keeps its isChecked value.
        // Without this check, each scroll or rebind would reset it from the stored JSON.
        if (!variationItem.isChanged) {
            val onlineMenuStatus = variationItem.onlineMenuStatus
            if (!onlineMenuStatus.isNullOrEmpty()) {
                val onlineOrderItemStatus =
                    Gson().fromJson(
                        variationItem.onlineMenuStatus,
                        OnlineOrderItemStatus::class.java
                    )
                // Status is looked up per outlet: the zomato map is keyed by the mapped
                // restaurant's id. With no entry for this outlet, or with no stored JSON at all,
                // the row falls to the branches below that show it as on.
                val zomato = onlineOrderItemStatus.zomato?.get(mappedRestaurantId.id)
                if (zomato != null) {
                    // For example, status "1" turns the row on and hides the label, while any
                    // other status value goes on to the time check.
                    variationItem.isChecked = zomato.status!! == "1"
                    if (!variationItem.isChecked) {
                        // Only an exact 0 result from the time check keeps the variation off and
                        // shows the "off till" label. Any other result shows it as on. With no
                        // toTime it is off until turned on.
                        if ((zomato.toTime?.let {
                                CommonMethods.getTimeDifference(it, "yyyy-MM-dd HH:mm")
                            } ?: 0L) == 0L
                        ) {
                            variationItem.isChecked = false
                            // If building the "off till" text throws, the row stays off but the
                            // label is cleared and hidden.
                            try {
                                // A toTime on today's date shows only the time. Any other date
                                // also shows the day.
                                if (CommonMethods.isDateTodaysDate(zomato.toTime.toString())) {
                                    holder.itemView.txtItemTimeDifference.text =
                                        "Item off till " + CommonMethods.getDateTimefromTimeDateOnline(
                                            zomato.toTime.toString(),
                                            "hh:mm aa"
                                        )
                                } else {
                                    holder.itemView.txtItemTimeDifference.text =
                                        "Item off till " + CommonMethods.getDateTimefromTimeDateOnline(
                                            zomato.toTime.toString(),
                                            "dd-MM-yyyy hh:mm aa"
                                        )
                                }
                                holder.itemView.txtItemTimeDifference.visibility = View.VISIBLE
                            } catch (e: Exception) {
                                holder.itemView.txtItemTimeDifference.text = ""
                                holder.itemView.txtItemTimeDifference.visibility = View.GONE
                            }
                        } else {
                            variationItem.isChecked = true
                            holder.itemView.txtItemTimeDifference.text = ""
                            holder.itemView.txtItemTimeDifference.visibility = View.GONE
                        }
                    } else {
                        variationItem.isChecked = true
                        holder.itemView.txtItemTimeDifference.text = ""
                        holder.itemView.txtItemTimeDifference.visibility = View.GONE
                    }
                } else {
                    variationItem.isChecked = true
                    holder.itemView.txtItemTimeDifference.text = ""
                    holder.itemView.txtItemTimeDifference.visibility = View.GONE
                }
            } else {
                variationItem.isChecked = true
                holder.itemView.txtItemTimeDifference.text = ""
                holder.itemView.txtItemTimeDifference.visibility = View.GONE
            }
        }
        // The switch always reflects isChecked as it stands after the steps above, whether it was
        // worked out from the stored status or set by the user.
        holder.itemView.switchItemOnOff.isChecked = variationItem.isChecked
        holder.itemView.txtAllowAddon.setOnClickListener {

        }
        // The switch has already flipped its own state by the time this runs, so reading isChecked
        // here gives the new on/off value.
        holder.itemView.switchItemOnOff.setOnClickListener {
            CommonMethods.preventTwoClick(it)
            variationItem.isChecked = holder.itemView.switchItemOnOff.isChecked
            if (variationItem.isChecked) {
                holder.itemView.txtItemTimeDifference.text = ""
                holder.itemView.txtItemTimeDifference.visibility = View.GONE
            }
            // Marking it changed before notifying the listener keeps this choice across rebinds,
            // because binding skips the stored-status parse for changed variations.
            variationItem.isChanged = true
            variationClickListener.onSwitchItemClick(variationItem)
        }
    }

    // Every position gets its own view type, so RecyclerView never reuses one row's view for
    // another position.
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
