/*
 * Shows a Zomato order's items so the user can mark which are out of stock, then rejects the order
 * through a callback and opens a follow-up dialog. The item list lives in an activity-scoped
 * ItemOutOfStockViewModel that the adapter's checkbox callback, the Proceed check and the reject
 * payload all read. Proceed first fetches a masked contact number and pin, and only a successful
 * reply leads on to the rejection. Build the dialog with newInstance so that orderInfo and
 * listener are set before onViewCreated runs.
 */
package com.mitario.module.swiggy_reject_reason.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.mitario.R
import com.mitario.databinding.ZomatoItemOutOfStockDialogBinding
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfoConverter
import com.mitario.module.home.zomato_phone.ZomatoGetPhoneReq
import com.mitario.module.swiggy_reject_reason.adapter.ZomatoItemOutOfStockAdapter
import com.mitario.module.swiggy_reject_reason.model.ExtraData
import com.mitario.module.swiggy_reject_reason.model.ItemOutOfStock
import com.mitario.module.swiggy_reject_reason.model.RejectReason
import com.mitario.module.swiggy_reject_reason.my_interfaces.ZomatoLooseCustomerCallBack
import com.mitario.module.swiggy_reject_reason.viewmodel.ItemOutOfStockViewModel
import com.mitario.myutils.BaseFragmentDialog
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.GlobalConstants
import com.mitario.network.ApiCall

class ZomatoItemOutOfStockDialogue : BaseFragmentDialog() {

    /**
     * Null outside the view's lifetime, so every use goes through safe calls and does nothing once
     * the view is gone.
     */
    private var binding: ZomatoItemOutOfStockDialogBinding? = null
    /**
     * Scoped to the hosting activity, so the item list, masked number and pin outlive this dialog.
     */
    private var viewModel: ItemOutOfStockViewModel? = null
    private var orderInfo: OrderInfo? = null
    private var listener: ZomatoLooseCustomerCallBack? = null
    private var adapter: ZomatoItemOutOfStockAdapter? = null

