/*
 * Runs a multi-step dialog that rejects one online order. Step 1 offers to start preparing or to
 * reject. Step 2 picks a reason from a string array. Steps 3 and 4 handle "Kitchen is Full" and
 * "Items out of stock", and step 5 shows a note after rejection. The fields pos, cancelReason,
 * updatedDateTime and selectedDateTime carry the user's choices between steps, and an
 * activity-scoped view model holds the order items and the fetched contact number. Every rejection
 * ends in updatePendingOrderStatus. For some reasons a store-status update or a contact-number
 * request runs first, and its response decides how the rejection is sent.
 */
package com.mitario.module.zomato_reject_reason

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.mitario.MyApplication
import com.mitario.R
import com.mitario.databinding.DialogRejectOrderBinding
import com.mitario.module.home.OnlineOrderAdapter
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfoConverter
import com.mitario.module.home.pojo.updateorder.UpdateMitaRioReq
import com.mitario.module.home.zomato_phone.ZomatoGetPhoneReq
import com.mitario.module.swiggy_reject_reason.adapter.ZomatoItemOutOfStockAdapter
import com.mitario.module.swiggy_reject_reason.model.ExtraData
import com.mitario.module.swiggy_reject_reason.model.ItemOutOfStock
import com.mitario.module.swiggy_reject_reason.model.RejectReason
import com.mitario.module.swiggy_reject_reason.viewmodel.ItemOutOfStockViewModel
import com.mitario.module.zomato_reject_reason.adapter.OnRejectReasonSelectedListener
import com.mitario.module.zomato_reject_reason.adapter.RejectReasonAdapter
import com.mitario.myutils.BaseFragmentDialog
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.MyPreference
import com.mitario.network.ApiCall
import com.mitario.third_party_store_status.StoreStatusUpdateReq
import java.util.Calendar

/**
 * The order is addressed by position in the calling list, so onAccept reports back the same row.
 * The listener receives the rejection result once the server confirms it.
 */
