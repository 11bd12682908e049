/*
 * Binds a list of ItemDatum rows into a RecyclerView, setting each row's on/off switch from the
 * item's JSON online status for the mappedDatum's user id and id, and showing a variations/addons
 * link where the item has them. setItemArrayList loads the same item objects into outletArrayList,
 * the rows on screen, and filterItemMap, the full list that MyFilter searches by name before
 * writing its matches back into outletArrayList. Switch taps and the update methods change the
 * ItemDatum objects in place, so both lists carry the edited state. Clicks on the link, and empty
 * search results, reach the caller only after setListener has been called.
 */
package com.mitario.module.itemonoff

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mitario.R
import com.mitario.module.itemonoff.areawiseitem.ItemDatum
import com.mitario.module.itemonoff.areawiseitem.Variation
import com.mitario.module.itemonoff.mappeddata.MappedDatum
import com.mitario.module.itemonoff.pojo.AddonItemsForSwiggyPojo
import com.mitario.module.itemonoff.pojo.OnlineOrderItemInner
import com.mitario.module.itemonoff.pojo.OnlineOrderItemStatus
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.GlobalConstants
import kotlinx.android.synthetic.main.online_item_on_off_adapter.view.*
import java.util.Locale

class OnlineItemAdapter(
    private var context: Context,
    private var mappedDatum: MappedDatum
) : RecyclerView.Adapter<OnlineItemAdapter.ViewHolder>(), Filterable {

    /**
     * Receives variation/addon link clicks and empty-search notices; while null, both are dropped.
     */
    private var itemClickListener: IItemClickListener<ItemDatum, MappedDatum>? = null
    /**
     * Rows currently shown; getItemCount and onBindViewHolder index this list, and publishResults
     * replaces its contents with each search result.
     */
    var outletArrayList: ArrayList<ItemDatum> = arrayListOf()
    /**
     * Full unfiltered list; MyFilter keeps a reference to this same instance, so later
     * setItemArrayList calls also change what the filter searches.
     */
    var filterItemMap: ArrayList<ItemDatum> = arrayListOf()
    private var filter: MyFilter? = null
    private var selectedId: String? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.online_item_on_off_adapter, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return outletArrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position refers to the filtered rows, not the full list.
        val mDatum = outletArrayList[position]
        setItemView(holder, mDatum)
    }

    fun setItemView(holder: ViewHolder, item: ItemDatum) {
        holder.itemView.txtItemName.text = item.name
        val onlineMenuStatus = item.onlineMenuStatus
        // Once the user has tapped the switch, the status is no longer re-read from JSON, so the
        // choice survives a holder being rebound on scroll.
        if (!item.isChanged) {
            // An item with no stored status is shown as on.
            if (onlineMenuStatus.isNullOrEmpty()) {
                item.isChecked = true
                holder.itemView.txtItemTimeDifference.text = ""
                holder.itemView.txtItemTimeDifference.visibility = View.GONE
            } else {
                val onlineOrderItemStatus = Gson().fromJson(
                    onlineMenuStatus,
                    OnlineOrderItemStatus::class.java
                )
                var onlineOrderItemInner: OnlineOrderItemInner? = null
                // The zomato map is read for ZOMATO_USERID, and the swiggy map for both
                // SWIGGY_USERID and TOING_USERID, each keyed by mappedDatum.id; any other user id
                // leaves the inner status null, so the item shows as on.
                if (mappedDatum.userId == GlobalConstants.ZOMATO_USERID) {
                    onlineOrderItemInner =
                        onlineOrderItemStatus?.zomato?.get(mappedDatum.id)
                } else if (mappedDatum.userId == GlobalConstants.SWIGGY_USERID || mappedDatum.userId == GlobalConstants.TOING_USERID) {
                    onlineOrderItemInner =
                        onlineOrderItemStatus?.swiggy?.get(mappedDatum.id)
                }
                if (onlineOrderItemInner == null) {
                    item.isChecked = true
                    holder.itemView.txtItemTimeDifference.text = ""
                    holder.itemView.txtItemTimeDifference.visibility = View.GONE
                } else {
                    // Only a status of "1" counts as on. An off status with no toTime is off until
                    // turned on, so the final else keeps it off.
                    item.isChecked = onlineOrderItemInner.status!! == "1"
                    // An off status with a toTime is checked against the current time: a zero
                    // result from getTimeDifference keeps the item off and shows when it comes
                    // back on, while any other value turns the switch on.
                    if (!item.isChecked && onlineOrderItemInner.toTime != null) {
                        item.isChecked = CommonMethods.getTimeDifference(
                            onlineOrderItemInner.toTime!!, "yyyy-MM-dd HH:mm"
                        ) != 0L
                        if (!item.isChecked) {
                            try {
                                // An off period ending today shows only the time in the "hh:mm aa"
                                // pattern; a later end uses "dd-MM-yyyy hh:mm aa".
                                if (CommonMethods.isDateTodaysDate(onlineOrderItemInner.toTime.toString())) {
                                    holder.itemView.txtItemTimeDifference.text = "Item off till " +
                                            CommonMethods.getDateTimefromTimeDateOnline(
                                                onlineOrderItemInner.toTime.toString(),
                                                "hh:mm aa"
                                            )
                                } else {
                                    holder.itemView.txtItemTimeDifference.text = "Item off till " +
                                            CommonMethods.getDateTimefromTimeDateOnline(
                                                onlineOrderItemInner.toTime.toString(),
                                                "dd-MM-yyyy hh:mm aa"
                                            )
                                }
                                holder.itemView.txtItemTimeDifference.visibility = View.VISIBLE
                            } catch (e: Exception) {
                                holder.itemView.txtItemTimeDifference.setText("")
                                holder.itemView.txtItemTimeDifference.visibility = View.GONE
                            }
                        } else {
                            holder.itemView.txtItemTimeDifference.text = ""
                            holder.itemView.txtItemTimeDifference.visibility = View.GONE
                        }
                    } else {
                        holder.itemView.txtItemTimeDifference.text = ""
                        holder.itemView.txtItemTimeDifference.visibility = View.GONE
                    }
                }
            }
        }

        // The state is set before the click listener is attached, and setOnClickListener replaces
        // any listener left by the holder's previous item.
        holder.itemView.switchItemOnOff.isChecked = item.isChecked
        holder.itemView.switchItemOnOff.setOnClickListener {
            // The click fires after the switch has toggled, so this reads the new state; isChanged
            // then stops the JSON status from overriding it.
            item.isChecked = holder.itemView.switchItemOnOff.isChecked
            item.isChanged = true
        }
        // For ZOMATO_USERID the link appears only when allowVariation is 1 and there are
        // variations; otherwise control falls to the next check, which hides the link because this
        // user is not a SWIGGY_USERID or TOING_USERID one.
        if (mappedDatum.userId == GlobalConstants.ZOMATO_USERID) {
            if (item.allowVariation != null && item.allowVariation == 1 && !item.variation.isNullOrEmpty()) {
                holder.itemView.txtItemVariationAddon.visibility = View.VISIBLE
                holder.itemView.txtItemVariationAddon.setOnClickListener {
                    CommonMethods.preventTwoClick(it)
                    itemClickListener?.onClickVariationItem(item, mappedDatum)
                }
                return
            }
        }
        // Users other than SWIGGY_USERID and TOING_USERID, and items allowing neither variations
        // nor addons, get no link.
        if (!(mappedDatum.userId == GlobalConstants.SWIGGY_USERID || mappedDatum.userId == GlobalConstants.TOING_USERID) ||
            !(item.allowVariation == 1 || item.allowAddon == "1")
        ) {
            holder.itemView.txtItemVariationAddon.visibility = View.GONE
            return
        }
        // The label follows the flags and data: allowVariation 1, allowAddon "1" and a non-empty
        // variation list give "Variations and Addons" even when addonData is empty, while
        // allowVariation 1 with no variations plus addons gives "Addons".
        if (item.allowVariation == 1 && item.allowAddon == "1" && !item.variation.isNullOrEmpty()) {
            holder.itemView.txtItemVariationAddon.text = "Variations and Addons"
        } else if (item.allowVariation == 1 && !item.variation.isNullOrEmpty()) {
            holder.itemView.txtItemVariationAddon.text = "Variations"
        } else if (item.allowAddon == "1" && !item.addonData.isNullOrEmpty()) {
            holder.itemView.txtItemVariationAddon.text = "Addons"
        } else {
            holder.itemView.txtItemVariationAddon.visibility = View.GONE
            return
        }
        holder.itemView.txtItemVariationAddon.visibility = View.VISIBLE
        holder.itemView.txtItemVariationAddon.setOnClickListener {
            CommonMethods.preventTwoClick(it)
            itemClickListener?.onClickVariationItem(item, mappedDatum)
        }
    }

    /**
     * Both lists are refilled from the argument, so the filter's full list matches the new data.
     */
    fun setItemArrayList(outletArrayList: ArrayList<ItemDatum>) {
        this.outletArrayList.clear()
        this.outletArrayList.addAll(outletArrayList)
        filterItemMap.clear()
        filterItemMap.addAll(outletArrayList)
        notifyDataSetChanged() // Recyclerview will refresh
    }

    fun setListener(itemClickListener: IItemClickListener<ItemDatum, MappedDatum>) {
        this.itemClickListener = itemClickListener
    }

    fun setSelectedId(selectedId: String) {
        this.selectedId = selectedId
    }

    /**
     * The filter is built once, on the first call, from the rows then shown; later calls return
     * the same instance.
     */
    override fun getFilter(): Filter {
        if (this.filter == null) {
            filterItemMap.clear()
            filterItemMap.addAll(outletArrayList)
            this.filter = MyFilter(this, filterItemMap)
        }
        return filter!!
    }

    class ViewHolder(binding: View) : RecyclerView.ViewHolder(binding)

    class MyFilter(
        private val myAdapter: OnlineItemAdapter,
        private val originalList: List<ItemDatum>
    ) : Filter() {

        /**
         * Filled in performFiltering and read back in publishResults, so each result lives in this
         * field between the two calls.
         */
        private val filteredList = ArrayList<ItemDatum>()

        override fun performFiltering(searchQuery: CharSequence?): FilterResults {
            filteredList.clear()
            val filterList = FilterResults()
            // A non-empty query is trimmed and compared to names case-insensitively, so " pan"
            // matches "Paneer Tikka"; items with a null name never match.
            if (searchQuery != null && searchQuery.isEmpty()) {
                filteredList.addAll(originalList)
            } else {
                val filterPattern = searchQuery.toString().lowercase(Locale.getDefault()).trim()
                for (myData in originalList) {
                    if (myData.name?.contains(filterPattern, true) == true) {
                        filteredList.add(myData)
                    }
                }
            }
            filterList.values = filteredList
            filterList.count = filteredList.size
            return filterList
        }

        /**
         * The results come from the filteredList field rather than filterList.values, and the
         * listener is told whether the search matched nothing so it can show an empty state.
         */
        override fun publishResults(constraint: CharSequence?, filterList: FilterResults?) {
            myAdapter.outletArrayList.clear()
            myAdapter.outletArrayList.addAll(filteredList)
            myAdapter.notifyDataSetChanged()
            if (filteredList.isEmpty()) {
                myAdapter.updateEmptyFilterList(true)
            } else {
                myAdapter.updateEmptyFilterList(false)
            }
        }
    }

    /** update empty search filter  */
    fun updateEmptyFilterList(isEmpty: Boolean) {
        itemClickListener?.emptySearchFilter(isEmpty)
    }

    /**
     * The item is looked up in the full list when it is there, or else in the shown rows; each of
     * its variations then takes the onlineMenuStatus of the variation with the same id in
     * variationList, or null if there is none.
     */
    fun updateItemVariationOnlineMenuStatus(item: ItemDatum, variationList: List<Variation>) {
        val items =
            if (filterItemMap.any { it.id == item.id }) filterItemMap else outletArrayList
        items.find { it.id == item.id }?.variation?.forEach { variation ->
            variation.onlineMenuStatus =
                variationList.find { it.id == variation.id }?.onlineMenuStatus
        }
    }

    /**
     * The addon is located by group_id, then addon_item_id, either under the given variation or
     * directly under the item; if any step finds nothing, no status is changed.
     */
    fun updateItemAddonOnlineMenuStatus(
        item: ItemDatum,
        variation: Variation?,
        addonItemsForSwiggyPojo: AddonItemsForSwiggyPojo
    ) {
        val items =
            if (filterItemMap.any { it.id == item.id }) filterItemMap else outletArrayList
        (if (variation != null) {
            items.find { it.id == item.id }?.variation?.find { it.id == variation.id }?.addonData
        } else {
            items.find { it.id == item.id }?.addonData
        })?.find { it.id == addonItemsForSwiggyPojo.group_id }?.addonItem?.find { it.id == addonItemsForSwiggyPojo.addon_item_id }?.onlineMenuStatus =
            addonItemsForSwiggyPojo.online_menu_status

    }
}
