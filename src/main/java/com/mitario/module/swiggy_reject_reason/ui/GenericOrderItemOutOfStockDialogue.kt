/*
 * Shows the items of one order in a dialog, lets the user tick items as out of stock, sends a
 * mark-out-of-stock request and closes on success. The item list lives in an activity-scoped
 * ItemOutOfStockViewModel. onCreate must obtain it before onViewCreated loads the items and
 * setAdapter hands that same list to the adapter. onMarkOutOfStock then writes each tick back into
 * it by position. Proceed builds the request from the ticked adapter rows, orderInfo, the parsed
 * order JSON and the all-platform checkbox. On an error response the buttons come back and an
 * error dialog shows; on success the listener is called and the dialog dismisses.
 */
package com.mitario.module.swiggy_reject_reason.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mitario.databinding.GenericOrderItemOutOfStockDialogBinding
import com.mitario.module.home.markoutofstock.pojo.GenericOrderMarkOutOfStockReq
import com.mitario.module.home.markoutofstock.pojo.MarkOutOfStockItem
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfoConverter
import com.mitario.module.swiggy_reject_reason.adapter.GenericOrderItemOutOfStockAdapter
import com.mitario.module.swiggy_reject_reason.model.ItemOutOfStock
import com.mitario.module.swiggy_reject_reason.my_interfaces.GenericOrderLooseCustomerCallBack
import com.mitario.module.swiggy_reject_reason.viewmodel.ItemOutOfStockViewModel
import com.mitario.myutils.BaseFragmentDialog
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.MyUtils
import com.mitario.network.ApiCall

class GenericOrderItemOutOfStockDialogue : BaseFragmentDialog() {

    /**
     * Non-null only between onCreateView and onDestroyView, which is why every access is
     * null-safe.
     */
    private var binding: GenericOrderItemOutOfStockDialogBinding? = null
    /**
     * orderInfo and listener are plain fields set only by newInstance; every use tolerates null.
     */
    private var orderInfo: OrderInfo? = null
    private var adapter: GenericOrderItemOutOfStockAdapter? = null
    private var viewModel: ItemOutOfStockViewModel? = null
    private var listener: GenericOrderLooseCustomerCallBack? = null