class RejectOrderDialog(
    var position: Int,
    var orderInfo: OrderInfo,
    var onlineOrderListener: OnlineOrderAdapter.IOrderItemListener,
    var listener: OnReject
) : BaseFragmentDialog() {

    /**
     * Set in onCreateView. Every view access goes through safe calls, so callbacks that arrive
     * without a view do nothing rather than crash.
     */
    private var binding: DialogRejectOrderBinding? = null

    private lateinit var mAdapter: ZomatoItemOutOfStockAdapter
    /**
     * Scoped to the activity, so the order items, maskedNumber and pin outlive this dialog and are
     * shared with anything else in that activity that asks for the same view model.
     */
    private val mViewModel by lazy {
        ViewModelProvider(requireActivity())[ItemOutOfStockViewModel::class.java]
    }

    private lateinit var rejectReasonArray: Array<String>
    /**
     * -1 means no reason is chosen, and the reject handlers return early on it. init sets 0, so
     * the first reason is active from the start.
     */
    private var pos = -1
    private var onlineOrderType: String? = null
    /**
     * Holds the exact label of the chosen reason, or stays empty when the free-text row is chosen.
     * The when blocks below compare it against literal labels, so the string-array entries must
     * match them character for character.
     */
    private var cancelReason = ""
    /**
     * Holds the closure end time as text. Both pickers parse it back into selectedDateTime and,
     * after a valid pick, rewrite it in yyyy-MM-dd HH:mm:ss form. A rejected pick leaves it
     * unchanged.
     */
    var updatedDateTime = CommonMethods.getCurrentDateTime()
        get()  {
            return field
        }
        set(value) {
            field = value
        }
    /**
     * Holds the chosen specific date and time as a calendar, and rejectOrderForOutLetClosed
     * validates it. It is refreshed from updatedDateTime only when a picker opens. Until then it
     * keeps the moment the dialog was constructed, which is already past by the time reject is
     * pressed.
     */
    val selectedDateTime: Calendar = Calendar.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the inflated root to the fragment machinery.
        binding = DialogRejectOrderBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Order matters here. init makes step 1 visible before setTitleBasedOnStep derives the title
     * from visibility, and init starts the item load that observeChanges then listens for.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setTitleBasedOnStep()
        setOutLetClosedView()
        observeChanges()
        onClickListener()
    }

    private fun init() {
        setViewBasedOnStep(1)
        onlineOrderType = orderInfo.userId
        // Starts loading this order's items into the view model. The list reaches the screen
        // through the observer in observeChanges.
        mViewModel.getOrderItems(orderInfo)
        val body = OrderInnerInfoConverter().toOrderInfo(orderInfo.orderJson)
        // An enableDelivery of exactly "0" selects the first array. Any other value, including a
        // null parse result, selects the second.
        rejectReasonArray =
            if (body?.order?.enableDelivery == "0") {
                requireContext().resources.getStringArray(R.array.rejectReasonArrayZomatoForEnableDelivery0)
            } else {
                requireContext().resources.getStringArray(R.array.rejectReasonArrayZomatoForEnableDelivery1)
            }
        pos = 0
        // Preselecting index 0 lets the reject button work without the user touching the list.
        cancelReason = rejectReasonArray[pos]
        binding?.rvReason?.adapter =
            RejectReasonAdapter(rejectReasonArray,
                object : OnRejectReasonSelectedListener {
                    override fun onRejectReasonSelected(position: Int, reason: String) {
                        pos = position
                        binding?.tvReasonError?.visibility = View.GONE
                        // The last row counts as a free-text reason for every user type except the
                        // two excluded ones. For example, with six reasons itemCount is 6 and
                        // adapterPosition is 5, so tapping row 5 shows the edit field and clears
                        // cancelReason, and rejectOrder then reads the typed text instead. For the
                        // two excluded types the last row is an ordinary label.
                        val adapterPosition: Int =
                            (binding?.rvReason?.adapter?.itemCount ?: 0) - 1
                        if (position == adapterPosition && onlineOrderType != GlobalConstants.ZOMATO_USERID && onlineOrderType != GlobalConstants.AMAZONPAY_USERID) {
                            binding?.etEnterRejectReason?.visibility = View.VISIBLE
                            cancelReason = ""
                        } else {
                            binding?.etEnterRejectReason?.visibility = View.GONE
                            cancelReason = rejectReasonArray[position]
                        }
                        // Only "Outlet Closed" reveals the controls for how long the outlet stays
                        // closed.
                        if (cancelReason.isNotEmpty() && cancelReason == "Outlet Closed") {
                            binding?.llOutletClosed?.visibility = View.VISIBLE
                        } else {
                            binding?.llOutletClosed?.visibility = View.GONE
                        }
                    }
                })
    }

    /**
     * Shows the stored date and time, then wires the four duration options. Each option clears the
     * other three by hand, so after a click exactly one is checked, and only the specific-date
     * option reveals the date and time row.
     */
    private fun setOutLetClosedView() {
        binding?.tvDate?.text = CommonMethods.getDateTime(updatedDateTime, "dd MMM yyyy")
        binding?.tvTime?.text = CommonMethods.getDateTime(updatedDateTime, "h:mm:ss a")
        binding?.rbInThirtyMin?.setOnClickListener {
            binding?.rbInThirtyMin?.isChecked = true

            binding?.rbInOneHour?.isChecked = false
            binding?.rbInTwoHour?.isChecked = false
            binding?.rbSpecificDate?.isChecked = false
            binding?.llSpecificDate?.visibility = View.GONE
        }
        binding?.rbInOneHour?.setOnClickListener {
            binding?.rbInOneHour?.isChecked = true

            binding?.rbInThirtyMin?.isChecked = false
            binding?.rbInTwoHour?.isChecked = false
            binding?.rbSpecificDate?.isChecked = false
            binding?.llSpecificDate?.visibility = View.GONE
        }
        binding?.rbInTwoHour?.setOnClickListener {
            binding?.rbInTwoHour?.isChecked = true

            binding?.rbInOneHour?.isChecked = false
            binding?.rbInThirtyMin?.isChecked = false
            binding?.rbSpecificDate?.isChecked = false
            binding?.llSpecificDate?.visibility = View.GONE
        }
        binding?.rbSpecificDate?.setOnClickListener {
            binding?.rbSpecificDate?.isChecked = true

            binding?.rbInOneHour?.isChecked = false
            binding?.rbInTwoHour?.isChecked = false
            binding?.rbInThirtyMin?.isChecked = false
            binding?.llSpecificDate?.visibility = View.VISIBLE
        }
        binding?.ivDatePicker?.setOnClickListener {
            onSelectDate()
        }
        binding?.ivTimePicker?.setOnClickListener {
            onSelectTime()
        }
    }

    /**
     * The picker starts from the last accepted value. The date listener changes only year, month
     * and day, so the stored hour, minute and second are kept. minDate blocks earlier days, but a
     * same-day choice can still land in the past. For example, with a stored 10:00 and a current
     * time of 11:00, picking today fails the check. current is captured when the picker opens, not
     * when it is confirmed.
     */
    private fun onSelectDate() {
        val current: Calendar = Calendar.getInstance()
        selectedDateTime.time = CommonMethods.covertStringToDate(updatedDateTime)
        val listener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            selectedDateTime[year, month] = day
            // On failure, selectedDateTime already holds the past value while updatedDateTime
            // keeps the old one.
            if (selectedDateTime.timeInMillis < current.timeInMillis) {
                Toast.makeText(requireContext(),
                    "Please select a date or time later than or equal to the current time.",
                    Toast.LENGTH_SHORT).show()
                return@OnDateSetListener
            }
            updatedDateTime = CommonMethods.getDateTimefromTimeDate(
                CommonMethods.convertDate(selectedDateTime.timeInMillis),
                "yyyy-MM-dd HH:mm:ss")
            binding?.tvDate?.text = CommonMethods.getDateTime(updatedDateTime, "dd MMM yyyy")
            binding?.tvTime?.text = CommonMethods.getDateTime(updatedDateTime, "h:mm:ss a")
        }
        val datePickerDialog = DatePickerDialog(
            requireActivity(),
            listener,
            selectedDateTime[Calendar.YEAR], selectedDateTime[Calendar.MONTH],
            selectedDateTime[Calendar.DAY_OF_MONTH])
        // Uses the current moment as the earliest selectable day.
        datePickerDialog.datePicker.minDate = Calendar.getInstance().time.time
        datePickerDialog.show()
    }

    /**
     * Only hour and minute change, so the date and seconds come from the stored value. The picker
     * opens at the current clock time in 12-hour mode, not at the stored time. A time earlier than
     * now, for example 09:30 on today's date when it is already 11:00, is refused with a toast.
     */
    private fun onSelectTime() {
        val current = Calendar.getInstance()
        selectedDateTime.time = CommonMethods.covertStringToDate(updatedDateTime)
        TimePickerDialog(requireActivity(), { _, hour, minute ->
            selectedDateTime[Calendar.HOUR_OF_DAY] = hour
            selectedDateTime[Calendar.MINUTE] = minute
            if (selectedDateTime.timeInMillis < current.timeInMillis) {
                Toast.makeText(requireContext(),
                    "Please select a date or time later than or equal to the current time.",
                    Toast.LENGTH_SHORT).show()
                return@TimePickerDialog
            }
            updatedDateTime = CommonMethods.getDateTimefromTimeDate(
                CommonMethods.convertDate(selectedDateTime.timeInMillis),
                "yyyy-MM-dd HH:mm:ss")
            binding?.tvDate?.text = CommonMethods.getDateTime(updatedDateTime, "dd MMM yyyy")
            binding?.tvTime?.text = CommonMethods.getDateTime(updatedDateTime, "h:mm:ss a")
        }, current[Calendar.HOUR_OF_DAY], current[Calendar.MINUTE], false).show()
    }

    /**
     * Wires every step's navigation and action buttons. Back buttons move one step down, and
     * reject buttons route by cancelReason.
     */
    private fun onClickListener() {
        // Set Listener on Close
        binding?.imgClose?.setOnClickListener {
            dismissClick?.dismissFragment()
        }
        // Set Listener on Start Preparing
        binding?.btnStartPreparing?.setOnClickListener {
            dismissClick?.dismissFragment()
            // orderInfo.status must be non-null here. Accepting is forwarded only for accepted,
            // pending or rejected orders, and the dialog is dismissed in every case.
            if (orderInfo.status!! == GlobalConstants.ACCEPTED_ORDER_FLAG || orderInfo.status!! == GlobalConstants.PENDING_ORDER_FLAG || orderInfo.status!! == GlobalConstants.REJECTED_ORDER_FLAG) {
                onlineOrderListener.onAccept(orderInfo, position)
            }
        }
        // Set Listener on Back Step2
        binding?.btnBackStep2?.setOnClickListener {
            setViewBasedOnStep(1)
        }
        // Set Listener on Back Step3
        binding?.btnBackStep3?.setOnClickListener {
            setViewBasedOnStep(2)
        }
        // Set Listener on Back Step4
        binding?.btnBackStep4?.setOnClickListener {
            setViewBasedOnStep(3)
        }
        // Set Listener on Reject Order Step1
        binding?.btnRejectStep1?.setOnClickListener {
            setViewBasedOnStep(2)
        }
        // Set Listener on Reject Order Step2
        binding?.btnRejectOrderStep2?.setOnClickListener {
            if (pos == -1) return@setOnClickListener
            // Delivery-related reasons reject at once and then show step 5. The two reasons that
            // have guidelines move to step 3. "Outlet Closed" first turns the store off. Every
            // other reason, including free text, rejects and dismisses.
            when (cancelReason) {
                "No delivery partner available", "Out of merchant delivery area" -> rejectOrder(true)
                "Kitchen is Full", "Items out of stock" -> setViewBasedOnStep(3)
                "Outlet Closed" -> rejectOrderForOutLetClosed()
                else -> rejectOrder()
            }
        }
        // Set Listener on Reject Order Step3
        binding?.btnRejectOrderStep3?.setOnClickListener {
            if (pos == -1) return@setOnClickListener
            // The two guided reasons go on to step 4. Any other reason rejects directly, although
            // only those two can reach step 3 from step 2.
            when (cancelReason) {
                "Items out of stock", "Kitchen is Full" -> setViewBasedOnStep(4)
                else -> rejectOrder()
            }
        }
        // Set Listener on Mark Out Of Stock
        binding?.btnMarkOutOfStock?.setOnClickListener {
            // Needs at least one checked item. The checked state lives on the view model's list,
            // written by onMarkOutOfStock.
            val items = mViewModel.getOrderItems().value?.filter { it.markOutOfStock }
            if (items.isNullOrEmpty()) {
                Toast.makeText(requireContext(),
                    "No item selected as out of stock",
                    Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            // A visible progress bar means a request is running, so a second tap sends nothing.
            // The contact request that follows leads to rejectOrderFromMOS when it succeeds.
            if (binding?.progressBar?.visibility == View.GONE) {
                CommonMethods.preventTwoClick(it)
                callContactDetailsAPI()
            }
        }
        // Set Listener on Is Kitchen Full
        binding?.btnKitchenFull?.setOnClickListener {
            // The turn-on time is one hour or thirty minutes from now. If neither option is
            // checked, it is the current moment.
            val calendar = Calendar.getInstance()
            if (binding?.rbForOneHour?.isChecked == true) {
                calendar.add(Calendar.HOUR_OF_DAY, 1)
            } else if (binding?.rbForThirtyMin?.isChecked == true) {
                calendar.add(Calendar.MINUTE, 30)
            }
            val dateFormat = "yyyy-MM-dd HH:mm:ss"
            val formattedDate = CommonMethods.getDateTimefromTimeDate(
                CommonMethods.convertDate(calendar.timeInMillis),
                dateFormat
            )
            callChangeStoreStatusOfThirdParty(formattedDate)
        }
        // Fetches the number only for display. Passing true stops the request from also rejecting
        // the order.
        binding?.llShowCustomerNumber?.setOnClickListener {
            callContactDetailsAPI(true)
        }
        binding?.tvPhoneNumber?.setOnClickListener {
            // Dials only when a number has already been fetched. Failures to start the dialer are
            // printed and otherwise ignored.
            if (!mViewModel.maskedNumber?.trim().isNullOrEmpty()) {
                try {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:${mViewModel.maskedNumber?.trim()}")
                    context?.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * With a specific date, the picked moment is sent after it is checked to be set and not in the
     * past. Otherwise the time is counted from now: thirty minutes, one hour or two hours, or the
     * current moment if no option is checked. The resulting text goes to
     * callChangeStoreStatusOfThirdParty in yyyy-MM-dd HH:mm:ss form.
     */
    private fun rejectOrderForOutLetClosed() {
        if (binding?.rbSpecificDate?.isChecked == true) {
            if (updatedDateTime.isEmpty()) {
                Toast.makeText(requireContext(),
                    "Please select date and time.",
                    Toast.LENGTH_SHORT).show()
                return
            } else if (selectedDateTime.timeInMillis < Calendar.getInstance().timeInMillis) {
                Toast.makeText(requireContext(),
                    "Please select a date or time later than or equal to the current time.",
                    Toast.LENGTH_SHORT).show()
                return
            }
            callChangeStoreStatusOfThirdParty(
                CommonMethods.getDateTimefromTimeDate(
                    CommonMethods.convertDate(
                        selectedDateTime.timeInMillis
                    ), "yyyy-MM-dd HH:mm:ss"
                )
            )
        } else {
            val calendar = Calendar.getInstance()
            if (binding?.rbInOneHour?.isChecked == true) {
                calendar.add(Calendar.HOUR_OF_DAY, 1)
            } else if (binding?.rbInTwoHour?.isChecked == true) {
                calendar.add(Calendar.HOUR_OF_DAY, 2)
            } else if (binding?.rbInThirtyMin?.isChecked == true) {
                calendar.add(Calendar.MINUTE, 30)
            }
            callChangeStoreStatusOfThirdParty(
                CommonMethods.getDateTimefromTimeDate(
                    CommonMethods.convertDate(calendar.timeInMillis),
                    "yyyy-MM-dd HH:mm:ss"
                )
            )
        }
    }

    /**
     * Builds the store-off request for this store. The reason sent is cancelReason, and the
     * device's time-zone id tells the server how to read turnOnTime.
     */
    private fun callChangeStoreStatusOfThirdParty(turnOnTime: String) {
        // A visible progress bar means a request is already running, so this call returns without
        // sending another.
        if (binding?.progressBar?.visibility == View.VISIBLE) return
        showProgressBar()
        val req = StoreStatusUpdateReq()
        req.user_id = onlineOrderType
        req.r_t_z = Calendar.getInstance().timeZone.id
        req.reason = cancelReason
        req.identifier = orderInfo.clientIdentifier
        req.log =
            MyPreference.getAppPrefString(MyPreference.KEY_USER_NAME) + " (" + MyPreference.getAppPrefString(
                MyPreference.KEY_USER_NAME) + ")"
        req.turn_on_time = turnOnTime
        req.client_restaurant_id =
            OrderInnerInfoConverter().toOrderInfo(orderInfo.orderJson)?.restaurant?.restID ?: ""
        // The observer is tied to the dialog's view and is removed with it. The
        // isVisible check skips every view and toast call while the dialog is hidden.
        ApiCall.getInstance().updateThirdPartyStoreStatus(req).observe(viewLifecycleOwner) { response ->
            if (!this.isVisible) {
                return@observe
            }
            // If the response is null, the spinner is hidden and nothing else happens.
            hideProgressBar()
            if (response != null) {
                // Either error field shows its message and then still rejects the order, but
                // without step 5. Only a response with neither field set rejects and shows step 5.
                if (!response.error.isNullOrEmpty()) {
                    response.error?.let {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                    }
                    rejectOrder()
                } else if (response.error_message?.isNotEmpty() == true) {
                    Toast.makeText(requireContext(),
                        response.error_message?.get(
                            0
                        ),
                        Toast.LENGTH_SHORT).show()
                    rejectOrder()
                } else {
                    rejectOrder(true)
                }
            }
        }
    }

    /**
     * A non-empty cancelReason is sent as it is. An empty one is accepted only from the free-text
     * row for the eligible user types: typed text is sent, and a blank field shows the inline
     * error instead. Any other empty case does nothing.
     */
    private fun rejectOrder(displayOrderGuideline: Boolean = false) {
        if (pos == -1) return
        if (cancelReason.isNotEmpty()) {
            updatePendingOrderStatus(cancelReason, displayOrderGuideline = displayOrderGuideline)
        } else {
            val positionToCheck: Int =
                (binding?.rvReason?.adapter?.itemCount ?: 0) - 1
            if (pos == positionToCheck && onlineOrderType != GlobalConstants.ZOMATO_USERID && onlineOrderType != GlobalConstants.AMAZONPAY_USERID) {
                if (binding?.etEnterRejectReason?.text.toString().isNotEmpty()) {
                    binding?.tvReasonError?.visibility = View.GONE
                    updatePendingOrderStatus(binding?.etEnterRejectReason?.text.toString(),
                        displayOrderGuideline = displayOrderGuideline)
                } else {
                    binding?.tvReasonError?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Sends the rejected status for this order with the reason and the optional rider and extra
     * data. userId and extraData are set on the request only when non-empty. orderInfo.id must be
     * non-null. On success "1" the listener receives the reason as its second argument. The dialog
     * then moves to step 5 or dismisses, depending on displayOrderGuideline. A failure leaves the
     * dialog open with the server's message shown.
     */
    private fun updatePendingOrderStatus(
        cancelReason: String = "",
        displayOrderGuideline: Boolean,
        extraData: String? = null,
        riderId: String? = null,
        riderName: String? = null,
        riderPhone: String? = null,
    ) {
        val req = UpdateMitaRioReq()
        req.orderID = orderInfo.id!!
        req.status = GlobalConstants.REJECTED_ORDER_FLAG
        req.cancelReason = cancelReason
        req.riderId = riderId
        req.riderName = riderName
        req.riderPhone = riderPhone
        if (!orderInfo.userId.isNullOrEmpty()) {
            req.user_id = orderInfo.userId
        }
        if (!extraData.isNullOrEmpty()) {
            req.extraData = extraData
        }
        showProgressBar()
        ApiCall.getInstance().updateOrderStatus(req, requireContext())
            ?.observe(viewLifecycleOwner) { responseBody ->
                if (responseBody != null) {
                    // The spinner is hidden only for a non-null response, so a null response
                    // leaves it visible and blocks the guarded buttons.
                    hideProgressBar()
                    if (responseBody.success == "1") {
                        listener.rejectCallBack(GlobalConstants.REJECTED_ORDER_FLAG, cancelReason, "")
                        if (displayOrderGuideline) {
                            setViewBasedOnStep(5)
                        } else {
                            dismissClick?.dismissFragment()
                        }
                    }
                    responseBody.message?.let {
                        // The application context lets the toast show even after dismissal has
                        // detached this fragment.
                        Toast.makeText(MyApplication.instance(), it, Toast.LENGTH_SHORT).show()
                    }
                }
            }
    }

    /**
     * Implemented by the caller to learn the final status once the server accepts the rejection.
     */
    interface OnReject {
        fun rejectCallBack(status: String, orderId: String, extraData: String)
    }

    /**
     * Shows one content block and its matching button row, then refreshes the title, since the
     * title is read back from visibility. Step 5 has no button row. For reasons other than the two
     * handled ones, the step 3 and step 4 sub-blocks keep whatever visibility they had before.
     */
    private fun setViewBasedOnStep(step: Int) {
        when (step) {
            1 -> {
                binding?.llStep1?.visibility = View.VISIBLE
                binding?.llStep2?.visibility = View.GONE
                binding?.llStep3?.visibility = View.GONE
                binding?.llStep4?.visibility = View.GONE
                binding?.llStep5?.visibility = View.GONE

                binding?.llButtonStep1?.visibility = View.VISIBLE
                binding?.llButtonStep2?.visibility = View.GONE
                binding?.llButtonStep3?.visibility = View.GONE
                binding?.llButtonStep4?.visibility = View.GONE
            }
            2 -> {
                binding?.llStep1?.visibility = View.GONE
                binding?.llStep2?.visibility = View.VISIBLE
                binding?.llStep3?.visibility = View.GONE
                binding?.llStep4?.visibility = View.GONE
                binding?.llStep5?.visibility = View.GONE

                binding?.llButtonStep1?.visibility = View.GONE
                binding?.llButtonStep2?.visibility = View.VISIBLE
                binding?.llButtonStep3?.visibility = View.GONE
                binding?.llButtonStep4?.visibility = View.GONE
            }
            3 -> {
                binding?.llStep1?.visibility = View.GONE
                binding?.llStep2?.visibility = View.GONE
                binding?.llStep3?.visibility = View.VISIBLE
                binding?.llStep4?.visibility = View.GONE
                binding?.llStep5?.visibility = View.GONE

                binding?.llButtonStep1?.visibility = View.GONE
                binding?.llButtonStep2?.visibility = View.GONE
                binding?.llButtonStep3?.visibility = View.VISIBLE
                binding?.llButtonStep4?.visibility = View.GONE

                when (cancelReason) {
                    "Items out of stock" -> {
                        binding?.llItemOutOfStockGL?.visibility = View.VISIBLE
                        binding?.llKitchenClosedGL?.visibility = View.GONE
                    }
                    "Kitchen is Full" -> {
                        binding?.llItemOutOfStockGL?.visibility = View.GONE
                        binding?.llKitchenClosedGL?.visibility = View.VISIBLE
                    }
                }
                // A number fetched earlier, possibly by another dialog in the same activity
                // through the shared view model, is shown straight away instead of the fetch
                // button.
                if (mViewModel.maskedNumber?.trim().isNullOrEmpty()) {
                    binding?.llShowCustomerNumber?.visibility = View.VISIBLE
                    binding?.llPhoneNumber?.visibility = View.GONE
                } else {
                    binding?.llPhoneNumber?.visibility = View.VISIBLE
                    binding?.llShowCustomerNumber?.visibility = View.GONE
                    binding?.tvPhoneNumber?.text = mViewModel.maskedNumber?.trim()
                }
            }
            4 -> {
                binding?.llStep1?.visibility = View.GONE
                binding?.llStep2?.visibility = View.GONE
                binding?.llStep3?.visibility = View.GONE
                binding?.llStep4?.visibility = View.VISIBLE
                binding?.llStep5?.visibility = View.GONE

                binding?.llButtonStep1?.visibility = View.GONE
                binding?.llButtonStep2?.visibility = View.GONE
                binding?.llButtonStep3?.visibility = View.GONE
                binding?.llButtonStep4?.visibility = View.VISIBLE

                when (cancelReason) {
                    "Items out of stock" -> {
                        binding?.llItemOutOfStockStep4?.visibility = View.VISIBLE
                        binding?.btnMarkOutOfStock?.visibility = View.VISIBLE
                        binding?.llKitchenClosedStep4?.visibility = View.GONE
                        binding?.btnKitchenFull?.visibility = View.GONE
                    }
                    "Kitchen is Full" -> {
                        binding?.llKitchenClosedStep4?.visibility = View.VISIBLE
                        binding?.btnKitchenFull?.visibility = View.VISIBLE
                        binding?.btnMarkOutOfStock?.visibility = View.GONE
                        binding?.llItemOutOfStockStep4?.visibility = View.GONE
                    }
                }
            }
            5 -> {
                binding?.llStep1?.visibility = View.GONE
                binding?.llStep2?.visibility = View.GONE
                binding?.llStep3?.visibility = View.GONE
                binding?.llStep4?.visibility = View.GONE
                binding?.llStep5?.visibility = View.VISIBLE

                binding?.llButtonStep1?.visibility = View.GONE
                binding?.llButtonStep2?.visibility = View.GONE
                binding?.llButtonStep3?.visibility = View.GONE
                binding?.llButtonStep4?.visibility = View.GONE

                // The step 5 text and image depend on the reason. A reason not listed leaves the
                // previous content in place.
                when (cancelReason) {
                    "No delivery partner available" -> {
                        binding?.tvAfterOrderRejectReason?.text =
                            context?.getString(R.string.order_rejected_for_no_delivery_partner_avail)
                        binding?.tvAfterOrderRejectDesc?.text =
                            context?.getString(R.string.order_rejected_for_no_delivery_partner_avail_desc)
                        binding?.ivStep5?.background =
                            ContextCompat.getDrawable(requireContext(),
                                R.drawable.ic_after_order_rejected)
                    }
                    "Out of merchant delivery area" -> {
                        binding?.tvAfterOrderRejectReason?.text =
                            context?.getString(R.string.order_rejected_for_no_out_of_merchant_area)
                        binding?.tvAfterOrderRejectDesc?.text =
                            context?.getString(R.string.order_rejected_for_no_out_of_merchant_area_desc)
                        binding?.ivStep5?.background =
                            ContextCompat.getDrawable(requireContext(),
                                R.drawable.ic_after_order_rejected)
                    }
                    "Items out of stock" -> {
                        binding?.tvAfterOrderRejectReason?.text =
                            context?.getString(R.string.order_rejected_items_marked_out_of_stock)
                        binding?.tvAfterOrderRejectDesc?.text =
                            context?.getString(R.string.mark_out_of_item_desc)
                        binding?.ivStep5?.background =
                            ContextCompat.getDrawable(requireContext(),
                                R.drawable.ic_after_order_rejected)
                    }
                    "Kitchen is Full", "Outlet Closed" -> {
                        binding?.tvAfterOrderRejectReason?.text =
                            context?.getString(R.string.your_outlet_will_be_turned_off_for_selected_duration)
                        binding?.tvAfterOrderRejectDesc?.text =
                            context?.getString(R.string.to_provide_better_experience_in_case_of_busy_kitchen)
                        binding?.ivStep5?.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_kitchen_closed)
                    }
                }
            }
        }
        setTitleBasedOnStep()
    }

    /**
     * Checks the blocks in order from step 1 to step 5, and the first visible one sets the title.
     * Steps 3 and 4 add a suffix only when one of their reason sub-blocks is visible, and
     * otherwise leave the title empty.
     */
    private fun setTitleBasedOnStep() {
        val step = when {
            binding?.llStep1?.visibility == View.VISIBLE -> {
                // Reject Order -> Step1 (Page Title: ‘Reject Order (Order ID)’)
                "Reject Order (Zomato : ${orderInfo.clientOrderId})"
            }
            binding?.llStep2?.visibility == View.VISIBLE -> {
                // Step2
                "Zomato : ${orderInfo.clientOrderId}"
            }
            binding?.llStep3?.visibility == View.VISIBLE -> {
                // Step3
                if (binding?.llItemOutOfStockGL?.visibility == View.VISIBLE) {
                    // Items out of stock -> Step3 -> Items out of stock (Page Title: ‘Order ID (Items out of stock)’)
                    "Zomato : ${orderInfo.clientOrderId} (Items out of stock)"
                } else if (binding?.llKitchenClosedGL?.visibility == View.VISIBLE) {
                    // Kitchen is Full -> Step3 -> Kitchen is Full (Page Title: ‘Order ID (Kitchen is Full)’)
                    "Zomato : ${orderInfo.clientOrderId} (Kitchen is Full)"
                } else {
                    ""
                }
            }
            binding?.llStep4?.visibility == View.VISIBLE -> {
                // Step4
                if (binding?.llItemOutOfStockStep4?.visibility == View.VISIBLE) {
                    // Items out of stock -> Step3 -> Step4 -> Mark Out of Stock (Page Title: ‘Order ID (Items out of stock)’)
                    "Zomato : ${orderInfo.clientOrderId} (Items out of stock)"
                } else if (binding?.llKitchenClosedStep4?.visibility == View.VISIBLE) {
                    // Kitchen is Full -> Step3 -> Step4 -> Tell us reason (Page Title: ‘Order ID (Kitchen is Full)’)
                    "Zomato : ${orderInfo.clientOrderId} (Kitchen is Full)"
                } else {
                    ""
                }
            }
            binding?.llStep5?.visibility == View.VISIBLE -> {
                // Step5 -> After Order Rejected is displayed (Page Title: ‘Order ID (Order Rejected)’)
                "Zomato : ${orderInfo.clientOrderId} (Order Rejected)"
            }
            else -> ""
        }
        binding?.tvTitle?.text = step
    }

    /**
     * Requests the customer's contact number and PIN for this order and stores them on the view
     * model. With showContactDetail false, a successful result goes straight on to
     * rejectOrderFromMOS. With true, it only reveals the number. A non-success status shows the
     * server's message or a generic text. A success without phone data does nothing more.
     */
    private fun callContactDetailsAPI(showContactDetail: Boolean = false) {
        showProgressBar()
        val info = OrderInnerInfoConverter().toOrderInfo(orderInfo.orderJson)
        val req = ZomatoGetPhoneReq()
        req.orderId = orderInfo.clientOrderId
        req.user_id = GlobalConstants.ZOMATO_USERID
        req.client_restaurant_id =
            info?.restaurant?.restID ?: ""
        ApiCall.getInstance().zomatoGetContactNumber(req).observe(viewLifecycleOwner) { response ->
            if (!this.isVisible) {
                return@observe
            }
            hideProgressBar()
            if (response != null) {
                when (response.status) {
                    "success" -> {
                        response.zomatoPhoneData?.let {
                            mViewModel.maskedNumber = it.contactNumber
                            mViewModel.pin = it.code
                            if (!showContactDetail) {
                                rejectOrderFromMOS()
                            } else {
                                if (mViewModel.maskedNumber?.trim().isNullOrEmpty()) {
                                    binding?.llShowCustomerNumber?.visibility = View.VISIBLE
                                    binding?.llPhoneNumber?.visibility = View.GONE
                                } else {
                                    binding?.llPhoneNumber?.visibility = View.VISIBLE
                                    binding?.llShowCustomerNumber?.visibility = View.GONE
                                    binding?.tvPhoneNumber?.text = mViewModel.maskedNumber?.trim()
                                }
                            }
                        }
                    }
                    else -> {
                        Toast.makeText(requireContext(),
                            response.message
                                ?: getString(R.string.something_went_wrong_text),
                            Toast.LENGTH_LONG).show()
                    }
                }

            }
        }
    }


    /**
     * Joins the ids of the checked items with commas, for example ids 12, 15 and 20 give
     * "12,15,20", and stores them under key "0" in moos. Gson serializes the whole object as
     * extraData. If nothing is checked, moos is serialized empty. The reason is the first entry of
     * getReasons(false), falling back to the literal label. The rejection always ends on step 5.
     */
    private fun rejectOrderFromMOS() {
        val extraData = ExtraData()
        extraData.moos = LinkedHashMap()
        val itemOutOfStock = mViewModel.getOrderItems().value?.filter { it.markOutOfStock }
        if (itemOutOfStock.isNullOrEmpty().not()) {
            val strBuffer = StringBuilder("")
            for (i in itemOutOfStock!!.indices) {
                strBuffer.append(
                    if (i == itemOutOfStock.size - 1) itemOutOfStock[i].id else "${itemOutOfStock[i].id},"
                )
            }
            extraData.moos?.put("0", strBuffer.toString())
        }
        val gson = Gson()
        val extra = gson.toJson(extraData)
        val reason =
            RejectReason.getReasons(false)[0].reason
                ?: "Items out of stock"
        updatePendingOrderStatus(reason, extraData = extra, displayOrderGuideline = true)
    }

    private fun showProgressBar() {
        binding?.progressBar?.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        binding?.progressBar?.visibility = View.GONE
    }

    /**
     * A new adapter is built for each emitted list. Row toggles are routed to onMarkOutOfStock so
     * the view model's items record the choice.
     */
    private fun setUpRecyclerView(orderItems: List<ItemOutOfStock>) {
        binding?.rvItems?.layoutManager = LinearLayoutManager(requireActivity())
        mAdapter = ZomatoItemOutOfStockAdapter(
            requireContext(),
            orderItems
        ) { model, isChecked, position ->
            onMarkOutOfStock(model, isChecked, position)
        }
        binding?.rvItems?.adapter = mAdapter
    }

    private fun observeChanges() {
        mViewModel.getOrderItems().observe(viewLifecycleOwner, Observer { orderItems ->
            if (orderItems.isNullOrEmpty()) return@Observer
            setUpRecyclerView(orderItems)
        })

    }

    /**
     * Writes the toggle onto the view model's item at the same index, so the out-of-stock filter
     * sees it. A null isChecked leaves the flag as it is, while availableIn is always copied from
     * the model. mAdapter is set by the time this runs, because only that adapter calls it.
     */
    fun onMarkOutOfStock(model: ItemOutOfStock, isChecked: Boolean?, position: Int) {
        mViewModel.getOrderItems().value?.forEachIndexed { index, itemOutOfStock ->
            if (index == position) {
                isChecked?.let {
                    itemOutOfStock.markOutOfStock = it
                }
                itemOutOfStock.availableIn = model.availableIn
            }
        }
        mAdapter.notifyItemChanged(position)
    }
}
