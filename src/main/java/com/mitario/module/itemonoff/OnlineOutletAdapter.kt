/*
 * Fills a RecyclerView list of outlets from MappedDatum entries. Each row shows an icon and text
 * colour chosen by the entry's userId, and the row's label. Callers replace the data with
 * setOutletArrayList and register a click callback with setListener. Taps are passed on with the
 * entry for that row.
 */
package com.mitario.module.itemonoff

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.mitario.R
import com.mitario.module.itemonoff.mappeddata.MappedDatum
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.OnlineOutletClick

import kotlinx.android.synthetic.main.online_outlet_adapter.view.*

/**
 *
 * Online Outlet Adapter
 *
 */

class OnlineOutletAdapter(private var context: Context) :
    RecyclerView.Adapter<OnlineOutletAdapter.ViewHolder>() {

    // Stays null until setListener is called. Until then, row taps are ignored.
    private var clickListener: OnlineOutletClick? = null
    private var selectedId: String? = null
    // The adapter's own list. setOutletArrayList copies entries into it, so later changes to the
    // caller's list do not affect what is shown.
    private var outletArrayList = ArrayList<MappedDatum>()
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.online_outlet_adapter, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return outletArrayList.size
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemObj = outletArrayList[position]
        // Compares userId with three known constants; any other value gets the launcher icon and
        // primary colour. The TOING_USERID branch reuses swiggy_color.
        if (itemObj.userId == GlobalConstants.SWIGGY_USERID) {
            holder.itemView.imgOutlet.setImageResource(R.drawable.ic_swiggy)
            holder.itemView.txtOutletName.setTextColor(ContextCompat.getColor(context, R.color.swiggy_color))
        } else if (itemObj.userId == GlobalConstants.TOING_USERID) {
            holder.itemView.imgOutlet.setImageResource(R.drawable.ic_toing)
            holder.itemView.txtOutletName.setTextColor(ContextCompat.getColor(context, R.color.swiggy_color))
        } else if (itemObj.userId == GlobalConstants.ZOMATO_USERID) {
            holder.itemView.imgOutlet.setImageResource(R.drawable.ic_zomato)
            holder.itemView.txtOutletName.setTextColor(ContextCompat.getColor(context, R.color.zomato_color))
        } else {
            holder.itemView.imgOutlet.setImageResource(R.mipmap.ic_launcher)
            holder.itemView.txtOutletName.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        }
        // Falls back to clientRestaurantId when identifier is null or empty.
        holder.itemView.txtOutletName.text =
            if (!itemObj.identifier.isNullOrEmpty()) itemObj.identifier else itemObj.clientRestaurantId
        // The listener reads the entry at the position captured when the row was bound.
        holder.itemView.setOnClickListener {
            CommonMethods.preventTwoClick(it)
            clickListener?.onClick(outletArrayList[position])
        }

    }

    /**
     * Set Outlet List
     */

    fun setOutletArrayList(outletArrayList: ArrayList<MappedDatum>) {
        // Clears, then copies, then notifies, so the whole list is redrawn after each replacement.
        this.outletArrayList.clear()
        this.outletArrayList.addAll(outletArrayList)
        notifyDataSetChanged()
    }

    /**
     * Set Listener
     */
    fun setListener(onlineOutletClick: OnlineOutletClick) {
        this.clickListener = onlineOutletClick
    }

}
