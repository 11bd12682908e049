/*
 * Shows a dialog where the user picks one reason for rejecting an order and reports it through a
 * callback. newInstance stores the order and listener, and onCreate takes a view model scoped to
 * the activity. onViewCreated fills the header, wires the buttons and builds the reason list.
 * Tapping a row rewrites the isSelected flags on the view model's reason objects and redraws the
 * list. Submit reads those flags back and acts on the first selected reason: it opens the
 * out-of-stock sheet, calls the listener with or without extra JSON, or just closes.
 */
package com.mitario.module.swiggy_reject_reason.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.mitario.R
import com.mitario.databinding.SwiggyRejectReasonDailogBinding
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfoConverter
import com.mitario.module.swiggy_reject_reason.SwiggyRejectReasonsViewModel
import com.mitario.module.swiggy_reject_reason.adapter.SwiggyRejectAdapter
import com.mitario.module.swiggy_reject_reason.model.ExtraData
import com.mitario.module.swiggy_reject_reason.model.RejectReason
import com.mitario.module.swiggy_reject_reason.my_interfaces.SwiggyLooseCustomerCallBack
import com.mitario.myutils.BaseFragmentDialog
import com.mitario.myutils.BottomSheetCommon
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.GlobalConstants

class SwiggyRejectReasonDialogueFragment : BaseFragmentDialog() {

    private var binding: SwiggyRejectReasonDailogBinding? = null
    private var orderInfo: OrderInfo? = null
    private var listener: SwiggyLooseCustomerCallBack? = null
    private var viewModel: SwiggyRejectReasonsViewModel? = null
    private var adapter: SwiggyRejectAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity rather than to this dialog, so the same view model instance is
        // returned to any other caller using this activity's provider.
        viewModel = ViewModelProvider(requireActivity())[SwiggyRejectReasonsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = SwiggyRejectReasonDailogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null orderInfo fails the userId comparison, so the plain label is shown.
        binding?.llHeader?.tvHeader?.text =
            if (orderInfo?.userId == GlobalConstants.TOING_USERID) {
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
        binding?.btnSubmit?.setOnClickListener {
            // Null when the view model or its list value is null; an empty list means nothing was
            // picked and triggers the toast.
            val reason = viewModel?.reasons?.value?.filter { it.isSelected }
            if (reason?.isEmpty() == true) {
                Toast.makeText(requireContext(), "No reason selected", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            CommonMethods.preventTwoClick(it)
            when {
                // Reasons not loaded yet: only close the dialog
                reason == null -> Unit
                // The tap handler in setAdapter marks only rows equal to the tapped one as
                // selected, so index 0 is normally that row. This path returns early because
                // navigateToMarkItemOutOfStock dismisses the dialog itself.
                reason[0].reasonId == 1 -> {
                    navigateToMarkItemOutOfStock()
                    return@setOnClickListener
                }
                // For ITEMS_OUT_OF_STOCK with any other id, no callback is made and the dialog
                // just closes.
                reason[0].reason_code == RejectReason.Reasons.ITEMS_OUT_OF_STOCK ||
                        reason[0].reason_code == RejectReason.Reasons.CUSTOMER_OUTSIDE_DELIVERY_RADIUS -> {
                    if (reason[0].reason_code == RejectReason.Reasons.CUSTOMER_OUTSIDE_DELIVERY_RADIUS) {
                        listener?.swiggyRejectCallBack("-1", reason[0].reason ?: "", null)
                    }
                }
                else -> {
                    // Every other reason sends its availableIn value, or an empty string,
                    // serialized as JSON in the third argument.
                    val extraDataClass = ExtraData(
                        availableAt = reason[0].availableIn ?: ""
                    )
                    listener?.swiggyRejectCallBack(
                        "-1",
                        reason[0].reason ?: "",
                        Gson().toJson(extraDataClass)
                    )
                }
            }
            // Reached on every path except an empty selection and reasonId 1.
            dismissClick?.dismissFragment()
        }
        setAdapter()
    }

    /**
     * Parses the stored order JSON to decide delivery: only the string "1" counts as delivery, and
     * a missing order gives false.
     */
    private fun setAdapter() {
        val converter = OrderInnerInfoConverter()
        val orderDetailsFromApi = converter.toOrderInfo(orderInfo?.orderJson)
        val isDelivery = orderDetailsFromApi?.order?.enableDelivery == "1"
        viewModel?.getRejectReasons(isDelivery)
        binding?.rvReasons?.layoutManager = LinearLayoutManager(requireActivity())
        // The adapter is only built if the view model already holds a list at this moment;
        // otherwise the list view gets a null adapter.
        adapter = viewModel?.reasons?.value?.let {
            SwiggyRejectAdapter(
                it,
                requireContext()
            ) { reason, availableAt ->
                viewModel?.reasons?.value?.forEach { reason2 ->
                    reason2.isSelected = reason2 == reason
                    // The available-in input appears only on the selected row, and never for the
                    // two reasons that need no time.
                    reason2.showAvailableInView =
                        reason2.isSelected &&
                                reason.reason_code != RejectReason.Reasons.CUSTOMER_OUTSIDE_DELIVERY_RADIUS &&
                                reason.reason_code !=  RejectReason.Reasons.ITEMS_OUT_OF_STOCK
                    if (availableAt && reason2 == reason)
                        reason2.availableIn = reason.availableIn
                }
                // A full redraw is needed because every row's flags may have changed, not just the
                // tapped one.
                adapter?.notifyDataSetChanged()
            }
        }
        binding?.rvReasons?.adapter = adapter
    }

    //For item Out of stock
    private fun navigateToMarkItemOutOfStock() {
        val itemOutOfStockDialogueFragment =
            orderInfo?.let { ItemOutOfStockDialogue.newInstance(it, listener) }
        val bottomSheetConfirmation = itemOutOfStockDialogueFragment?.let {
            BottomSheetCommon(it)
        }
        // Shown on the activity's fragment manager rather than this dialog's child manager.
        bottomSheetConfirmation?.show(
            requireActivity().supportFragmentManager,
            bottomSheetConfirmation.tag
        )
        dismissClick?.dismissFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later binding?. calls become no-ops once the view is gone.
        binding = null
    }

    companion object {
        /**
         * Sets the fields directly on the new instance, so orderInfo and listener are in place
         * before onViewCreated reads them.
         */
        fun newInstance(orderInfo: OrderInfo, listener: SwiggyLooseCustomerCallBack?) =
            SwiggyRejectReasonDialogueFragment().apply {
                this.orderInfo = orderInfo
                this.listener = listener
            }
    }
}
