/*
 * Dialog showing the main rider's name and phone and the order id, plus a list of additional
 * riders when there are any. newInstance stores both values on the instance, and onViewCreated
 * fills the views from them. Every phone tap, from the main rider or an additional one, ends in
 * onPhoneNumber, which opens the dialer with the number filled in.
 */
package com.mitario.module.home.rider_assign

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mitario.R
import com.mitario.module.home.pojo.orderdetail.RiderInfo
import com.mitario.myutils.BaseFragmentDialog

class RiderDetailsDialog: BaseFragmentDialog(), AdvanceRiderDetailsAdapter.OnClickListener {
    companion object {
        /**
         * Both arguments may be null; the views then show empty text and no phone row.
         */
        fun newInstance(riderInfo: RiderInfo? = null,orderId:String? = null): RiderDetailsDialog {
            val dialog = RiderDetailsDialog()
            dialog.selectedRiderInfo = riderInfo
            dialog.orderId =orderId
            return dialog
        }
    }
    private var selectedRiderInfo: RiderInfo? = null
    private var orderId:String? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view: View =
            inflater.inflate(R.layout.fragment_rider_details_dialog, container, false)
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Closing goes through dismissClick from the base class; if it is null the tap does
        // nothing.
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismissClick?.dismissFragment()
        }

        setMainRiderDetails()

        // The title and list are only made visible here, so with no additional riders they keep
        // the visibility set in the layout.
        if (selectedRiderInfo?.a_r != null && selectedRiderInfo?.a_r?.isNotEmpty() == true){
            setAdapter()
        }
    }


    private fun setMainRiderDetails() {
        // The name is parsed as HTML, so tags in it are rendered rather than shown; a null name
        // gives empty text.
        requireView().findViewById<AppCompatTextView>(R.id.tvRiderName).setText(HtmlCompat.fromHtml(selectedRiderInfo?.riderName?.toString() ?: "",HtmlCompat.FROM_HTML_MODE_COMPACT))
        if (selectedRiderInfo?.riderPhoneNumber.isNullOrEmpty()){
            requireView().findViewById<LinearLayout>(R.id.llRiderPhone).visibility = View.GONE
        }else{
            requireView().findViewById<LinearLayout>(R.id.llRiderPhone).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.tvRiderPhone).text = selectedRiderInfo?.riderPhoneNumber
        }

        requireView().findViewById<TextView>(R.id.tvOrderId).text = orderId

        requireView().findViewById<LinearLayout>(R.id.llRiderPhone).setOnClickListener {
            selectedRiderInfo?.riderPhoneNumber?.let {number ->
                onPhoneNumber(number)
            }
        }
    }



    private fun setAdapter(){
        requireView().findViewById<RelativeLayout>(R.id.rlAdditionalRiderTitle).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.list).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL,false)
        // Passing this as the listener makes row taps reuse onPhoneNumber.
        requireView().findViewById<RecyclerView>(R.id.list).adapter = AdvanceRiderDetailsAdapter(list = selectedRiderInfo?.a_r, ctx = requireContext(),this)
    }

    override fun onPhoneNumber(phone: String) {
        try {
            // ACTION_DIAL only fills in the dialer and needs no call permission; a failure such as
            // having no dialer app is caught and printed.
            val i = Intent(Intent.ACTION_DIAL)
            val uri = "tel:${phone}"
            i.data = Uri.parse(uri)
            startActivity(i)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
