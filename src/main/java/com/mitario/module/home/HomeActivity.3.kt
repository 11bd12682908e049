package com.mitario.module.home

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.cyvovex.module.zomato_missing_checklist.ZomatoMissingListBottomSheet
import com.mitario.R
import com.mitario.module.home.additional_rider.AdditionalRiderFragment
import com.mitario.module.home.get_rider_details.RiderData
import com.mitario.module.home.markoutofstock.MarkOutOfStockDialog
import com.mitario.module.home.min_prep.MinPrepTimeDialog
import com.mitario.module.home.orderdetail.OnlineOrderDetailDialog
import com.mitario.module.home.pojo.OnlineOrderExtraData
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.pojo.orderdetail.Customer
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfoConverter
import com.mitario.module.home.pojo.orderdetail.RiderInfo
import com.mitario.module.home.rider_assign.RiderDetailsDialog
import com.mitario.module.home.zomato_instructions.InstructionsListDialogFragment
import com.mitario.module.home.zomato_instructions.PreviewFragment
import com.mitario.module.home.zomato_instructions.model.InstructionDetails
import com.mitario.module.location.CustomerLocationDialogFragment
import com.mitario.module.print.KotPrintDataLocal
import com.mitario.module.print.toKotPrintData
import com.mitario.module.swiggy_reject_reason.ui.SwiggyRejectReasonDialogueFragment
import com.mitario.module.zomato_reject_reason.RejectOrderDialog
import com.mitario.myutils.BottomSheetCommon
import com.mitario.myutils.BottomSheetFullScreenCommon
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.DialogFragmentCommon
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.MyPreference
import com.mitario.myutils.MyUtils
import com.mitario.network.ApiCall
import com.tomergoldst.tooltips.ToolTip
import com.tomergoldst.tooltips.ToolTipsManager

/**
 * The home screen lists online orders and turns adapter row actions into status updates, dialogs
 * and bottom sheets.
 */
class HomeActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener,
    ToolTipsManager.TipListener {
    var page: Int? = null
    var onlineOrderAdapter: OnlineOrderAdapter? = null
    private var isFromAdvanceOrderNotification = false
    private var listOfRiderDetails: MutableList<RiderData> = ArrayList()
    var searchQuery: String = ""
    private var masterOrderListSearch: MutableList<OrderInfo> = ArrayList()
    private var isLoadingMoreData: Boolean = false
    private var isToolTipVisible = false
    private lateinit var tooltipManager: ToolTipsManager
    /**
     * One layout manager instance serves both the RecyclerView and the scroll listener's item
     * counts, so they always read the same state.
     */
    val layoutManager = LinearLayoutManager(this)

    /**
     * This sets up the order list, paging, the row callbacks, the response observer, the first
     * load and search. Each call adds another scroll listener and another observer.
     */
    private fun ebillServiceActivated() {
        updateFilteredList()
        findViewById<RecyclerView>(R.id.rvOrder).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rvOrder).setHasFixedSize(true)
        // The adapter is given masterOrderListSearch, the list the observer appends pages into.
        onlineOrderAdapter = OnlineOrderAdapter(this, masterOrderListSearch)
        findViewById<RecyclerView>(R.id.rvOrder).adapter = onlineOrderAdapter
        onlineOrderAdapter?.addRiderDetails(listOfRiderDetails)
        findViewById<RecyclerView>(R.id.rvOrder)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Paging only runs on the accepted-orders list, which is the same value the
                // response observer requires before it touches the list.
                if (MyPreference.getAppPrefString(MyPreference.CURRENT_ITEM_LIST) == GlobalConstants.ACCEPTED_ORDER_FLAG) {
                    // RecyclerView also calls onScrolled with 0,0 after a layout pass, so this
                    // return keeps a plain layout from triggering a page load.
                    if (dx == 0 && dy == 0) {
                        return
                    }
                    val totalItemCount = layoutManager.itemCount
                    // Paging starts when the last visible position plus 2 reaches the item count.
                    // For example, with 20 rows and row 18 the last one visible, 18 + 2 = 20 and
                    // the next page loads. It never runs while a search query is active with the
                    // search card shown, while a load is in flight, or when page is null or not
                    // positive.
                    if (
                        (searchQuery.isNullOrEmpty() || findViewById<CardView>(R.id.llSearch).visibility == View.GONE) &&
                        /*LastVisibleItemPos + Remaining visible items*/
                        totalItemCount <= (layoutManager.findLastVisibleItemPosition()
                                + 2) && totalItemCount != 0 && !isLoadingMoreData && page != null && (page
                            ?: 0) > 0
                    ) {
                        // The loading row and the flag are set before the request is sent. The
                        // observer removes the row and clears the flag, so a second scroll cannot
                        // start a second load in the meantime.
                        onlineOrderAdapter?.addLoadingItem()
                        isLoadingMoreData = true
                        getOrderList()
                    }
                }
            }

            // Any scroll state change hides the tooltip, since it stays anchored to a row view
            // that moves.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                hideToolTip()
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        onlineOrderAdapter?.setOrderItemListener(object :
            OnlineOrderAdapter.IOrderItemListener {

            override fun onSubmitInstruction() {

            }

            override fun onMoreInfo(orderInfo: OrderInfo, position: Int) {
                val orderDetailDialog = OnlineOrderDetailDialog(this@HomeActivity, orderInfo)
                orderDetailDialog.show()
                val window: Window? = orderDetailDialog.window
                if (window != null) {
                    MyUtils.setDialogLayoutManager(window, this@HomeActivity)
                }
            }

            override fun onAccept(orderInfo: OrderInfo, position: Int) {
                // Zomato advance orders use their own confirmation sheet and return early, so they
                // never reach the prep-time flow or currentItemId.
                if (orderInfo.getUserId() == GlobalConstants.ZOMATO_USERID && orderInfo.getAdvancedOrder() != null && orderInfo.getAdvancedOrder().equals("Y")) {
                    val bottomSheet = AdvanceOrderConfirmationDialog(
                        this@HomeActivity,
                        orderInfo,
                        AdvanceOrderConfirmationListener(this@HomeActivity, orderInfo, position)
                    )
                    bottomSheet.show()
                    return
                }
                // currentItemId is recorded before any dialog opens, and the !! throws if the
                // order has no id.
                currentItemId = orderInfo.getId()!!
                val order = OrderInnerInfoConverter().toOrderInfo(orderInfo.orderJson)
                var minPrepTime = order?.order?.minPrepTime?.toIntOrNull()


                // Only orders that are not from Swiggy, Toing or Zomato fall back to the stored
                // minimum prep time when their own value is missing or not positive. The stored
                // value defaults to 0, which skips the prep-time dialog.
                if (orderInfo.getUserId() != GlobalConstants.SWIGGY_USERID && orderInfo.getUserId() != GlobalConstants.TOING_USERID && orderInfo.getUserId() != GlobalConstants.ZOMATO_USERID && (minPrepTime ?: 0) <= 0) {
                    minPrepTime =
                        MyPreference.getAppPrefInt(MyPreference.MINIMUM_PREP_TIME, 0)
                }

                // setAdvanceOrder runs whether the prep-time dialog opens or the order is accepted
                // directly.
                setAdvanceOrder(orderInfo, position)
                // The prep-time dialog opens only when the prep time is positive and advancedOrder
                // is present and not "Y". A null advancedOrder goes straight to acceptance.
                if (minPrepTime != null && minPrepTime > 0 && orderInfo.getAdvancedOrder() != null && !orderInfo.getAdvancedOrder()
                        .equals("Y")
                ) {
                    val orderDetailDialog =
                        MinPrepTimeDialog(this@HomeActivity, orderInfo)
                    orderDetailDialog.show()
                    val window: Window? = orderDetailDialog.window
                    if (window != null) {
                        MyUtils.setDialogLayoutManager(window, this@HomeActivity, 0.4)
                    }
                    orderDetailDialog.setIDialogListener(
                        MinPrepTimeDialogListener(
                            this@HomeActivity,
                            position
                        )
                    )
                } else {
                    updateOrderStatus(
                        orderInfo,
                        GlobalConstants.ACCEPTED_ORDER_FLAG,
                        position
                    )
                }
            }

            override fun onReject(orderInfo: OrderInfo, position: Int) {
                // The rejection flow depends on the user id: Zomato gets its own reason sheet,
                // Swiggy and Toing share one, and every other source gets the generic reason
                // dialog.
                currentItemId = orderInfo.getId()!!

                if (orderInfo.getUserId() == GlobalConstants.ZOMATO_USERID) {
                    val bottomDialog = RejectOrderDialog(
                        position, orderInfo, this,
                        RejectOrderDialogListener(
                            this@HomeActivity,
                            position,
                            orderInfo
                        )
                    )
                    val bottomSheetDialog = BottomSheetCommon(bottomDialog)
                    bottomSheetDialog.show(supportFragmentManager, "RejectOrderDialog")
                } else if (orderInfo.getUserId() == GlobalConstants.SWIGGY_USERID || orderInfo.getUserId() == GlobalConstants.TOING_USERID) {
                    val bottomDialog = SwiggyRejectReasonDialogueFragment.newInstance(
                        orderInfo,
                        SwiggyLooseCustomerListener(
                            this@HomeActivity,
                            orderInfo,
                            position
                        )
                    )
                    val bottomSheetDialog = BottomSheetCommon(bottomDialog)
                    bottomSheetDialog.show(supportFragmentManager, bottomSheetDialog.tag)
                } else {
                    addReasonDialog(orderInfo, position)
                }
            }

            override fun onMarkFoodReady(
                orderInfo: OrderInfo,
                position: Int,
                isFromMissingItem: Boolean,
                isAllItemChecked: Boolean,
                isSkipPressed: Boolean
            ) {
                updateOrderStatus(
                    orderInfo,
                    GlobalConstants.MARK_FOOD_REDEY_FLAG,
                    position,
                    isFromMissingItem = isFromMissingItem,
                    isAllItemChecked = isAllItemChecked,
                    isSkipPressed = isSkipPressed
                )
            }

            override fun onDispatch(orderInfo: OrderInfo, position: Int, orderStatus: String) {
                updateOrderStatus(orderInfo, orderStatus, position)
            }

            override fun onDelivery(orderInfo: OrderInfo, position: Int) {
                updateOrderStatus(
                    orderInfo,
                    GlobalConstants.DELIVERED_FLAG,
                    position
                )
            }

            override fun onSupportCall(orderInfo: OrderInfo, position: Int) {
                // Only a thirdpartyStatus of "0" places a support call. Any other value is treated
                // as a call already made.
                if (orderInfo.thirdpartyStatus == "0")
                    callAskForSupportApi(orderInfo, position)
                else {
                    Toast.makeText(
                        this@HomeActivity,
                        "Support already called for this order",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onRiderDetails(orderItem: OrderInfo, position: Int, apiFlag: Int) {
                showRiderDetailDialog(orderItem, position, apiFlag)

            }

            override fun onMarkOutOfStock(orderInfo: OrderInfo, position: Int) {
                val order = OrderInnerInfoConverter().toOrderInfo(orderInfo.orderJson)
                // The out-of-stock dialog opens only when neither out-of-stock customer field is
                // present in the order JSON. Otherwise the masked-number dialog receives those
                // fields.
                if (order?.oosCustomerEditAllow == null && order?.oosCustomerInfo == null) {
                    val orderDetailDialog =
                        MarkOutOfStockDialog(this@HomeActivity, orderInfo)
                    orderDetailDialog.show()
                    val window: Window? = orderDetailDialog.window
                    if (window != null) {
                        MyUtils.setDialogLayoutManager(window, this@HomeActivity)
                    }
                    orderDetailDialog.setIDialogListener(
                        MarkOutOfStockListener(this@HomeActivity)
                    )
                } else {
                    fetchMaskedNumberDialog(
                        null,
                        order?.oosCustomerInfo,
                        order?.oosCustomerEditAllow
                    )
                }
            }

            override fun onZomatoContact(orderInfo: OrderInfo, position: Int) {
                showZomatoPhoneDialog(orderInfo, position)
            }

            override fun onSwiggyContact(orderInfo: OrderInfo, position: Int) {
                showSwiggyPhoneDialog(orderInfo, position)
            }

            override fun onCreateOrder(orderInfo: OrderInfo, position: Int) {
                val selectedItem: MutableList<String?> = ArrayList()
                // A null id leaves the list empty, so no create request is sent and
                // setAdvanceOrder is not called.
                orderInfo.getId()?.let { selectedItem.add(it) }
                if (selectedItem.size > 0) {
                    createOrderApiFun(selectedItem)
                    setAdvanceOrder(orderInfo, position)
                }
            }

            override fun onSwiggyInstruction(orderInfo: OrderInfo, position: Int) {
                showSwiggyInstructionDialog(orderInfo, position)
            }

            override fun openRiderDialogue(
                orderInfo: OrderInfo,
                position: Int,
                orderStatus: String,
                riderInfo: RiderInfo?
            ) {
                showRiderListDialog(orderInfo, position, orderStatus, riderInfo)
            }

            override fun onStartPreparing(orderInfo: OrderInfo, position: Int) {
                showMarkPrepareAlert(orderInfo, position)
            }

            override fun onRiderDetailsClick(orderInfo: OrderInfo, position: Int) {
                val ordrObj = OrderInnerInfoConverter().toOrderInfo(orderInfo.orderJson)
                val riderDialog =
                    RiderDetailsDialog.newInstance(ordrObj?.riderInfo, orderInfo.clientOrderId)
                val bottomSheetDialog = BottomSheetCommon(riderDialog)
                bottomSheetDialog.show(
                    supportFragmentManager,
                    "RiderDetailsDialog"
                )
            }

            override fun onNamePhoneClick(contactNumber: String) {
                MyUtils.openDialer(this@HomeActivity, contactNumber)
            }

            override fun onZomatoInstruction(orderInfo: OrderInfo?, position: Int) {
                // Missing extra_data and parsed extra_data use different callback listeners. When
                // s_t is "1" the ticket is taken as created, and an info dialog replaces the
                // callback prompt.
                if (orderInfo?.extra_data.isNullOrEmpty()) {
                    CommonMethods.showCommonDialog(
                        this@HomeActivity,
                        "Zomato Support",
                        "Request Zomato for a call back to discuss any issues in this order.\nOrder ID : ${orderInfo?.clientOrderId}",
                        "Request Callback", "Cancel",
                        ZomatoCallbackNoDataButtonClick(
                            this@HomeActivity,
                            orderInfo,
                            position
                        )
                    )
                } else {
                    val extraData =
                        Gson().fromJson(orderInfo?.extra_data, OnlineOrderExtraData::class.java)
                    if (extraData.s_t.isNullOrEmpty() || extraData.s_t != "1") {
                        CommonMethods.showCommonDialog(
                            this@HomeActivity,
                            "Zomato Support",
                            "Request Zomato for a call back to discuss any issues in this order.\nOrder ID : ${orderInfo?.clientOrderId}",
                            "Request Callback", "Cancel",
                            ZomatoCallbackButtonClick(
                                this@HomeActivity,
                                orderInfo,
                                position
                            )
                        )
                    } else {
                        CommonMethods.showCommonDialog(
                            this@HomeActivity,
                            "Zomato Support",
                            "Ticket created successfully,agent will connect with you soon.",
                            "ok", "", null
                        )
                    }
                }
            }

            override fun onZomatoWalkerStatus(message: String?, view: View) {
                // A tap while a tooltip is showing, or a tap with no message, hides the tooltip,
                // so the icon works as a toggle.
                if (!isToolTipVisible && !(message.isNullOrEmpty())) {
                    isToolTipVisible = true
                    val builder = ToolTip.Builder(
                        this@HomeActivity,
                        view,
                        findViewById<ConstraintLayout>(R.id.clMain),
                        message.toString(),
                        0
                    )
                    builder.setAlign(2)
                    builder.setTextAppearance(R.style.TooltipText)
                    builder.setBackgroundColor(resources.getColor(R.color.light_black))
                    tooltipManager.show(builder.build())
                } else {
                    hideToolTip()
                }
            }

            override fun onLocation(customer: Customer, position: Int) {
                val disclaimerDialogFragment =
                    CustomerLocationDialogFragment.newInstance(customer)
                val bottomSheetDialog = BottomSheetCommon(disclaimerDialogFragment)
                bottomSheetDialog.show(
                    supportFragmentManager,
                    "CustomerLocationDialogFragment"
                )
            }

            override fun onPrint(orderInfo: OrderInfo, position: Int) {
                // Nothing is built or printed unless isPrintValidate passes.
                if (isPrintValidate()) {
                    val printTasks = KotPrintDataLocal().toKotPrintData(orderInfo)
                    generateKotPrintData(printTasks)
                }
            }

            override fun onZomatoMissingListBottomSheet(
                orderInfo: OrderInfo,
                position: Int,
                onDismiss: (isCancelled: Boolean, isConfirmed: Boolean, missingItems: String) -> Unit
            ) {
                val disclaimerDialogFragment =
                    ZomatoMissingListBottomSheet.newInstance(orderInfo, position)
                // The sheet's dismiss result is passed back to the adapter through onDismiss,
                // which carries the cancel and confirm flags and the missing-items text.
                disclaimerDialogFragment.setOnDismissListener(
                    ZomatoMissingDismissListener(
                        this@HomeActivity,
                        onDismiss
                    )
                )
                disclaimerDialogFragment.show(
                    supportFragmentManager,
                    "MissingItemOnlineOrder"
                )
            }

            override fun onSaveOrder(orderInfo: OrderInfo?, position: Int) {
                // Saving an order sends it through the dispatch status. The !! throws on a null
                // order.
                updateOrderStatus(
                    orderInfo!!,
                    GlobalConstants.DISPACHED_FLAG,
                    position
                )
            }

            override fun onAdditionalRider(orderInfo: OrderInfo?, position: Int) {
                val additionalRiderBottomSheet =
                    AdditionalRiderFragment.newInstance(
                        orderInfo,
                        AdditionalRiderBottomSheetListener(
                            orderInfo,
                            this@HomeActivity,
                            position
                        )
                    )
                val bottomSheetCommon = BottomSheetCommon(additionalRiderBottomSheet)
                bottomSheetCommon.show(supportFragmentManager, "AdditionalRider")
            }

            override fun onOrderInstruction(orderInfo: OrderInfo?, position: Int) {
                val instructionDialog =
                    InstructionsListDialogFragment.newInstance(
                        orderInfo,
                        this
                    )
                val bottomSheetCommon = BottomSheetFullScreenCommon(instructionDialog, true)
                bottomSheetCommon.show(
                    supportFragmentManager,
                    "InstructionsListDialogFragment"
                )
                bottomSheetCommon.setStyle(
                    DialogFragment.STYLE_NORMAL,
                    R.style.AppBottomSheetDialog
                )
            }

            override fun onPreview(
                instructionDetails: InstructionDetails,
                orderInfo: OrderInfo?,
                name: String?
            ) {
                val bottomSheetCommon =
                    DialogFragmentCommon(
                        PreviewFragment.newInstance(
                            instructionDetails,
                            orderInfo?.clientOrderId, name
                        )
                    )
                bottomSheetCommon.show(
                    supportFragmentManager,
                    "PreviewFragment"
                )
            }
        })
        Log.e("Arlo", "Home oncreate")
        ApiCall.getInstance().dataGetMitaRioRes
            .observe(this, { response ->
                hideAppProgress()
                // The refresh spinner is stopped on every response, whatever its status, through a
                // runnable posted to the view.
                findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.post {
                    findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
                }
                response?.let {
                    when {
                        response.status == GlobalConstants.RESPONSE_SUCCESS -> {
                            findViewById<View>(R.id.llBottomCard)?.visibility = View.VISIBLE
                            try {
                                // Server-error codes under a success status leave the list
                                // untouched. By this point the bottom card has already been made
                                // visible.
                                if (response.code == GlobalConstants.RESPONSE_SERVER_ERROR || response.code == GlobalConstants.RESPONSE_INTERNAL_SERVER_ERROR
                                ) {
                                    return@observe;
                                }
                                val getOrderResponse =
                                    response.response as GetMitaRioResponse

                                Log.e("Arlo", "Home success")
                                // An empty order list ends handling here, before the adapter is
                                // cleared or the loading row is removed.
                                if (getOrderResponse.orderInfo?.size == 0)
                                    return@let
                                // Responses that arrive while another list is selected are
                                // dropped, so they never mix into the accepted-orders list.
                                if (MyPreference.getAppPrefString(MyPreference.CURRENT_ITEM_LIST) != GlobalConstants.ACCEPTED_ORDER_FLAG) {
                                    return@observe
                                }
                                // A first-page response, or one with no page yet, replaces the
                                // adapter contents instead of appending to them.
                                if (page == 1 || page == null) {
                                    onlineOrderAdapter?.clearAll()
                                    onlineOrderAdapter?.notifyDataSetChanged()
                                    hideAppProgress()
                                }


                                // The loading placeholder is removed and the flag cleared before
                                // new rows are merged, so the next scroll can request another
                                // page.
                                onlineOrderAdapter?.removeLoadingItem()
                                isLoadingMoreData = false
                                if ((getOrderResponse?.currentPage ?: 0) == 1 && (masterOrderListSearch?.size
                                        ?: 0) != 0
                                ) {
                                    getOrderResponse?.orderInfo?.let { masterOrderListSearch.addAll(it); }
                                } else if ((getOrderResponse?.currentPage ?: 0) != 1)
                                    getOrderResponse?.orderInfo?.let { masterOrderListSearch.addAll(it); }


                                // nextPage becomes the page to request next. A null or
                                // non-positive value stops the scroll listener from loading more.
                                page = getOrderResponse?.nextPage
                                if (getOrderResponse?.orderInfo?.isNotEmpty() == true) {
                                    findViewById<View>(R.id.llEmpty)?.visibility = View.GONE
                                    findViewById<TextView>(R.id.tvNoData)?.visibility = View.GONE
                                    findViewById<RecyclerView>(R.id.rvOrder)?.visibility = View.VISIBLE
                                    updateFilteredList()

                                } else {
                                    findViewById<RecyclerView>(R.id.rvOrder)?.visibility = View.GONE
                                    findViewById<View>(R.id.llEmpty)?.visibility = View.VISIBLE
                                    findViewById<TextView>(R.id.tvNoData)?.visibility = View.VISIBLE
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                findViewById<RecyclerView>(R.id.rvOrder)?.visibility = View.GONE
                                findViewById<View>(R.id.llEmpty)?.visibility = View.VISIBLE
                                findViewById<TextView>(R.id.tvNoData)?.visibility = View.VISIBLE
                            }
                        }
                        response.status == GlobalConstants.RESPONSE_ERROR -> {
                            // Server-error codes under an error status keep the current screen.
                            // Other errors show the server message in the empty state.
                            if (response.code == GlobalConstants.RESPONSE_SERVER_ERROR || response.code == GlobalConstants.RESPONSE_INTERNAL_SERVER_ERROR)
                                return@observe
                            findViewById<View>(R.id.llEmpty)?.visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvNoData)?.visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvNoData)?.text = response.message
                            findViewById<RecyclerView>(R.id.rvOrder)?.visibility = View.GONE
                        }
                        else -> {
                            findViewById<View>(R.id.llEmpty)?.visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvNoData)?.visibility = View.VISIBLE
                            findViewById<RecyclerView>(R.id.rvOrder)?.visibility = View.GONE
                        }

                    }
                }
            })
        // The list preference is written before the first request because the observer and the
        // scroll listener both read it. An advance-order notification opens the advance list;
        // otherwise the pending list is shown.
        if (isFromAdvanceOrderNotification) {
            MyPreference.writeSharedPreferences(
                MyPreference.CURRENT_ITEM_LIST,
                GlobalConstants.ADVANCE_ORDER_FLAG
            )
            getOrderList(
                true
            )
        } else {
            MyPreference.writeSharedPreferences(
                MyPreference.CURRENT_ITEM_LIST,
                GlobalConstants.PENDING_ORDER_FLAG
            )
            getOrderList()
        }



        // Pull-to-refresh clears the adapter first and then reloads with the current search text
        // as the filter.
        findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener {
            onlineOrderAdapter?.clearAll()
            onlineOrderAdapter?.notifyDataSetChanged()
            getOrderList(filter = searchQuery)
        }


        findViewById<EditText>(R.id.edtSearch).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // searchQuery is updated on every edit, and a non-empty query also stops scroll
                // paging while the search card is visible.
                searchQuery = s.toString()

                searchOrderFromList()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // The IME search action is consumed here. Other actions return false so the default
        // handling still runs.
        findViewById<EditText>(R.id.edtSearch).setOnEditorActionListener { textView, cdk, event ->
            if (cdk == EditorInfo.IME_ACTION_SEARCH) {

                searchOrderFromList()
                true
            } else {
                false
            }
        }

        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // Clearing the text fires afterTextChanged as well, so the search runs again with an
            // empty query before updateFilteredList.
            findViewById<EditText>(R.id.edtSearch)?.setText("")
            updateFilteredList()

        }
    }
}
