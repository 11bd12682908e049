/*
 * Shows an order dialog in a transparent, untitled window. It labels the order's client order id
 * as Zomato and shows a masked phone number that the user can tap to open the dialer. The number
 * comes from the ItemOutOfStockViewModel scoped to the hosting activity. That activity's view
 * model must therefore hold the number before the dialog is created; otherwise the label is empty
 * and the tap does nothing.
 */
package com.mitario.module.swiggy_reject_reason.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.mitario.databinding.ZomatoRejectOrLooseCustomerDialogBinding
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.swiggy_reject_reason.viewmodel.ItemOutOfStockViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class ZomatoRejectOrLooseCustomer(
    private val orderInfo: OrderInfo?,
    private val activity: FragmentActivity,
) : Dialog(activity) {
    private var binding: ZomatoRejectOrLooseCustomerDialogBinding? = null
    private var viewModel: ItemOutOfStockViewModel? = null
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setContentView, because Android rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = ZomatoRejectOrLooseCustomerDialogBinding.inflate(layoutInflater)
        binding?.root?.let { setContentView(it) }

        // Initialize ViewModel
        viewModel = ViewModelProvider(activity).get(ItemOutOfStockViewModel::class.java)

        // This runs last because it reads both the binding and the view model set above.
        init()
    }

    /**
     * With clientOrderId 123 the id reads (Zomato - 123); a null orderInfo renders as (Zomato -
     * null).
     */
    private fun init() {
        // Display order information
        binding?.tvOrderId?.text = "(Zomato - ${orderInfo?.clientOrderId})"
        
        // Display masked number
        binding?.tvMaskNumber?.text = viewModel?.getMaskedNumber()

        // Setup listeners
        binding?.ivClose?.setOnClickListener {
            dismiss()
        }

        binding?.llCtc?.setOnClickListener {
            // Open dialer with masked number
            val maskedNumber = viewModel?.getMaskedNumber()
            if (maskedNumber != null) {
                try {
                    val intent = Intent(Intent.ACTION_DIAL).apply {
                        // ACTION_DIAL only prefills the dialer with the tel: URI and the user
                        // still places the call, so no call permission is needed.
                        data = Uri.parse("tel:$maskedNumber")
                    }
                    // Catches the exception startActivity throws when no installed app handles
                    // dialing.
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