    companion object {
        fun newInstance(
            orderInfo: OrderInfo,
            listener: GenericOrderLooseCustomerCallBack?
        ): GenericOrderItemOutOfStockDialogue {
            return GenericOrderItemOutOfStockDialogue().apply {
                this.orderInfo = orderInfo
                this.listener = listener
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the item list outlives this dialog and is shared with other
        // users of the same activity's ViewModel.
        viewModel = ViewModelProvider(requireActivity()).get(ItemOutOfStockViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return GenericOrderItemOutOfStockDialogBinding.inflate(inflater, container, false)
            .also { b -> binding = b }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the ViewModel's item list for this order; skipped entirely when orderInfo is null.
        orderInfo?.let { viewModel?.getOrderItems(it) }
        // Renders e.g. "(userName - clientOrderId)"; a null field prints as the text null.
        binding?.llHeader?.tvOrderId?.text = "(${orderInfo?.userName} - ${orderInfo?.clientOrderId})"
        binding?.llHeader?.ivClose?.setOnClickListener { dismissClick?.dismissFragment() }

        binding?.btnCancel?.setOnClickListener {
            dismissClick?.dismissFragment()
        }
        binding?.btnProceed?.setOnClickListener {
            // Also taken when the list itself is null, so Proceed never sends an empty request.
            if (viewModel?.getOrderItems()?.value?.filter { it.markOutOfStock }.isNullOrEmpty()) {
                Toast.makeText(requireContext(), "No item selected as out of stock", Toast.LENGTH_LONG).show()
            } else if (binding?.progressBar?.visibility == View.GONE) {
                CommonMethods.preventTwoClick(it)
                genericMarkOutOfStockApi()
            }
        }

        setAdapter()
    }

    private fun genericMarkOutOfStockApi() {
        showProgressBar()
        // Both buttons stay disabled until the error branch re-enables them; success dismisses
        // instead.
        binding?.btnProceed?.isEnabled = false
        binding?.btnCancel?.isEnabled = false
        val orderInnerInfoConverter = OrderInnerInfoConverter()
        // The restaurant id is taken from the parsed order JSON, not from OrderInfo.
        val orderInnerInfo = orderInnerInfoConverter.toOrderInfo(orderInfo?.orderJson)

        val tpOutOfStock = binding?.cbMarkOutStockAllPlatform?.isChecked

        val genericOrderMarkOutOfStockReq = GenericOrderMarkOutOfStockReq().apply {
            clientOrderId = orderInfo?.clientOrderId
            menuTriggerFor = orderInfo?.userId
            // Only ticked rows are sent, each with itemInStock "0" and parentItemId "0".
            markOutOfStockItems = adapter?.getData()?.filter { it.markOutOfStock }?.map {
                MarkOutOfStockItem().apply {
                    itemId = it.id
                    itemInStock = "0"
                    parentItemId = "0"
                }
            } as java.util.ArrayList<MarkOutOfStockItem>? ?: java.util.ArrayList()
            // An empty string is sent when the order JSON yields no restaurant.
            clientRestaurantId = orderInnerInfo?.restaurant?.restID ?: ""
            pendingOrderId = orderInfo?.id
            pendingOrderStatus = orderInfo?.status
            // "1" marks the items out of stock on all platforms
            allTpOutoffStock = if (tpOutOfStock == true) "1" else "2"
            rejectOrderReason = "Items out of stock"
        }

        ApiCall.getInstance().genericOrderMarkOutOfStock(genericOrderMarkOutOfStockReq)
            .observe(requireActivity()) {
                // A null response is ignored.
                if (it != null) {
                    // A non-empty error string means failure; a null or empty error is treated as
                    // success.
                    if (it.error?.isNotEmpty() == true) {
                        hideProgressBar()
                        binding?.btnProceed?.isEnabled = true
                        binding?.btnCancel?.isEnabled = true
                        activity?.let { a -> MyUtils.showCommonDialog(a, "Error", it.error!!, "OK") }
                    } else {
                        // The listener is notified before the dialog dismisses.
                        listener?.genericOrderRejectCallBack()
                        dismissClick?.dismissFragment()
                    }
                }
            }
    }

    private fun setAdapter() {
        binding?.rvItems?.layoutManager = LinearLayoutManager(requireActivity())
        // The adapter receives the ViewModel's list itself, so ticks written by onMarkOutOfStock
        // show after notifyItemChanged. The adapter stays null if the list has no value yet.
        adapter = viewModel?.let { it.getOrderItems().value?.let { it1 ->
            GenericOrderItemOutOfStockAdapter(
                requireContext(), it1, ::onMarkOutOfStock)
        } }
        binding?.rvItems?.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so no view is held after destruction.
        binding = null
    }

    /**
     * Adapter callback for the row at pos. A null isMarkOutOfStock leaves the tick unchanged,
     * while availableIn is always copied. For example, pos 2 with true ticks the third item and
     * copies its availableIn.
     */
    fun onMarkOutOfStock(outOfStockModel: ItemOutOfStock, isMarkOutOfStock: Boolean?, pos: Int) {
        viewModel?.getOrderItems()?.value?.forEachIndexed { index, itemOutOfStock ->
            if (index == pos) {
                isMarkOutOfStock?.let { itemOutOfStock.markOutOfStock = it }
                itemOutOfStock.availableIn = outOfStockModel.availableIn
            }
        }
        // Called even when pos matched no item.
        adapter?.notifyItemChanged(pos)
    }

    private fun showProgressBar() {
        // Visibility of this bar is the in-flight flag checked by Proceed.
        binding?.progressBar?.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        binding?.progressBar?.visibility = View.GONE
    }

}
