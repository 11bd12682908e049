/*
 * Lists the outlets mapped to three user ids from GlobalConstants and opens the item on/off screen
 * for a tapped outlet. Once the activity exists, it sets the toolbar title, wires the adapter into
 * the RecyclerView and starts the request. The host's progress overlay is shown before the call
 * and hidden when the response arrives. A null or empty result shows the no-outlets text instead
 * of the list. Taps come back through OnlineOutletClick and pass the chosen MappedDatum to the
 * activity as a serialized argument.
 */
package com.mitario.module.itemonoff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mitario.R
import com.mitario.module.itemonoff.mappeddata.MappedDataReq
import com.mitario.module.itemonoff.mappeddata.MappedDataRes
import com.mitario.module.itemonoff.mappeddata.MappedDatum
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.OnlineOutletClick
import com.mitario.network.ApiCall

class ItemOnOffOutletListing : Fragment(), OnlineOutletClick {

    private var adapter: OnlineOutletAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.item_on_off_outlet_listing_fragment, container, false)
    }

    companion object {
        fun newInstance(): ItemOnOffOutletListing {
            return ItemOnOffOutletListing()
        }
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity as ItemOnOffActivity?)!!.setToolBarTitle("Item ON/OFF")
        val cntx = requireContext()
        adapter = OnlineOutletAdapter(cntx)
        // The listener is set before any data arrives, so every row tap reaches onClick below.
        adapter!!.setListener(this)
        val layoutManager = LinearLayoutManager(cntx)

        requireView().findViewById<RecyclerView>(R.id.rvOnlineOrderOutlets).layoutManager =
            layoutManager
        requireView().findViewById<RecyclerView>(R.id.rvOnlineOrderOutlets).adapter = adapter

        observeApiCall()

    }

    private fun observeApiCall() {

        val list: ArrayList<String> = ArrayList()
        list.add(GlobalConstants.SWIGGY_USERID)
        list.add(GlobalConstants.TOING_USERID)
        list.add(GlobalConstants.ZOMATO_USERID)

        if (activity is ItemOnOffActivity) {
            (activity as ItemOnOffActivity).showProgressBar()
        }

        val req = MappedDataReq()
        // All three ids go in one request, so a single response carries the outlets for every id.
        req.userID.addAll(list)

        // Reset before each request so a previous empty result does not stay visible over new
        // data.
        requireView().findViewById<TextView>(R.id.txtNoOutlets).visibility = View.GONE

        // Observed with viewLifecycleOwner, so callbacks stop once the fragment's view is
        // destroyed and the requireView calls inside find a live view.
        ApiCall.getInstance().getMappedData(req)
            .observe(viewLifecycleOwner, { it: MappedDataRes? ->
                if (activity is ItemOnOffActivity) {
                    (activity as ItemOnOffActivity).hideProgressBar()
                }

                if (it != null && !it.mappedData.isNullOrEmpty()) {
                    // The cast expects the response list to be an ArrayList, and
                    // notifyDataSetChanged redraws every row.
                    adapter?.setOutletArrayList(it.mappedData as ArrayList<MappedDatum>)
                    adapter?.notifyDataSetChanged()
                } else {
                    requireView().findViewById<TextView>(R.id.txtNoOutlets).visibility =
                        View.VISIBLE
                }
            })
    }

    /**
     * Taps are ignored unless the host is ItemOnOffActivity. The datum travels under the
     * ItemOnOffFragment.MAPPED_DATUM key, which the item fragment reads back.
     */
    override fun onClick(mappedRestaurantId: MappedDatum) {
        if (activity is ItemOnOffActivity) {
            val bundle = Bundle()
            bundle.putSerializable(ItemOnOffFragment.MAPPED_DATUM, mappedRestaurantId)
            (activity as ItemOnOffActivity).loadItemOnOfffragment(bundle)
        }
    }


}
