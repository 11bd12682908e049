/*
 * Shows addon items in a sticky-header grid, one section per key of itemMap, with a checkbox on
 * each row that marks the addon on or off. A row's initial state comes from the JSON in
 * online_menu_status, read for the mapped restaurant's id, until the user toggles that row. A
 * toggle writes the new state back into the item and passes it to the click listener. The listener
 * must be set before any row is clicked or updateEmptyFilterList runs.
 */
package com.mitario.module.itemonoff.variationonoff

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

import com.google.gson.Gson
import com.mitario.R
import com.mitario.module.itemonoff.areawiseitem.ItemDatum
import com.mitario.module.itemonoff.mappeddata.MappedDatum
import com.mitario.module.itemonoff.pojo.AddonItemsForSwiggyPojo
import com.mitario.module.itemonoff.pojo.OnlineOrderItemInner
import com.mitario.module.itemonoff.pojo.OnlineOrderItemStatus
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.IGridItemClickListener
import com.mitario.myutils.StickyHeaderGridAdapter

class DialogAddonOnOffGridAdapter(
    var context: Context,
    var mappedRestaurantId: MappedDatum,
    val mainItem: ItemDatum? = null,
    val isFromVariation: Boolean = false
) : StickyHeaderGridAdapter() {

    /**
     * Keys are section headers, and their insertion order is the section order. Each list needs at
     * least one item, because header binding reads index 0.
     */
    var itemMap: MutableMap<String, MutableList<AddonItemsForSwiggyPojo>> = LinkedHashMap()

    /**
     * lateinit, so clicking a row or calling updateEmptyFilterList before the setter runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var iGridItemClickListener: IGridItemClickListener<AddonItemsForSwiggyPojo, Int>

    fun setOnGridChildItemClickListener(iGridItemClickListener: IGridItemClickListener<AddonItemsForSwiggyPojo, Int>) {
        this.iGridItemClickListener = iGridItemClickListener
    }

    /**
     * Empties the map held until now, then keeps the caller's map itself. Later changes the caller
     * makes to that map show up here.
     */
    internal fun addItems(itemMap: MutableMap<String, MutableList<AddonItemsForSwiggyPojo>>) {
        this.itemMap.clear()
        this.itemMap = itemMap
        notifyAllSectionsDataSetChanged()
    }

    /**
     * Unlike addItems, this keeps the adapter's own map and copies the entries in, so the caller's
     * map is not shared.
     */
    internal fun updateItems(itemMap: MutableMap<String, MutableList<AddonItemsForSwiggyPojo>>) {
        this.itemMap.clear()
        this.itemMap.putAll(itemMap)
        notifyAllSectionsDataSetChanged()
    }

    override fun getSectionCount(): Int {
        return itemMap.size
    }

    override fun getSectionItemCount(section: Int): Int {
        // Section indices follow key order. With keys [A, B], section 1 reads list B.
        return itemMap[itemMap.keys.toTypedArray()[section]]!!.size
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, headerType: Int): HeaderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.online_item_on_off_section_header, parent, false)
        return MyHeaderViewHolder(view)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, itemType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.online_item_on_off_adapter, parent, false)
        view.tag = "0"
        return MyItemViewHolder(view)
    }

    override fun onBindHeaderViewHolder(viewHolder: HeaderViewHolder, section: Int) {
        val holder = viewHolder as MyHeaderViewHolder
        holder.txtHeader.text = itemMap.keys.toTypedArray()[section]
        // The first item's type decides the whole section: "1" shows the variation note. An empty
        // list would throw IndexOutOfBoundsException here.
        if (itemMap[itemMap.keys.toTypedArray()[section]]!![0].type == "1") {
            holder.txtSubHeader.text = "(Consider as a variation)"
            holder.txtSubHeader.visibility = View.VISIBLE
        } else {
            holder.txtSubHeader.visibility = View.GONE
        }
    }

    override fun onBindItemViewHolder(viewHolder: ItemViewHolder, section: Int, position: Int) {
        setItemView(viewHolder as MyItemViewHolder, section, position)
    }

    fun setItemView(holder: MyItemViewHolder, section: Int, position: Int) {
        val pojo =
            itemMap[itemMap.keys.toTypedArray()[section]]!![position]
        var onlineMenuStatus: String? = pojo.online_menu_status

        holder.itemView.findViewById<TextView>(R.id.txtItemName).text =
            "${pojo.addon_item_name}"
        // The stored status is applied only while the user has not toggled this item. After a
        // click, isChanged keeps the user's choice across rebinds.
        if (!pojo.isChanged) {
            if (!onlineMenuStatus.isNullOrEmpty()){
                // Swiggy status is keyed by the mapped restaurant id; a missing entry counts as on
                var data = Gson().fromJson(onlineMenuStatus, OnlineOrderItemStatus::class.java)
                // A missing swiggy map, or no entry for this restaurant id, leads to the else
                // branch below.
                var addonOnlineMenuStatusSp = data.swiggy
                var onlineOrderItemStatus: OnlineOrderItemInner? = null
                if (addonOnlineMenuStatusSp != null) {
                    onlineOrderItemStatus = addonOnlineMenuStatusSp[mappedRestaurantId.id]
                }
                if (onlineOrderItemStatus != null) {
                    // Only status "1" means on. Any other value turns the checkbox off.
                    pojo.isChecked = onlineOrderItemStatus.status!! == "1"
                    holder.itemView.findViewById<TextView>(R.id.txtItemTimeDifference).text = ""
                    holder.itemView.findViewById<TextView>(R.id.txtItemTimeDifference).visibility = View.GONE
                }else{
                    // No entry for this restaurant counts as on.
                    pojo.isChecked = true
                    holder.itemView.findViewById<TextView>(R.id.txtItemTimeDifference).text = ""
                    holder.itemView.findViewById<TextView>(R.id.txtItemTimeDifference).visibility = View.GONE
                }
            }else {
                // Missing or empty status JSON also counts as on.
                pojo.isChecked = true
                holder.itemView.findViewById<TextView>(R.id.txtItemTimeDifference).text = ""
                holder.itemView.findViewById<TextView>(R.id.txtItemTimeDifference).visibility = View.GONE
            }
        }

        holder.itemView.findViewById<AppCompatCheckBox>(R.id.switchItemOnOff).isChecked =
            pojo.isChecked

        // The listener is set again on each bind, so it captures this row's pojo, section and
        // position and replaces the listener left on a recycled view.
        holder.itemView.findViewById<AppCompatCheckBox>(R.id.switchItemOnOff).setOnClickListener {
            // By the time the click fires, the checkbox has already toggled, so its isChecked is
            // the new state.
            pojo.isChecked =
                holder.itemView.findViewById<AppCompatCheckBox>(R.id.switchItemOnOff).isChecked
            pojo.isChanged = true
            CommonMethods.preventTwoClick(it)
            iGridItemClickListener.onClick(pojo, section, position)
        }

    }

    class MyItemViewHolder(itemView: View) : ItemViewHolder(itemView)

    class MyHeaderViewHolder(itemView: View) : HeaderViewHolder(itemView) {
        internal var txtHeader: TextView = itemView.findViewById(R.id.list_item_section_text)
        internal var txtSubHeader: TextView = itemView.findViewById(R.id.list_item_section_sub_text)
    }

    /**
     * Passes the empty-search state to the same listener, so it needs the setter to have run
     * first.
     */
    fun updateEmptyFilterList(isEmpty: Boolean) {
        iGridItemClickListener.emptySearchFilter(isEmpty)
    }
}
