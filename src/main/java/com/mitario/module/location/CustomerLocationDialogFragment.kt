/*
 * Shows a customer's latitude and longitude in a dialog and lets the user copy them to the
 * clipboard as a single "latitude,longitude" string. The customer is handed in through newInstance
 * before the dialog is shown. The view binding is inflated in onCreateView and filled by init once
 * the view exists. The copy button and the close icon both end the dialog through dismissClick.
 */
package com.mitario.module.location

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.mitario.databinding.CustomerLocationDialogBinding
import com.mitario.module.home.pojo.orderdetail.Customer
import com.mitario.myutils.BaseFragmentDialog
import com.mitario.myutils.CommonMethods

class CustomerLocationDialogFragment : BaseFragmentDialog() {
    /**
     * Assigned in onCreateView; init reaches it through safe calls, so nothing is bound while it
     * is null.
     */
    private var binding: CustomerLocationDialogBinding? = null
    /**
     * Set only by newInstance; init reads it both for the two labels and for the copied text.
     */
    private var customer: Customer? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CustomerLocationDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView so the inflated views are attached before
        // listeners are set.
        init()
    }

    private fun init() {
        binding?.apply {
            tvLongitude.text = customer?.longitude
            tvLatitude.text = customer?.latitude
            btnCopy.setOnClickListener {
                CommonMethods.preventTwoClick(it)
                val clipboard: ClipboardManager =
                    context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // For latitude "12.9" and longitude "77.6" the clip text is "12.9,77.6"; a null
                // value is written as "null" by the string template.
                val clip =
                    ClipData.newPlainText("location", "${customer?.latitude},${customer?.longitude}")
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, "Copy", Toast.LENGTH_SHORT).show()
                dismissClick?.dismissFragment()
            }

            ivClose.setOnClickListener {
                dismissClick?.dismissFragment()
            }
        }
    }

    companion object {
        /**
         * Builds the dialog and stores the customer directly in the new instance's field.
         */
        fun newInstance(customer: Customer?): CustomerLocationDialogFragment {
            val customerLocationDialogFragment = CustomerLocationDialogFragment()
            customerLocationDialogFragment.customer = customer
            return customerLocationDialogFragment
        }
    }
}
