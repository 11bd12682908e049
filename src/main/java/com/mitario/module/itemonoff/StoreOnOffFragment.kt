/*
 * Loads the outlets mapped to three fixed user IDs and lets the user check or flip each outlet's
 * online status. Once the activity exists, setupItemAdapter wires the adapter and list and then
 * calls observeApiCall, which fetches the mapped outlets and, if any come back, hands them to the
 * adapter and runs getAllStoreStatus to check each one. The adapter's StoreClick callbacks send
 * toggle and status requests per outlet. All ApiCall results are LiveData observed on
 * viewLifecycleOwner, and they change the MappedDatum objects the adapter shares before it is told
 * to redraw.
 */
package com.mitario.module.itemonoff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mitario.R
import com.mitario.module.itemonoff.mappeddata.MappedDataReq
import com.mitario.module.itemonoff.mappeddata.MappedDataRes
import com.mitario.module.itemonoff.mappeddata.MappedDatum
import com.mitario.module.itemonoff.variationonoff.StoreOutletAdapter
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.StoreClick
import com.mitario.network.ApiCall

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class StoreOnOffFragment : Fragment() {
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private var adapter: StoreOutletAdapter? = null

    companion object {
        fun newInstance(): StoreOnOffFragment {
            return StoreOnOffFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's onCreateOptionsMenu is not called, so the refresh item would
        // not appear.
        setHasOptionsMenu(true);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.item_on_off_outlet_listing_fragment, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.on_off, menu);
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_refresh -> {
                // Refresh does nothing until the first fetch has given the adapter a list, but the
                // event is still consumed by returning true.
                adapter?.outletArrayList?.let { getAllStoreStatus(it) }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as ItemOnOffActivity).setToolBarTitle("Store ON/OFF")
        // This runs here rather than in onCreate because requireView needs the view made by
        // onCreateView.
        setupItemAdapter()
    }

    private fun setupItemAdapter() {
        // With no context the adapter stays null and every later adapter?. call becomes a no-op.
        adapter = context?.let { StoreOutletAdapter(it) }
        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvOnlineOrderOutlets).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rvOnlineOrderOutlets).adapter = adapter
        observeApiCall()

        adapter?.setListener(object : StoreClick {
            override fun onSwitchClick(mappedDatum: MappedDatum, reason: String?) {
                // The request asks for the opposite of the current status: "1" sends "0", and any
                // other value, null included, sends "1"; id and userId must be non-null.
                ApiCall.instance.updateOnlineStoreStatus(mappedDatum.id!!, mappedDatum.userId!!, if (mappedDatum.status == "1") "0" else "1", reason).observe(viewLifecycleOwner, Observer { storeStatusRes ->
                    if (storeStatusRes?.error == "") {
                        // The local status flips only when the reply's error equals the empty
                        // string, so a null reply goes to the dialog.
                        if (mappedDatum.status == "1") {
                            mappedDatum.status = "0"
                        } else {
                            mappedDatum.status = "1"
                        }
                    } else {
                        // context!! assumes the fragment is still attached when the reply arrives.
                        CommonMethods.showCommonDialog(context!!, "Update Store Status failed", storeStatusRes?.message
                                ?: "Something went wrong at server side. Please try again.", "OK")
                    }
                    // The redraw runs after a failure too, so a switch the user moved snaps back
                    // to the unchanged status.
                    adapter?.notifyDataSetChanged()
                })
            }

            override fun onGetStore(mappedDatum: MappedDatum) {
                ApiCall.instance.checkOnlineStoreStatus(mappedDatum.id!!, mappedDatum.userId!!).observe(viewLifecycleOwner, Observer { storeStatusRes ->
                    storeStatusRes?.let {
                        if (it.error == "") {
                            // The server's delivery status replaces the local one as it is,
                            // whatever its value.
                            mappedDatum.status = it.outletDeliveryStatus
                            adapter?.notifyDataSetChanged()
                        } else {
                            CommonMethods.showCommonDialog(context!!, "Get Store Status failed", it.message
                                    ?: "Something went wrong at server side. Please try again.", "OK")
                        }
                    }
                })
            }
        })
    }

    private fun observeApiCall() {
        val swiggyAndZomatoUsers = arrayListOf<String>().apply {
            add(GlobalConstants.SWIGGY_USERID)
            add(GlobalConstants.TOING_USERID)
            add(GlobalConstants.ZOMATO_USERID)
        }
        if (activity is ItemOnOffActivity)
            (activity as ItemOnOffActivity).showProgressBar()
        val mappedDataReq = MappedDataReq().apply { this.userID.addAll(swiggyAndZomatoUsers) }
        // Hiding the empty message before each fetch stops an earlier empty result from lingering.
        requireView().findViewById<TextView>(R.id.txtNoOutlets).visibility = View.GONE

        ApiCall.instance.getMappedData(mappedDataReq).observe(viewLifecycleOwner, Observer { mappedDataRes: MappedDataRes? ->
            if (activity is ItemOnOffActivity)
                (activity as ItemOnOffActivity).hideProgressBar()
            if (mappedDataRes != null) {
                // The == true check treats a null list like an empty one, and both show the empty
                // message.
                if (mappedDataRes.mappedData?.isNotEmpty() == true) {
                    // The adapter keeps these same MappedDatum objects, so later status changes
                    // made on them show up in its rows.
                    adapter?.outletArrayList = mappedDataRes.mappedData as ArrayList<MappedDatum>
                    adapter?.notifyDataSetChanged()
                    getAllStoreStatus(mappedDataRes.mappedData!!)
                } else {
                    requireView().findViewById<TextView>(R.id.txtNoOutlets).visibility = View.VISIBLE
                }
            } else {
                requireView().findViewById<TextView>(R.id.txtNoOutlets).visibility = View.VISIBLE
            }
        })
    }


    private fun getAllStoreStatus(mappedDatumList: List<MappedDatum>) {
        for (mappedData in mappedDatumList) {
            // Each outlet gets its own request and observer, so replies may arrive in any order
            // and updateItem is told which outlet each one belongs to.
            ApiCall.instance.checkOnlineStoreStatus(mappedData.id!!, mappedData.userId!!).observe(viewLifecycleOwner, Observer { storeStatusRes -> adapter?.updateItem(mappedData, storeStatusRes) })
        }
    }
}
