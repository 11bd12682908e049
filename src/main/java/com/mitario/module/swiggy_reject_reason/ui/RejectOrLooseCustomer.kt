/*
 * Shows a dialog with the order's client ID, a masked customer number and a PIN, and lets the user
 * either dial that number or reject the order. It reads the number, the PIN and the order items
 * from an ItemOutOfStockViewModel scoped to the host activity, so those values must be filled
 * before the dialog is created. Rejecting collects the items flagged out of stock into a JSON
 * payload and hands it to the callback.
 */
package com.mitario.module.swiggy_reject_reason.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Window
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.mitario.R
import com.mitario.databinding.RejectOrLooseCustomerDialogBinding
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.swiggy_reject_reason.model.ExtraData
import com.mitario.module.swiggy_reject_reason.model.RejectReason
import com.mitario.module.swiggy_reject_reason.my_interfaces.SwiggyLooseCustomerCallBack
import com.mitario.module.swiggy_reject_reason.viewmodel.ItemOutOfStockViewModel
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.GlobalConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class RejectOrLooseCustomer(
    private val orderInfo: OrderInfo?,
    private val listener: SwiggyLooseCustomerCallBack?,
    private val activity: FragmentActivity
) : Dialog(activity) {

    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    private var binding: RejectOrLooseCustomerDialogBinding? = null
    private var viewModel: ItemOutOfStockViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title feature has to be requested before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = RejectOrLooseCustomerDialogBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Scoped to the activity rather than the dialog, so this is the same instance the
        // activity's other screens filled in.
        viewModel = ViewModelProvider(activity).get(ItemOutOfStockViewModel::class.java)
        init()
    }

    private fun init() {
        when (orderInfo?.userId) {

            // Only the TOING user ID gets the combined header; any other or null user ID falls to
            // the plain one.
            GlobalConstants.TOING_USERID -> {
                binding?.tvHeader?.text = activity.getString(R.string.text_toing_by_swiggy) + " - "
            }

            else -> {
                binding?.tvHeader?.text = activity.getString(R.string.text_swiggy) + " - "
            }
        }
        binding?.tvOrderId?.text = orderInfo?.clientOrderId
        binding?.tvMaskNumber?.text = viewModel?.maskedNumber
        binding?.tvNote?.apply {
            val note = "Please call on the above mentioned number and enter <b>" + "PIN - " + viewModel?.pin + "</b> to connect with the customer"
            // The two-argument fromHtml exists only from API 24; older devices use the
            // one-argument form.
            text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(note, Html.FROM_HTML_MODE_COMPACT)
            } else {
                Html.fromHtml(note)
            }
        }
        binding?.ivClose?.setOnClickListener { dismiss() }
        binding?.btnRejectOrLooseCustomer?.setOnClickListener {
            CommonMethods.preventTwoClick(it)
            val extraData = ExtraData()
            // An insertion-ordered map keeps the JSON in the list's order, e.g. marked items A and
            // C with B unmarked give moos {A.id: A.availableIn, C.id: C.availableIn}; with none
            // marked it stays empty.
            extraData.moos = linkedMapOf()
            viewModel?.orderItems?.value?.filter { it.markOutOfStock }?.run {
                if (isNotEmpty())
                    for (outOfStockItem in this) extraData.moos?.put(
                        outOfStockItem.id, outOfStockItem.availableIn
                    )
            }
            val extraDataJson = Gson().toJson(extraData)
            // The first reason from getReasons(false) is sent, or the fixed text if that reason is
            // null.
            listener?.swiggyRejectCallBack(
                "-1", RejectReason.getReasons(false).get(0).reason ?: "Items out of stock",extraDataJson
            )
            dismiss()
        }
        binding?.llCtc?.setOnClickListener {
            viewModel?.maskedNumber?.let {
                try {
                    // ACTION_DIAL only pre-fills the dialer, so no call permission is needed; a
                    // missing dialer app is caught and logged.
                    Intent("android.intent.action.DIAL").apply {
                        data = Uri.parse("tel:$it")
                        context.startActivity(this)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }
}
