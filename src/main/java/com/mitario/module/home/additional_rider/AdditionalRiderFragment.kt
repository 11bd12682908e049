/*
 * Dialog fragment that asks whether to request an extra rider for a pending order and sends that
 * request. On view creation it decodes the order's stored JSON. If that JSON already holds a
 * successful rider request, the dialog opens straight in its success state. Tapping yes shows a
 * progress overlay, calls riderReqApi with the client order id and observes the result. On success
 * it updates the UI, notifies the callback and shows a toast; otherwise it only shows a toast. The
 * order and callback live in plain fields set by newInstance, not in fragment arguments.
 */
package com.mitario.module.home.additional_rider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.mitario.R
import com.mitario.databinding.AdditionalRiderFragmentBinding
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfoConverter
import com.mitario.myutils.BaseFragmentDialog
import com.mitario.myutils.CommonMethods
import com.mitario.network.ApiCall

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdditionalRiderFragment : BaseFragmentDialog() {

    private var binding: AdditionalRiderFragmentBinding? = null
    private val viewModelJob = Job()
    /**
     * Main-thread scope tied to viewModelJob, so cancelling that job in onDestroy stops every
     * coroutine launched here.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    /**
     * Supplies both the orderJson checked on start and the clientOrderId sent to the API; if it is
     * null, the request goes out with a null id.
     */
    private var pendingOrderTable: OrderInfo? = null
    /**
     * Only the success branch of the API observer invokes this, always with true.
     */
    var additionRiderCallBack: AdditionalRiderCallBack? = null

    companion object {
        fun newInstance(
            pendingOrder: OrderInfo?,
            additionalRiderCallBack: AdditionalRiderCallBack
        ): AdditionalRiderFragment {
            val fragment = AdditionalRiderFragment()
            fragment.pendingOrderTable = pendingOrder
            fragment.additionRiderCallBack = additionalRiderCallBack
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Cancelled before super so pending coroutines do not keep running against a destroyed
        // fragment.
        viewModelJob.cancel()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding stays nullable, and every view access below uses safe calls.
        binding = AdditionalRiderFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A rider was already requested for this order: show the success state directly
        val orderDetail = OrderInnerInfoConverter().toOrderInfo(pendingOrderTable?.orderJson)
        // The comparison ignores case, and a null order detail or status gives false, so the
        // request form stays visible.
        if (orderDetail?.riderRequestRes?.status.equals(getString(R.string.success), true))
            setSuccessMessage()

        binding?.ivClose?.setOnClickListener {
            // Closing is delegated to the base dialog's dismissClick listener; nothing happens if
            // it is unset.
            dismissClick?.dismissFragment()
        }
        binding?.btnNo?.setOnClickListener {
            dismissClick?.dismissFragment()
        }
        binding?.btnYes?.setOnClickListener {
            CommonMethods.preventTwoClick(it)
            additionalRiderApiCall()
        }
    }

    private fun additionalRiderApiCall() {
        // The overlay stays up until the observer receives its first emission.
        binding?.progressFrame?.visibility = View.VISIBLE
        ApiCall.getInstance().riderReqApi(pendingOrderTable?.clientOrderId, requireContext())
            .observe(viewLifecycleOwner) {
                binding?.progressFrame?.visibility = View.GONE
                // A null response or a status other than success, case ignored, falls through to
                // the failure toast.
                if (it != null && it.status.contentEquals(getString(R.string.success), true)) {
                    // Runs on IO only to build the result object, then switches back to Main for
                    // the UI, callback and toast.
                    uiScope.launch(Dispatchers.IO) {
                        val riderReqRes = RiderRequestRes()
                        riderReqRes.status = it.status
                        riderReqRes.message = it.message
                        withContext(Dispatchers.Main) {
                            setSuccessMessage()
                            additionRiderCallBack?.onApiCallBack(true, riderReq = riderReqRes)
                        }
                        // The toast is shown after the callback, using the server message or a
                        // generic fallback.
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                requireContext(),
                                it.message ?: getString(R.string.something_went_wrong_text),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    // The dialog stays open with its buttons intact, so the user can retry.
                    Toast.makeText(
                        requireContext(),
                        it?.message ?: getString(R.string.something_went_wrong_text),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
    }

    /**
     * Called both on start and after a successful request; running it twice gives the same result.
     */
    internal fun setSuccessMessage() {
        binding?.tvInstruction?.text = getString(R.string.rider_success_message)
        binding?.tvInstruction?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.congratulations_green_color
            )
        )
        // TextView.setTextSize(float) interprets this value as sp.
        binding?.tvInstruction?.textSize = 16f
        binding?.tvInstructionMsg?.visibility = View.GONE
        binding?.btnYes?.visibility = View.GONE
        binding?.btnNo?.visibility = View.GONE
        binding?.view2?.visibility = View.GONE
    }
}
