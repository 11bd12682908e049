/*
 * Shows an order's items as a checklist where the user marks items out of stock and sets when they
 * will be available again, then fetches a masked contact number and PIN before opening a
 * reject-or-lose-customer dialog. newInstance stores the order and callback, and onCreate obtains
 * an activity-scoped view model. onViewCreated asks that view model to load the items, fills the
 * header, wires the buttons and builds the adapter from the current item list. Checkbox callbacks
 * edit that shared list in place. Proceed filters the list, and a successful phone response stores
 * the number and PIN in the view model before the next dialog opens.
 */
package com.mitario.module.swiggy_reject_reason.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mitario.R
import com.mitario.databinding.ItemOutOfStockDialogBinding
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfoConverter
import com.mitario.module.home.zomato_phone.ZomatoGetPhoneReq
import com.mitario.module.swiggy_reject_reason.adapter.ItemOutOfStockAdapter
import com.mitario.module.swiggy_reject_reason.model.ItemOutOfStock
import com.mitario.module.swiggy_reject_reason.my_interfaces.SwiggyLooseCustomerCallBack
import com.mitario.module.swiggy_reject_reason.viewmodel.ItemOutOfStockViewModel
import com.mitario.myutils.BaseFragmentDialog
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.GlobalConstants
import com.mitario.network.ApiCall

class ItemOutOfStockDialogue : BaseFragmentDialog() {
    private var orderInfo : OrderInfo ?= null
    private var viewModel : ItemOutOfStockViewModel ?= null
    private var binding : ItemOutOfStockDialogBinding ?= null
    private var adapter : ItemOutOfStockAdapter ?= null
    private var listener: SwiggyLooseCustomerCallBack? = null

    companion object {
        fun newInstance(orderInfo: OrderInfo, listener: SwiggyLooseCustomerCallBack?): ItemOutOfStockDialogue {
            val dialogue = ItemOutOfStockDialogue()
            dialogue.orderInfo = orderInfo
            dialogue.listener = listener
            return dialogue
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this instance and its orderItems outlive the dialog and are
        // the same object other fragments of that activity receive.
        viewModel = ViewModelProvider(requireActivity())[ItemOutOfStockViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ItemOutOfStockDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Items are requested only when an order was supplied.
        orderInfo?.let{ viewModel?.getOrderItems(it)}
        // The header label depends on whether the order's userId equals TOING_USERID. The order id
        // goes in a separate view, so the label ends with " - ".
        binding?.llHeader?.tvHeader?.text = if(orderInfo?.userId == GlobalConstants.TOING_USERID) {
            requireContext().getString(R.string.text_toing_by_swiggy) + " - "
        } else {
            requireContext().getString(R.string.text_swiggy) + " - "
        }
        binding?.llHeader?.tvOrderId?.text = orderInfo?.clientOrderId
        binding?.llHeader?.ivClose?.setOnClickListener {
            dismissClick?.dismissFragment()
        }
        binding?.btnCancel?.setOnClickListener {
            dismissClick?.dismissFragment()
        }
        binding?.btnProceed?.setOnClickListener{
            // At least one item must be marked out of stock before proceeding
            val list = viewModel?.orderItems?.value?.filter { it.markOutOfStock }
            if(list.isNullOrEmpty()) {
                Toast.makeText(requireContext(), "No item selected as out of stock", Toast.LENGTH_LONG).show()
            } else {
                // Blocks a second tap so that only one phone request starts.
                CommonMethods.preventTwoClick(it)
                maskedNumberApi()
            }
        }
        setAdapter()
    }

    private fun setAdapter() {
        binding?.rvItems?.layoutManager = LinearLayoutManager(requireActivity())
        // Reads the list once, with no observer. If orderItems has no value when this runs,
        // adapter stays null and the list is empty.
        adapter = viewModel?.orderItems?.value?.let {
            ItemOutOfStockAdapter(requireContext(), it) { model, isChecked, position ->
                onMarkOutOfStock(model, isChecked, position)
            }
        }
        binding?.rvItems?.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // All binding access is null-safe, so clearing it here drops view references without later
        // calls crashing.
        binding = null
    }

    private fun onMarkOutOfStock(model: ItemOutOfStock, isChecked: Boolean?, position: Int) {
        // Finds the entry at position and mutates it in place. A null isChecked keeps the old flag
        // but still copies availableIn. A position outside the list changes nothing, yet the
        // refresh below still runs.
        viewModel?.orderItems?.value?.forEachIndexed { index, itemOutOfStock ->
            if (index == position) {
                isChecked?.let { itemOutOfStock.markOutOfStock = it }
                itemOutOfStock.availableIn = model.availableIn
            }
        }
        adapter?.notifyItemChanged(position)
    }

    private fun navigateToRejectOrLooseCustomerDialog() {
        // This dialog is dismissed first, and only then is the follow-up dialog built with the
        // same order, listener and activity.
        dismissClick?.dismissFragment()
        try {
            val rejectOrLooseCustomer = RejectOrLooseCustomer(orderInfo, listener, requireActivity())
            rejectOrLooseCustomer.show()
            val window = rejectOrLooseCustomer.window
            if (window != null) {
                val metrics = DisplayMetrics()
                window.windowManager.defaultDisplay.getMetrics(metrics)
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                val width = metrics.widthPixels
                val layoutParams = WindowManager.LayoutParams()
                layoutParams.copyFrom(window.attributes)
                // The width is 90% of the display, so a 1080 px wide screen gives 972 px.
                layoutParams.width = (width * 0.90f).toInt()
                window.attributes = layoutParams
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            rejectOrLooseCustomer.show()
        } catch (_: Exception) {
        }
    }

    private fun maskedNumberApi() {
        val req = ZomatoGetPhoneReq()
        // The restaurant id is parsed from the stored order JSON and falls back to an empty string
        // when either the parse or the restaurant is missing.
        val info = OrderInnerInfoConverter().toOrderInfo(orderInfo?.orderJson)
        req.orderId = orderInfo?.clientOrderId
        req.user_id = GlobalConstants.ZOMATO_USERID
        req.client_restaurant_id = info?.restaurant?.restID ?: ""
        // The observer is tied to the view lifecycle, so it stops receiving results once the view
        // is destroyed.
        ApiCall.getInstance().zomatoContactNumber(req).observe(viewLifecycleOwner) { res ->
            res?.let {
                // Only an exact "success" status proceeds. A success with null zomatoPhoneData
                // neither navigates nor shows a toast. Any other status shows the server message,
                // or a generic text when that message is null.
                if (it.status == "success") {
                    it.zomatoPhoneData?.let { data ->
                        viewModel?.setMaskedNumber(data.contactNumber)
                        viewModel?.setPin(data.code)
                        navigateToRejectOrLooseCustomerDialog()
                    }
                } else Toast.makeText(requireContext(), it.message ?: getString(R.string.something_went_wrong_text), Toast.LENGTH_LONG).show()
            }
        }
    }
}