    companion object {

        /**
         * This is the only place that assigns orderInfo and listener.
         */
        fun newInstance(
            orderInfo: OrderInfo,
            listener: ZomatoLooseCustomerCallBack?,
        ): ZomatoItemOutOfStockDialogue {

            return ZomatoItemOutOfStockDialogue().apply {
                this.orderInfo = orderInfo
                this.listener = listener
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())
            .get(ItemOutOfStockViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ZomatoItemOutOfStockDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads the order's items first, because setAdapter reads getOrderItems().value and sets
        // no adapter while that value is still null.
        orderInfo?.let { viewModel?.getOrderItems(it) }
        binding?.llHeader?.tvOrderId?.text = "(zomato - ${orderInfo?.clientOrderId})"
        binding?.llHeader?.ivClose?.setOnClickListener {
            dismissClick?.dismissFragment()
        }
        binding?.btnCancel?.setOnClickListener { dismissClick?.dismissFragment() }

        // A visible progress bar means a number request is in flight, so a second click is ignored
        // until hideProgressBar runs.
        binding?.btnProceed?.setOnClickListener { button ->
            val outOfStock = viewModel?.getOrderItems()?.value?.filter { it.markOutOfStock }
            if (outOfStock.isNullOrEmpty()) {
                Toast.makeText(
                    requireContext(),
                    "No item selected as out of stock",
                    Toast.LENGTH_LONG
                ).show()
            } else if (binding?.progressBar?.visibility == View.GONE) {
                CommonMethods.preventTwoClick(button)
                maskedNumberApi()
            }
        }

        setAdapter()
    }

    private fun setAdapter() {
        binding?.rvItems?.layoutManager = LinearLayoutManager(requireActivity())
        adapter = viewModel?.getOrderItems()?.value?.let {
            ZomatoItemOutOfStockAdapter(requireContext(), it) { model, isChecked, position ->
                onMarkOutOfStock(model, isChecked, position)
            }
        }
        binding?.rvItems?.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Only the entry at position changes. A null isChecked keeps the current mark but still copies
     * availableIn. For example, position 2 with isChecked null updates only availableIn on item 2,
     * then row 2 is redrawn.
     */
    fun onMarkOutOfStock(model: ItemOutOfStock, isChecked: Boolean?, position: Int) {
        viewModel?.getOrderItems()?.value.let {
            it?.forEachIndexed { index, itemOutOfStock ->
                if (index == position) {
                    if (isChecked != null) itemOutOfStock.markOutOfStock = isChecked
                    itemOutOfStock.availableIn = model.availableIn
                }
            }
            adapter?.notifyItemChanged(position)
        }
    }

    /**
     * Sends the listener the reason id "-1", the first rejection reason (or a fallback text) and
     * ExtraData as JSON, then opens the reject-or-lose-customer dialog.
     */
    private fun navigateToRejectOrLooseCustomerDialog() {
        val extraData = ExtraData()
        extraData.moos = LinkedHashMap()

        viewModel?.getOrderItems()?.value?.filter { it.markOutOfStock }?.let { outOfStock ->
            if (outOfStock.isNotEmpty()) {
                // Comma-separated ids of the items marked out of stock
                val stringBuilder = StringBuilder("")
                // Item ids 12, 15 and 20 give "12,15,20", with no comma after the last id; the
                // string is stored under key "0". With nothing marked, moos stays an empty map.
                outOfStock.forEachIndexed { index, itemOutOfStock ->
                    if (index == outOfStock.size - 1) stringBuilder.append("${itemOutOfStock.id}")
                    else stringBuilder.append("${itemOutOfStock.id},")

                }
                extraData.moos?.put(0.toString(), stringBuilder.toString())
            }
        }

        listener?.zomatoRejectCallBack(
            "-1",
            RejectReason.getReasons(false)[0].reason ?: "Items out of stock",
            Gson().toJson(extraData)
        )

        try {
            val cmd = ZomatoRejectOrLooseCustomer(this@ZomatoItemOutOfStockDialogue.orderInfo, requireActivity())
            cmd.show()
            val window: Window? = cmd.window
            // Sizes the dialog to 90% of the display width, so a 1080 px screen gives 972 px. The
            // transparent background lets the layout's own shape show, and the soft-input mode
            // asks for the keyboard to be shown.
            window?.let {
                val displayMetrics = DisplayMetrics()
                window.windowManager.defaultDisplay.getMetrics(displayMetrics)
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                val displayWidth = displayMetrics.widthPixels
                val layoutParams = WindowManager.LayoutParams()
                layoutParams.copyFrom(window.attributes)
                val dialogWindowWidth = (displayWidth * 0.9f).toInt()
                layoutParams.width = dialogWindowWidth
                window.attributes = layoutParams
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            cmd.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the progress bar and disables both buttons until the response arrives, so the dialog
     * can't be closed or resubmitted mid-request.
     */
    private fun maskedNumberApi() {
        showProgressBar()
        binding?.btnProceed?.isEnabled = false
        binding?.btnCancel?.isEnabled = false

        val orderInnerInfoConverter = OrderInnerInfoConverter()
        val oInfo = orderInnerInfoConverter.toOrderInfo(orderInfo?.orderJson)

        val req = ZomatoGetPhoneReq().apply {
            this.orderId = this@ZomatoItemOutOfStockDialogue.orderInfo?.clientOrderId
            this.user_id = GlobalConstants.ZOMATO_USERID
            // If the stored orderJson yields no restaurant, an empty restaurant id is sent.
            this.client_restaurant_id = oInfo?.restaurant?.restID ?: ""
        }

        // Observed on the view's lifecycle, so the observer goes away with this dialog's view;
        // isVisible skips the UI work while hidden.
        ApiCall.getInstance().zomatoGetContactNumber(req).observe(viewLifecycleOwner) {
            if (isVisible) {
                hideProgressBar()
                binding?.btnProceed?.isEnabled = true
                binding?.btnCancel?.isEnabled = true
                // A null response only restores the UI. A success reply with no phone data stops
                // there too, without moving on to the rejection.
                if (it != null) {
                    if (it.status == "success") {
                        it.zomatoPhoneData?.let { data ->
                            viewModel?.setMaskedNumber(data.contactNumber)
                            viewModel?.setPin(data.code)
                            navigateToRejectOrLooseCustomerDialog()
                        }
                    } else {
                        // The server's message is shown when it has one; otherwise the generic
                        // string resource is used.
                        Toast.makeText(
                            requireContext(),
                            it.message ?: getString(R.string.something_went_wrong_text),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Progress-bar visibility doubles as the in-flight flag that the Proceed handler checks.
     */
    private fun showProgressBar() {
        binding?.progressBar?.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        binding?.progressBar?.visibility = View.GONE
    }

}
