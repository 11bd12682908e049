/*
 * Shows a dialog listing riders by name and reports the one the user taps through
 * OnRiderSelectionCallback. newInstance fills the list, the currently assigned rider and the
 * callback into fields, and the inner adapter reads those fields directly on every bind. When a
 * rider is already assigned, that rider's row reads "<name> is Assigned" in red and the others
 * turn light gray, and a tap only closes the dialog without reporting. Both a row tap and the
 * close icon end by calling dismissClick's dismissFragment.
 */
package com.mitario.module.home.rider_assign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mitario.R
import com.mitario.module.home.get_rider_details.RiderData
import com.mitario.module.home.pojo.orderdetail.RiderInfo
import com.mitario.myutils.BaseFragmentDialog
import com.mitario.myutils.CommonMethods

class RiderListDialogFragment : BaseFragmentDialog() {
    /**
     * Receives the tapped rider; when null, a tap still closes the dialog but reports nothing.
     */
    private var onRiderSelectionCallback: OnRiderSelectionCallback? = null
    /**
     * Assigned rider used both to block new selections and to colour rows; null means no
     * assignment, so every row stays black and any tap is reported.
     */
    private var selectedRiderInfo: RiderInfo? = null
    /**
     * Empty by default, so getItemCount gives zero and the list shows no rows unless newInstance
     * supplied some.
     */
    private var listOfRider: List<RiderData> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_rider_list_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.list)?.layoutManager= LinearLayoutManager(context)
        // The adapter holds no data of its own and reads listOfRider at bind time, so the list
        // must be in place before the view is created, as newInstance ensures.
        requireView().findViewById<RecyclerView>(R.id.list)?.adapter = RiderDetailsListAdapter()

        // Closing by the icon never invokes the callback.
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismissClick?.dismissFragment()
        }
    }

    /**
     * Inner class so binding can read the fragment's fields and call requireContext.
     */
    private inner class RiderDetailsListAdapter : RecyclerView.Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.fragment_rider_list_dialog_item, parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val riderDetails = listOfRider[position]
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvName).text = riderDetails.name
            // The dialog is dismissed even when the selection is blocked, so tapping any row while
            // a rider is assigned just closes it.
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvName).setOnClickListener {
                CommonMethods.preventTwoClick(it)
                // A selection is only reported while no rider is assigned yet
                if (selectedRiderInfo == null || selectedRiderInfo?.riderName.isNullOrEmpty()) {
                    onRiderSelectionCallback?.onRiderSelection(riderDetails)
                }
                dismissClick?.dismissFragment()
            }
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvName).text = riderDetails.name
            // Colour is reset to black on every bind because holders are recycled; without this, a
            // row reused from a red or gray one would keep that colour.
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvName).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
            // Example: assigned riderName "A" and rows [A, B] give "A is Assigned" in red and B in
            // gray; a non-null info with an empty riderName matches no normal name, so all rows go
            // gray while taps are still reported.
            if (selectedRiderInfo != null) {
                if (selectedRiderInfo?.riderName ==riderDetails.name){
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tvName).text = "${riderDetails.name} is Assigned"
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tvName).setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_red_home
                        )
                    )
                }else{
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tvName).text = riderDetails.name
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tvName).setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.light_gray
                        )
                    )
                }
            }
            // The divider is hidden on the last row only; the else branch restores it on a
            // recycled holder that last showed the final row.
            if (position==listOfRider.size-1){
                holder.itemView.findViewById<View>(R.id.view).visibility = View.GONE
            }else{
                holder.itemView.findViewById<View>(R.id.view).visibility = View.VISIBLE
            }
        }
        override fun getItemCount(): Int {
            return listOfRider.size
        }
    }

    /**
     * Keeps no view references, so each bind looks its views up again.
     */
    private inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        /**
         * riderInfo defaults to null, meaning no rider is assigned and any tapped rider is
         * reported.
         */
        fun newInstance(
            list: List<RiderData>,
            riderInfo: RiderInfo?=null,
            callback: OnRiderSelectionCallback
        ): RiderListDialogFragment {
            val fragment = RiderListDialogFragment()
            fragment.selectedRiderInfo = riderInfo
            fragment.onRiderSelectionCallback = callback
            fragment.listOfRider = list
            return fragment
        }
    }
}
