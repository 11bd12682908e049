/*
 * Shows online orders in four tabs (pending, accepted, rejected, advance), with the chosen tab
 * kept in the CURRENT_ITEM_LIST preference. Requests go out through the ApiCall singleton; the
 * responses come back through its dataGetMitaRioRes LiveData into onOrdersReceived, which merges
 * them into masterOrderList, and updateFilteredList then copies the rows matching the search into
 * masterOrderListSearch, the list the adapter draws. Row actions from OnlineOrderAdapter open
 * dialogs or sheets and usually end in updateOrderStatus, whose response removes or updates that
 * row. The activity also starts the HiveMqtt service, drives the new-order sound, requests
 * invoices, schedules advance-order work and reacts to reset, logout and connectivity broadcasts.
 * checkEbillServices must finish before any list work, because ebillServiceActivated builds the
 * adapter, registers the list observer and makes the first fetch.
 */
package com.mitario.module.home

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.airbnb.lottie.LottieAnimationView
import com.cyvovex.module.zomato_missing_checklist.ZomatoMissingListBottomSheet
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.mitario.BuildConfig
import com.mitario.MyApplication
import com.mitario.R
import com.mitario.module.createorder.CreateOrderReq
import com.mitario.module.createorder.CreateOrderRes
import com.mitario.module.entersynccode.ActivityEnterSyncCode
import com.mitario.module.entersynccode.ActivityLogin
import com.mitario.module.entersynccode.LoginReq
import com.mitario.module.entersynccode.LoginRes
import com.mitario.module.home.additional_rider.AdditionalRiderFragment
import com.mitario.module.home.advance_order.pojo.ARRes
import com.mitario.module.home.check_e_bill.SubscriptionExpiredActivity
import com.mitario.module.home.get_rider_details.RiderData
import com.mitario.module.home.markoutofstock.FetchMaskedNumberDialog
import com.mitario.module.home.markoutofstock.MarkOutOfStockDialog
import com.mitario.module.home.markoutofstock.pojo.FetchMaskedNumberReq
import com.mitario.module.home.min_prep.MinPrepTimeDialog
import com.mitario.module.home.orderdetail.OnlineOrderDetailDialog
import com.mitario.module.home.pojo.GetMitaRioRes
import com.mitario.module.home.pojo.OnlineOrderExtraData
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.pojo.orderdetail.Customer
import com.mitario.module.home.pojo.orderdetail.OOSCustomerInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfoConverter
import com.mitario.module.home.pojo.orderdetail.RiderInfo
import com.mitario.module.home.pojo.swiggysupport.SwiggySupportReq
import com.mitario.module.home.pojo.updateorder.UpdateMitaRioReq
import com.mitario.module.home.pojo.updateorder.UpdateMitaRioRes
import com.mitario.module.home.rider_assign.OnRiderSelectionCallback
import com.mitario.module.home.rider_assign.RiderDetailsDialog
import com.mitario.module.home.rider_assign.RiderListDialogFragment
import com.mitario.module.home.ridertemp.RiderDetailDialog
import com.mitario.module.home.swiggy_phone.SwiggyPhoneDialog
import com.mitario.module.home.swiggy_phone.SwiggyPhoneRes
import com.mitario.module.home.swiggy_special_instruction.SwiggyInstructionDialog
import com.mitario.module.home.zomato_instructions.InstructionsListDialogFragment
import com.mitario.module.home.zomato_instructions.PreviewFragment
import com.mitario.module.home.zomato_instructions.model.InstructionDetails
import com.mitario.module.home.zomato_phone.FetchMaskedNumberDialogZomato
import com.mitario.module.home.zomato_phone.MaskedContactDetailRequest
import com.mitario.module.home.zomato_phone.ZomatoInstructionReq
import com.mitario.module.home.zomato_phone.ZomatoParams
import com.mitario.module.home.zomato_phone.ZomatoPhoneDialog
import com.mitario.module.itemonoff.ItemOnOffActivity
import com.mitario.module.itemonoff.mappeddata.MappedDataReq
import com.mitario.module.itemonoff.mappeddata.MappedDataRes
import com.mitario.module.location.CustomerLocationDialogFragment
import com.mitario.module.mqtt.HiveRabbitMqtt
import com.mitario.module.mqtt.PahoRabbitMqtt
import com.mitario.module.print.KotPrintDataLocal
import com.mitario.module.print.PrinterListActivity
import com.mitario.module.print.toKotPrintData
import com.mitario.module.splash.OrderVersionRes
import com.mitario.module.swiggy_reject_reason.model.ExtraData as RejectExtraData
import com.mitario.module.swiggy_reject_reason.my_interfaces.GenericOrderLooseCustomerCallBack
import com.mitario.module.swiggy_reject_reason.my_interfaces.ZomatoLooseCustomerCallBack
import com.mitario.module.swiggy_reject_reason.ui.GenericOrderItemOutOfStockDialogue
import com.mitario.module.swiggy_reject_reason.ui.SwiggyRejectReasonDialogueFragment
import com.mitario.module.swiggy_reject_reason.ui.ZomatoItemOutOfStockDialogue
import com.mitario.module.zomato_reject_reason.RejectOrderDialog
import com.mitario.myutils.BottomSheetCommon
import com.mitario.myutils.BottomSheetFullScreenCommon
import com.mitario.myutils.ButtonClick
import com.mitario.myutils.ButtonMsgClick
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.DialogFragmentCommon
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.GlobalConstants.Companion.ACCEPTED_ORDER_FLAG
import com.mitario.myutils.GlobalConstants.Companion.ADVANCE_ORDER_FLAG
import com.mitario.myutils.GlobalConstants.Companion.DELIVERED_FLAG
import com.mitario.myutils.GlobalConstants.Companion.DISPACHED_FLAG
import com.mitario.myutils.GlobalConstants.Companion.IS_PRINTER_CHANGED
import com.mitario.myutils.GlobalConstants.Companion.PENDING_ORDER_FLAG
import com.mitario.myutils.GlobalConstants.Companion.REJECTED_ORDER_FLAG
import com.mitario.myutils.GlobalConstants.Companion.TOING_USERID
import com.mitario.myutils.HiveMqtt
import com.mitario.myutils.MqttConnectionManagerService
import com.mitario.myutils.MyPreference
import com.mitario.myutils.MyPreference.Companion.CURRENT_ITEM_LIST
import com.mitario.myutils.MyUtils
import com.mitario.myutils.NetworkUtil
import com.mitario.myutils.vpncheck.checkVpnIfNeeded
import com.mitario.myutils.vpncheck.stopVpnMonitoring
import com.mitario.network.ApiCall
import com.mitario.workmanagerutils.AdvanceOrderWorker
import com.mitario.workmanagerutils.evernote.UploadJob
import com.tomergoldst.tooltips.ToolTip
import com.tomergoldst.tooltips.ToolTipsManager
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Acts as the navigation drawer's item listener and as the tooltip listener, so onTipDismissed can
 * clear isToolTipVisible when the user dismisses a tooltip.
 */
class HomeActivity : BaseActivity(),
    NavigationView.OnNavigationItemSelectedListener, ToolTipsManager.TipListener {

    /**
     * Created in ebillServiceActivated only after the e-bill check answers, so it is null until
     * then and every use goes through a safe call.
     */
    var onlineOrderAdapter: OnlineOrderAdapter? = null
    /**
     * Page token sent with list requests. Null asks for the first page, and a tab switch or
     * refresh resets it to null. onOrdersReceived copies it from each response whose isUpdate is
     * false. The accepted-tab scroll listener loads more only while it is above 0.
     */
    private var page: Int? = null
    /**
     * When true, the next accepted-tab response replaces masterOrderList instead of being merged
     * into it, and the open rows are collapsed. onOrdersReceived sets it back to false once that
     * response is applied.
     */
    private var isRefresh = false
    /**
     * True between the scroll listener adding the loading row and onOrdersReceived removing it.
     * While it is true, getOrderList keeps the list visible, and a second page request is blocked.
     */
    private var isLoadingMoreData = false
    /**
     * Request code for the settings screen; onActivityResult reacts only to results that carry
     * this code.
     */
    private var printEnableReqCode = 101
    /**
     * Saved in onCreateOptionsMenu so refreshOrders can hide and later show the refresh item; it
     * stays null until the menu is inflated.
     */
    private var mMenu: Menu? = null
    /**
     * Every order of the current tab, before the search filter. Responses, removals and invoice
     * updates all change this list first.
     */
    private var masterOrderList: MutableList<OrderInfo> = ArrayList()
    /**
     * Backing list of OnlineOrderAdapter. The adapter holds this exact instance, so the list is
     * only cleared and refilled in place; assigning a new list would leave the adapter showing
     * stale rows.
     */
    private var masterOrderListSearch: MutableList<OrderInfo> = ArrayList()
    /**
     * Read from the launching intent; when true, ebillServiceActivated opens the advance tab first
     * instead of the pending tab.
     */
    private var isFromAdvanceOrderNotification = false
    /**
     * Riders from getRiderListApi. It is handed to the adapter when the adapter is created and to
     * RiderListDialogFragment when a rider is picked.
     */
    private var listOfRiderDetails: MutableList<RiderData> = ArrayList()
    /**
     * Current text of edtSearch. updateFilteredList, the labels and refreshOrders all read it.
     */
    var searchQuery: String = ""
    var currentItemId = ""
    /**
     * Lets only one tooltip show at a time. onZomatoWalkerStatus, hideToolTip and onTipDismissed
     * keep it in step with the tooltip manager.
     */
    private var isToolTipVisible = false
    private lateinit var tooltipManager: ToolTipsManager
    /**
     * Shared between the RecyclerView and the scroll listener, which reads itemCount and the last
     * visible position from it to decide when to load another page.
     */
    val layoutManager = LinearLayoutManager(this)
    /**
     * Each of the four dialog fields below is kept so its show method can return early while an
     * earlier instance is still showing, which prevents stacked duplicates.
     */
    private var riderDetailDialog: RiderDetailDialog? = null
    private var swiggyInstructionDialog: SwiggyInstructionDialog? = null
    private var swiggyPhoneDialog: SwiggyPhoneDialog? = null
    private var zomatoPhoneDialog: ZomatoPhoneDialog? = null
    /**
     * Time in milliseconds of the last invoice request; createOrderApiFun ignores a call made less
     * than 1000 ms after it.
     */
    var createApiCallTime: Long = 0
    /**
     * Set in onResume and cleared in onStop; showZomatoAutoAcceptPopup shows nothing while it is
     * false.
     */
    private var isActivityVisible = false
    /**
     * The three receivers are created with the activity, registered in onCreate and unregistered
     * in onDestroy, so they stay registered for the activity's whole lifetime.
     */
    private var userResetBroadcastReceiver = UserResetBroadcastReceiver()
    private var userUpdatesBroadcastReceiver = UserUpdatesBroadcastReceiver()
    private var registerNetworkBoradCastReciver = NetworkChangeReceiver()

    /**
     * The order of calls matters. The drawer and toolbar are wired first, then the broadcasts are
     * registered. After that come the e-bill check (which creates the list), the rider fetch, the
     * periodic job, the MQTT service start and two one-off status popups.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        val toggle = ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawer.addDrawerListener(toggle)
        toggle.syncState()
        val navView = findViewById<NavigationView>(R.id.nav_view)
        navView.setNavigationItemSelectedListener(this)
        // The printer menu entry shows only while printing is enabled in preferences;
        // onActivityResult re-checks this after the settings screen closes.
        navView.menu.findItem(R.id.printer_config).isVisible = MyPreference.getAppPrefBool(MyPreference.KEY_IS_PRINT_ENABLE, false)
        tooltipManager = ToolTipsManager(this)
        isFromAdvanceOrderNotification = intent.getBooleanExtra(GlobalConstants.IS_FROM_ADVANCE_ORDER_NOTIFICATION, false)
        registerUserUpdatesBroadcast()
        registerUserResetUpdatesBroadcast()
        registerNetworkBroadcast()
        // Everything about the order list waits on this check: ebillServiceActivated runs only
        // from its observer, either after a success or after a failed response.
        checkEbillServices()
        getRiderListApi()
        startPeriodicSyncWork()
        mqttService()
        showSwiggyOutletStatusDialog()
        checkZomatoAutoAccept()
    }

    // Shows the orders of masterOrderList whose order number contains the search text.
    private fun updateFilteredList() {
        // Cleared and refilled in place rather than replaced, because the adapter keeps a
        // reference to this list.
        masterOrderListSearch.clear()
        // Plain substring match on clientOrderId, with null treated as empty. With searchQuery
        // "1234", an order "ZX551234" is kept and "ZX551243" is dropped; an empty query keeps
        // every order.
        masterOrderList.filterTo(masterOrderListSearch) { (it.clientOrderId ?: "").contains(searchQuery) }
        onlineOrderAdapter?.notifyDataSetChanged()
        setNoItemLabel()
        // The empty-state label becomes visible exactly when no order matches. setNoItemLabel has
        // already chosen its wording.
        findViewById<TextView>(R.id.tvNoItemFound).visibility = if (masterOrderListSearch.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun setNoItemLabel() {
        // Any tab value other than accepted, rejected or advance, including an unset preference,
        // falls back to the word "pending".
        val list = when (MyPreference.getAppPrefString(CURRENT_ITEM_LIST)) {
            ACCEPTED_ORDER_FLAG -> "accepted"
            REJECTED_ORDER_FLAG -> "rejected"
            ADVANCE_ORDER_FLAG -> "advance"
            else -> "pending"
        }
        // With the rejected tab and query "42" the label reads "No rejected order matches 42";
        // with no query it reads "No rejected orders".
        findViewById<TextView>(R.id.tvNoItemFound).text = if (searchQuery.isEmpty()) "No $list orders" else "No $list order matches $searchQuery"
    }

    private fun setTitle() {
        // The count comes from the adapter, so it counts the filtered rows. Five rows give "(5)";
        // zero rows give an empty suffix, and the title keeps a trailing space, as in "Pending
        // Order ".
        val count =
            if ((onlineOrderAdapter?.itemCount ?: 0) > 0)
                "(${onlineOrderAdapter?.itemCount})" else ""
        val currentItemList = MyPreference.getAppPrefString(MyPreference.CURRENT_ITEM_LIST)
        // If CURRENT_ITEM_LIST holds none of the four flags, the toolbar title is left as it was.
        if (currentItemList == PENDING_ORDER_FLAG) {
            findViewById<Toolbar>(R.id.toolbar).title = "Pending Order $count"
        } else if (currentItemList == ACCEPTED_ORDER_FLAG) {
            findViewById<Toolbar>(R.id.toolbar).title = "Accepted Order $count"
        } else if (currentItemList == REJECTED_ORDER_FLAG) {
            findViewById<Toolbar>(R.id.toolbar).title = "Rejected Order $count"
        } else if (currentItemList == ADVANCE_ORDER_FLAG) {
            findViewById<Toolbar>(R.id.toolbar).title = "Advance Order $count"
        }
    }

    /**
     * The list request fires and forgets. Its result reaches onOrdersReceived through the
     * dataGetMitaRioRes observer, not as a return value. A non-empty orderId asks for that single
     * order, and page carries the pagination token.
     */
    private fun getOrderList(isAdvanceOrder: Boolean = false, orderId: String = "") {
        // During a page load the current rows stay on screen below the loading row; every other
        // fetch hides the list behind the animation until the response arrives.
        if (!isLoadingMoreData) {
            findViewById<LottieAnimationView>(R.id.lottie_transition)?.visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rvOrder)?.visibility = View.GONE
        }
        ApiCall.getInstance()
            .getOnlineOrderList(
                oid = orderId,
                context = baseContext,
                isAdvanceOrder = isAdvanceOrder,
                page = page,
                screen = "home"
            )
    }

    /**
     * Ask for support API call
     */
    private fun callAskForSupportApi(orderInfo: OrderInfo, position: Int) {
        // The title starts with a different label when userId equals TOING_USERID and ends with
        // the order number. The reason field is required, and only its submit path sends the
        // request.
        CommonMethods.showCommonDialog(
            this@HomeActivity, (if (orderInfo.userId == TOING_USERID)
                getString(R.string.text_toing_by_swiggy)
            else getString(R.string.text_swiggy))
                    + ": " + orderInfo.clientOrderId,
            "",
            "Submit", "Cancel",
            object : ButtonMsgClick() {
                override fun onClickWithMsg(msg: String?) {
                    findViewById<LottieAnimationView>(R.id.lottie_transition)?.visibility = View.VISIBLE
                    // The request carries the server order id (id, not clientOrderId) and the
                    // typed reason.
                    val req = SwiggySupportReq()
                    req.orderID = orderInfo.id!!
                    req.supportReason = msg!!
                    ApiCall.getInstance().swiggySupport(req)
                        .observe(this@HomeActivity, Observer {
                            // Both loading indicators are hidden whatever the response. A reply
                            // dialog appears only when the response and its message are both
                            // non-null.
                            findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
                            findViewById<LottieAnimationView>(R.id.lottie_transition)?.visibility = View.GONE
                            if (it != null) {
                                it.message?.let { msg ->
                                    CommonMethods.showCommonDialog(
                                        this@HomeActivity, (if (orderInfo.userId == TOING_USERID)
                                            getString(R.string.text_toing_by_swiggy)
                                        else getString(R.string.text_swiggy))
                                                + ": " + orderInfo.clientOrderId, msg,
                                        "Okay", RefreshOrdersClick(this@HomeActivity)
                                    )
                                }
                            }
                        })
                }

                override fun onClick() {
                }
            },
            isMsgEditable = true, isMsgMandatory = true, msgHint = "Reason"
        )
    }

    /**
     * A back press only closes the drawer when the drawer is open; it leaves the activity only
     * when the drawer is already closed.
     */
    override fun onBackPressed() {
        val drawer: DrawerLayout = findViewById(R.id.drawer_layout)
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        when (item.itemId) {

            // Started for a result with printEnableReqCode, so onActivityResult can update the
            // printer menu entry and redraw rows when the printers change.
            R.id.nav_settings -> {
                val settingIntent = Intent(this@HomeActivity, SettingsActivity::class.java)
                settingIntent.putExtra("type", "item")
                startActivityForResult(settingIntent, printEnableReqCode)
            }

            R.id.printer_config -> {
                startActivity(Intent(this@HomeActivity, PrinterListActivity::class.java))
            }

            R.id.nav_item_on_off -> {
                val settingIntent = Intent(this@HomeActivity, ItemOnOffActivity::class.java)
                settingIntent.putExtra("type", "item")
                startActivity(settingIntent)
            }
            R.id.nav_check_update -> {
                checkAppVersion()
            }

            R.id.nav_logout -> {
                logoutUser()
            }

            // Each tab branch below follows one pattern. It clears the search, sets the search
            // length limit and hint, and writes CURRENT_ITEM_LIST. Then it resets page, collapses
            // open rows and fetches.
            R.id.nav_all -> {
                val edtSearch = findViewById<EditText>(R.id.edtSearch)
                edtSearch.setText("")
                // Pending, advance and rejected searches take at most 4 characters, matching their
                // hint, which asks for the last four digits of the order number.
                edtSearch.filters = arrayOf(InputFilter.LengthFilter(4))
                edtSearch.hint = getString(R.string.enter_last_4_digit_of_order_no_to_find_it)

                findViewById<Toolbar>(R.id.toolbar).title = "Pending Order"
                // Written before getOrderList because onOrdersReceived drops any response whose
                // status does not match this preference.
                MyPreference.writeSharedPreferences(
                    MyPreference.CURRENT_ITEM_LIST, PENDING_ORDER_FLAG
                )
                page = null

                onlineOrderAdapter?.openChildIds?.clear()
                getOrderList()
            }

            R.id.nav_accept -> {
                val edtSearch = findViewById<EditText>(R.id.edtSearch)
                edtSearch.setText("")
                // An empty filter array removes the length limit, so accepted orders can be
                // searched by a full order number.
                edtSearch.filters = arrayOf()
                edtSearch.hint = getString(R.string.enter_order_no_to_find_it)

                findViewById<Toolbar>(R.id.toolbar).title = "Accepted Order"
                MyPreference.writeSharedPreferences(
                    MyPreference.CURRENT_ITEM_LIST, ACCEPTED_ORDER_FLAG
                )
                page = null

                onlineOrderAdapter?.openChildIds?.clear()
                // Accepted is a paged list, so isRefresh makes the first response replace whatever
                // pages were loaded before.
                isRefresh = true
                getOrderList()
            }

            R.id.nav_advance -> {
                val edtSearch = findViewById<EditText>(R.id.edtSearch)
                edtSearch.setText("")
                edtSearch.filters = arrayOf(InputFilter.LengthFilter(4))
                edtSearch.hint = getString(R.string.enter_last_4_digit_of_order_no_to_find_it)

                findViewById<Toolbar>(R.id.toolbar).title = "Advance Order"
                MyPreference.writeSharedPreferences(
                    MyPreference.CURRENT_ITEM_LIST, ADVANCE_ORDER_FLAG
                )

                onlineOrderAdapter?.openChildIds?.clear()
                page = null
                isRefresh = true
                // The advance tab is the only one that passes isAdvanceOrder = true; refreshOrders
                // and the rider refetch repeat that choice whenever this tab is current.
                getOrderList(isAdvanceOrder = true)
            }

            R.id.nav_rejected -> {
                val edtSearch = findViewById<EditText>(R.id.edtSearch)
                edtSearch.setText("")
                edtSearch.filters = arrayOf(InputFilter.LengthFilter(4))
                edtSearch.hint = getString(R.string.enter_last_4_digit_of_order_no_to_find_it)

                findViewById<Toolbar>(R.id.toolbar).title = "Rejected Order"
                MyPreference.writeSharedPreferences(
                    MyPreference.CURRENT_ITEM_LIST, REJECTED_ORDER_FLAG
                )
                page = null

                onlineOrderAdapter?.openChildIds?.clear()
                getOrderList()
            }

            R.id.nav_sync -> {
                MyUtils.showCommonDialog(
                    this@HomeActivity,
                    "Confirmation",
                    "Are you sure want to reset sync code ?",
                    "Reset",
                    "No", object : ButtonClick {
                        // The reset clears notifications, disconnects both MQ clients, stops the
                        // service and the sound, and marks the user logged out. It turns the sound
                        // preference back on and removes the stored sync code before opening the
                        // sync-code screen.
                        override fun onClick() {
                            NotificationManagerCompat.from(this@HomeActivity).cancelAll()
                            val hiveMqtt = Intent(this@HomeActivity, HiveMqtt::class.java)
                            HiveMqtt.disconnectBothMq()
                            stopService(hiveMqtt)

                            stopSound()

                            MyPreference.writeSharedPreferencesBool(
                                MyPreference.KEY_IS_LOGGEDIN,
                                false
                            )

                            MyPreference.writeSharedPreferencesBool(
                                MyPreference.KEY_IS_SOUND_ON,
                                true
                            )

                            MyPreference.removePref(
                                MyPreference.KEY_SYNC_CODE
                            )
                            val enterSyncCodeIntent = Intent(
                                this@HomeActivity,
                                ActivityEnterSyncCode::class.java
                            )
                            startActivity(enterSyncCodeIntent)
                            finish()
                        }
                    })
            }
        }
        // The drawer closes after every item, including the sync reset, whose confirmation dialog
        // stays open over the closed drawer.
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Only the settings screen's result is handled: the printer menu entry is re-synced with the
     * print-enable preference.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == printEnableReqCode) {
            (findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.printer_config))
                .isVisible = MyPreference.getAppPrefBool(
                MyPreference.KEY_IS_PRINT_ENABLE,
                false
            )

            /**
             * Refresh the list if the printer list was changed in the settings screen.
             */
            if (data != null && data.getBooleanExtra(
                    IS_PRINTER_CHANGED,
                    false
                ) && (MyPreference.getAppPrefString(MyPreference.CURRENT_ITEM_LIST) == ACCEPTED_ORDER_FLAG
                        || MyPreference.getAppPrefString(MyPreference.CURRENT_ITEM_LIST) == ADVANCE_ORDER_FLAG)
            ) {
                // Only the accepted and advance tabs are redrawn, and only when the settings
                // screen reported a printer change through IS_PRINTER_CHANGED.
                onlineOrderAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Every status change ends here: accept, reject, food ready, dispatch, delivery, rider
     * assignment and save. It builds an UpdateMitaRioReq from the order and the optional fields,
     * then hands the response to onOrderStatusUpdated with the list position. The code reads
     * orderInfo.id with !!, so callers must pass an order whose id is set.
     */
    fun updateOrderStatus(
        orderInfo: OrderInfo,
        status: String,
        position: Int,
        cancelReason: String = "",
        extraData: String? = null,
        minPrepTime: Int? = null,
        riderId: String? = null,
        riderName: String? = null,
        riderPhone: String? = null,
        isUpdateRiderDetails: Boolean? = false,
        isFromMissingItem: Boolean = false,
        isAllItemChecked: Boolean = false,
        isSkipPressed: Boolean = false
    ) {

        var extraDataT: String? = extraData
        val req = UpdateMitaRioReq()
        req.orderID = orderInfo.id!!
        req.status = status
        req.cancelReason = cancelReason
        req.riderId = riderId
        req.riderName = riderName
        req.riderPhone = riderPhone

        // user_id is sent only when the order has one; otherwise the request keeps its default
        // value.
        if (!orderInfo.userId.isNullOrEmpty()) {
            req.user_id = orderInfo.userId
        }
        // itm_cl is set only for calls that come from the missing-item checklist. All items
        // checked without Skip gives "1"; Skip pressed, or any item left unchecked, gives "0".
        if (isFromMissingItem) {
            req.itm_cl = if (isAllItemChecked && !isSkipPressed) {
                "1"
            } else {
                "0"
            }
        }

        // Add the delivery tracking setting to the extra data when rider details are updated
        if (isUpdateRiderDetails == true) {
            // For rider updates with DELIVERY_TRACKING above 0, that value is written into
            // delivery_tracking. Existing extra data is parsed and re-serialised with it; with no
            // extra data, a fresh RejectExtraData carries only that field.
            if (!extraData.isNullOrEmpty()) {
                try {
                    if (MyPreference.getAppPrefInt(MyPreference.DELIVERY_TRACKING, 0) > 0) {
                        val swiggyRejectReasonData =
                            Gson().fromJson(extraData, RejectExtraData::class.java)
                        swiggyRejectReasonData.delivery_tracking =
                            MyPreference.getAppPrefInt(MyPreference.DELIVERY_TRACKING, 0)
                        extraDataT = Gson().toJson(swiggyRejectReasonData)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                if (MyPreference.getAppPrefInt(MyPreference.DELIVERY_TRACKING, 0) > 0) {
                    val swiggyRejectReasonData = RejectExtraData()
                    swiggyRejectReasonData.delivery_tracking =
                        MyPreference.getAppPrefInt(MyPreference.DELIVERY_TRACKING, 0)
                    extraDataT = Gson().toJson(swiggyRejectReasonData)
                }
            }
        }
        // An empty or null result leaves req.extraData at the request's default instead of sending
        // an empty string.
        if (!extraDataT.isNullOrEmpty())
            req.extraData = extraDataT

        // The prep time is sent as a string, for example 20 becomes "20"; a null leaves the field
        // unset.
        if (minPrepTime != null)
            req.minPrepTime = minPrepTime.toString()

        findViewById<LottieAnimationView>(R.id.lottie_transition)?.visibility = View.VISIBLE
        // Response handling, including the case where `it` is null, is done in
        // onOrderStatusUpdated. It receives the rider-details flag so it can branch on it.
        ApiCall.getInstance().updateOrderStatus(req, baseContext)?.observe(this, Observer {
            onOrderStatusUpdated(status, position, orderInfo, isUpdateRiderDetails, it)
        })
    }

    /**
     * A null response skips the whole block, so nothing in the list or the indicators changes. A
     * status that does not parse as an integer skips the list handling but still shows the message
     * and hides the indicators.
     */
    private fun onOrderStatusUpdated(status: String,pos: Int,orderInfo:OrderInfo,isUpdateRiderDetails:Boolean?,res: UpdateMitaRioRes?) {
        res?.let { response->
            Log.e("orderUpdate", "status $status")
            val statusValue = status.toIntOrNull()
            if (statusValue != null) {
                // Statuses numerically below DISPACHED_FLAG remove the order from this screen's
                // list by the id in the response. Statuses at or above it update the row in place,
                // because such orders stay visible.
                if (statusValue < DISPACHED_FLAG.toInt()) {
                    Log.e("orderUpdate", "status $status")


                    response?.orderID?.let { orderId ->
                        removeOrderFromID(orderId);
                    }
                } else {

                    // The adapter updates the row at pos with the new status; the refetches below
                    // then bring in server-side changes such as rider fields.
                    onlineOrderAdapter?.updateOrderStatus(pos,orderInfo,status)
                    // When rider details changed, this one order is fetched again. The advance-order
                    // list passes true as the first argument.
                    if (isUpdateRiderDetails == true)
                        // A rider change refetches just this order by clientOrderId, using the
                        // advance request when the advance tab is current, so the row picks up the
                        // new rider data.
                        if (MyPreference.getAppPrefString(CURRENT_ITEM_LIST) == ADVANCE_ORDER_FLAG) {
                            getOrderList(true,orderInfo.clientOrderId.toString())
                        } else {
                            getOrderList(orderId =orderInfo.clientOrderId.toString()  )
                        }
                    else {
                        // Delivery also triggers a single-order refetch, but only when the order's
                        // stored JSON already has a non-empty riderStatus; otherwise the row keeps
                        // its local update.
                        if (status==DELIVERED_FLAG){
                            val orderInfo1=if (orderInfo.orderJson.isNullOrEmpty()){
                            null}else{
                                OrderInnerInfoConverter().toOrderInfo(orderInfo.orderJson)
                            }
                            if (orderInfo1!=null && orderInfo1.riderInfo?.riderStatus?.isNotEmpty() == true){
                                if (MyPreference.getAppPrefString(CURRENT_ITEM_LIST) == ADVANCE_ORDER_FLAG) {
                                    getOrderList(true,orderInfo.clientOrderId.toString())
                                } else {
                                    getOrderList(orderId =orderInfo.clientOrderId.toString()  )
                                }
                            }


                        }
                    }
                    hideToolTip()


                    CommonMethods.appendOnlineOrderLog(
                        "API :: petpoojaorders/update_order_status " +
                                "  Order ID :: " + orderInfo.clientOrderId + "   Order Status :: " + response.status +
                                "   Device ID :: " + MyUtils.getDeviceId()
                    )

                }
            }
            // The server message is shown for every non-null response, whichever branch ran above.
            response.message?.let { message ->
                Toast.makeText(
                    MyApplication.instance(),
                    message,
                    Toast.LENGTH_SHORT
                ).show()

            }

            // The indicators are cleared only here, so they stay visible until a non-null response
            // arrives.
            findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
            findViewById<LottieAnimationView>(R.id.lottie_transition).visibility=View.GONE
        }
    }





    /**
     * Removes the order from masterOrderList and the adapter. If no loaded order matches the id,
     * the list is left as it is but the empty-state, sound and title checks still run.
     */
    fun removeOrderFromID(orderId:String) {
        Log.e("oorderUpdate", "orderId:$orderId")
        // The index is looked up in masterOrderListSearch because that is the adapter's backing
        // list, so it is the row position removeItem expects.
        for ((index, orderInfo) in masterOrderListSearch.withIndex()) {
            if (orderInfo.id == orderId) {
                Log.e("oorderUpdate", "orderId::$orderId")
                // The filtered list holds a subset of masterOrderList, so the same id is looked up
                // there and removed.
                val orderInfoRes= masterOrderList.single { it ->
                    it.id ==orderId
                }
                masterOrderList.remove(orderInfoRes)
                onlineOrderAdapter?.removeItem(index)
                // Rebuilds masterOrderListSearch from masterOrderList after the removal; the loop
                // stops at the first match because the list has changed.
                updateFilteredList()
                break
            }
        }
        hideToolTip()
        // When the last visible order goes, the list shows the empty label. The sound stops only
        // when a HiveMqtt handler exists and reports that no stop runnable is already queued.
        if (masterOrderListSearch.size==0){
            findViewById<RecyclerView>(R.id.rvOrder).visibility = View.GONE
            setNoItemLabel()
            findViewById<TextView>(R.id.tvNoItemFound).visibility = View.VISIBLE
            HiveMqtt.sharedHandlerUtils?.let {
                if (it.alreadyStopRunnableExists().not()){
                    stopSound()
                }
            }
        }else{
            findViewById<RecyclerView>(R.id.rvOrder).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNoItemFound).visibility = View.GONE
        }
        // The title count is re-read from the adapter after the removal, for example "Pending
        // Order (3)" becomes "Pending Order (2)".
        setTitle()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Kept so refreshOrders can hide and re-show action_refresh during its 30-second cooldown.
        mMenu = menu
        menuInflater.inflate(R.menu.home, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            R.id.action_refresh -> {
                refreshOrders()
                return true
            }

            // The search card toggles between visible and gone; hiding it does not clear
            // searchQuery, but pagination and refresh treat a hidden card as no search.
            R.id.action_search -> {
                val llSearch = findViewById<CardView>(R.id.llSearch)
                llSearch.visibility =  if(llSearch.visibility == View.VISIBLE) View.GONE else  View.VISIBLE
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }





    /**
     * Builds the reject dialog for orders that are not handled by a dedicated reject sheet. Each
     * platform gets its own reason list and preselected reason. Done or the keyboard's Done action
     * then rejects through updateOrderStatus with REJECTED_ORDER_FLAG, or first opens an
     * out-of-stock sheet.
     */
    private fun addReasonDialog(orderInfo: OrderInfo,position: Int) {
        // The order's JSON is parsed once so the enableDelivery check below can choose between
        // reason lists.
        val orderInfoData=OrderInnerInfoConverter().toOrderInfo(orderInfo.orderJson)

        var defaultSelectedReason = ""
        val dialog = Dialog(this)
        // The dialog cannot be closed by tapping outside; it closes only through Done, Cancel or a
        // completed submission.
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setContentView(R.layout.reason_dialog)

        val tv_title = dialog.findViewById(R.id.dialog_txt_title) as TextView
        tv_title.text = "Reason"
        val edtReason = dialog.findViewById(R.id.edt_price) as EditText
        val llEnterReason = dialog.findViewById(R.id.llEnterReason) as LinearLayout
        edtReason.requestFocus()

        val tv_done = dialog.findViewById(R.id.txt_done) as TextView
        val rvReason = dialog.findViewById(R.id.rvReason) as RecyclerView
        // defaultSelectedReason is shared by the adapter callback, this button and the editor
        // action, so it always holds the last chosen or typed reason.
        tv_done.setOnClickListener { view ->
            CommonMethods.preventTwoClick(view)
            // For ZOMATO_USERID, "Items out of stock" opens a sheet whose callback rejects with
            // the reason and extra data that the sheet returns; any other reason rejects at once.
            if (orderInfo.userId == GlobalConstants.ZOMATO_USERID) {
                if (defaultSelectedReason == "Items out of stock") {
                    val fragment = ZomatoItemOutOfStockDialogue.newInstance(orderInfo,
                        object : ZomatoLooseCustomerCallBack {
                            override fun zomatoRejectCallBack(status: String?, reason: String?, extraData: String?) {
                                updateOrderStatus(orderInfo, REJECTED_ORDER_FLAG, position, reason ?: "", extraData)
                            }
                        })
                    BottomSheetCommon(fragment).show(supportFragmentManager, "ZomatoItemOutOfStockDialogue")
                } else {
                    updateOrderStatus(
                        orderInfo,
                        REJECTED_ORDER_FLAG,position,defaultSelectedReason
                    )
                }
                dialog.dismiss()
            } else {
                // An empty selection means the custom-reason row is active. The typed text is used
                // instead, and blank text shows a toast and keeps the dialog open.
                if (defaultSelectedReason == "") {
                    defaultSelectedReason = edtReason.text.toString().trim()
                    if (defaultSelectedReason.isEmpty()) {
                        Toast.makeText(this, "Please enter reason", Toast.LENGTH_SHORT)
                            .show()
                        return@setOnClickListener
                    }
                }
                // The generic out-of-stock sheet rejects only through its callback, using the
                // reason captured here. The dialog closes right away either way.
                if (defaultSelectedReason == "Items out of stock") {
                    val fragment = GenericOrderItemOutOfStockDialogue.newInstance(orderInfo,
                        object : GenericOrderLooseCustomerCallBack {
                            override fun genericOrderRejectCallBack() {
                                updateOrderStatus(orderInfo, REJECTED_ORDER_FLAG, position, defaultSelectedReason)
                            }
                        })
                    BottomSheetFullScreenCommon(fragment, true).apply {
                        show(supportFragmentManager, tag)
                        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialog)
                    }
                } else {
                    updateOrderStatus(orderInfo, REJECTED_ORDER_FLAG,position,defaultSelectedReason)
                }
                dialog.dismiss()
            }
        }

        val tv_cancel = dialog.findViewById(R.id.txt_cancel) as TextView
        tv_cancel.setOnClickListener { dialog.dismiss() }

        // The keyboard's Done action always takes the typed text, skips the out-of-stock sheet and
        // rejects directly; blank text shows a toast and consumes the action.
        edtReason.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    defaultSelectedReason = edtReason.text.toString().trim()
                    if (defaultSelectedReason.isEmpty()) {
                        Toast.makeText(this@HomeActivity, "Please enter reason", Toast.LENGTH_SHORT)
                            .show()
                        return true
                    }
                    updateOrderStatus(orderInfo, REJECTED_ORDER_FLAG, position, defaultSelectedReason)
                    dialog.dismiss()
                    return true
                }
                return false
            }
        })

        dialog.setOnCancelListener { dialog1 -> dialog1.dismiss() }

        // The reason list is shown first; the text box appears only when the user picks the empty
        // reason entry.
        llEnterReason.visibility = View.GONE

        rvReason.visibility = View.VISIBLE

        // This array is the fallback until one of the platform branches below replaces it; the
        // final else always replaces it too.
        var reasonArray = resources.getStringArray(R.array.zomato_reject_reason)

        // enableDelivery "1" in the order JSON picks the list for delivery-enabled orders. Any
        // other value, or an unparsable order, picks the other list.
        if (orderInfo.userId == GlobalConstants.ZOMATO_USERID) {
            reasonArray=if(orderInfoData?.order?.enableDelivery=="1"){
                resources.getStringArray(R.array.rejectReasonArrayZomatoForEnableDelivery1)
            } else  resources.getStringArray(R.array.rejectReasonArrayZomatoForEnableDelivery0)
            defaultSelectedReason = "Items out of stock"

        } else if (orderInfo.userId == GlobalConstants.SWIGGY_USERID || orderInfo.userId == GlobalConstants.TOING_USERID ) {
            reasonArray=if(orderInfoData?.order?.enableDelivery=="1"){
                resources.getStringArray(R.array.rejectReasonArraySwiggyForEnableDelivery1)
            } else  resources.getStringArray(R.array.rejectReasonArraySwiggyForEnableDelivery0)
            defaultSelectedReason = "Items out of stock"
        } else if (orderInfo.userId ==GlobalConstants.CAREEMNOW_USER_ID) {
            reasonArray = resources.getStringArray(R.array.rejectReasonArrayCareem)
            defaultSelectedReason = "Item permanently not available"
        } else if (orderInfo.userId == GlobalConstants.TALABAT_USER_ID) {
            reasonArray = resources.getStringArray(R.array.rejectReasonArrayTalabat)
            defaultSelectedReason = "BLACKLISTED"
        }
        else if (orderInfo.userId==GlobalConstants.UBEREATS_USERID){
            reasonArray=resources.getStringArray(R.array.rejectReasonArrayUberEats)
            defaultSelectedReason="Store closed"
        }
        else {
            reasonArray = resources.getStringArray(R.array.rejectReasonArrayCancelReason)
            defaultSelectedReason = "Items out of stock"
        }

        // The adapter is given the preselected reason and reports each tap. Picking the empty
        // entry opens the text box, and picking a real reason hides it and clears the typed text.
        rvReason.adapter = ReasonAdapter(reasonArray, defaultSelectedReason, object : ItemClickListener {
            override fun onClick(reason: String, pos: Int) {
                defaultSelectedReason = reason
                // An empty selection lets the user type a custom reason
                if (reason.isEmpty()) {
                    llEnterReason.visibility = View.VISIBLE
                    edtReason.requestFocus()
                } else {
                    llEnterReason.visibility = View.GONE
                    edtReason.setText("")
                }
            }
        })


        val window = dialog.window
        if (window != null) {
            val displayMetrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(displayMetrics)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            // The dialog is 90 percent of the screen width; on a 1080-pixel-wide display, 1080 ×
            // 0.9 = 972 pixels.
            val dialogWidth = (displayMetrics.widthPixels * 0.9f).toInt()

            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(window.attributes)
            layoutParams.width = dialogWidth

            window.attributes = layoutParams
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        }

        dialog.show()
    }


    ///    e bill
    private fun checkEbillServices() {
        // A response with success "1" and ebill_service "0" sends the user to
        // SubscriptionExpiredActivity and finishes this one. Any other answer, including a null or
        // failed response, goes on to ebillServiceActivated.
        ApiCall.getInstance().getEBillServiceData().observe(this) {

            if (it != null && it.success == "1" ) {

                if (it.ebill_service == "0") {
                    val intent = Intent(this, SubscriptionExpiredActivity::class.java)
                    startActivity(intent)
                    finish()

                } else {

                    // day_diff arrives as a string. A value that cannot be parsed, for example
                    // "abc", becomes null and no banner is shown.
                    val day_diff= try {
                        it.day_diff?.toInt()
                    }catch (e:Exception){
                        null
                    }


                    if (day_diff != null) {
                        // Five days or fewer shows the expiry banner: "3" shows it with 3, "6"
                        // does not. Tapping the banner hides it for the rest of this screen's
                        // life.
                        if (day_diff <= 5) {

                            val tvExpiry = findViewById<TextView>(R.id.tvExpiry)
                            tvExpiry.text = getString(R.string.expiry_msg, day_diff)
                            tvExpiry.visibility = View.VISIBLE


                            tvExpiry.setOnClickListener {
                                tvExpiry.visibility = View.GONE
                            }


                        }
                    }
                    ebillServiceActivated()
                }
            }else{
                ebillServiceActivated()

            }
        }
    }




    /**
     * Sets up the list. The layout manager and adapter go on the RecyclerView, the pagination
     * scroll listener and the row action listener are attached, the list observer is registered
     * and the first tab is fetched. It runs from the e-bill observer, and each call adds another
     * list observer.
     */
    private fun ebillServiceActivated() {
        updateFilteredList()
        findViewById<RecyclerView>(R.id.rvOrder).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rvOrder).setHasFixedSize(true)
        // The adapter takes masterOrderListSearch itself, which is why that list is only ever
        // changed in place.
        onlineOrderAdapter = OnlineOrderAdapter(this, masterOrderListSearch)
        findViewById<RecyclerView>(R.id.rvOrder).adapter = onlineOrderAdapter
        // Riders that arrived before the adapter existed are handed over here; getRiderListApi
        // passes later arrivals straight to the adapter.
        onlineOrderAdapter?.addRiderDetails(listOfRiderDetails)
        findViewById<RecyclerView>(R.id.rvOrder)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only the accepted tab loads more pages while scrolling; the other tabs load in
                // one request.
                if (MyPreference.getAppPrefString(MyPreference.CURRENT_ITEM_LIST) == GlobalConstants.ACCEPTED_ORDER_FLAG) {
                    // Callbacks with no movement, such as those fired after a layout pass, are
                    // ignored so they cannot start a page load.
                    if (dx == 0 && dy == 0) {
                        return
                    }
                    val totalItemCount = layoutManager.itemCount
                    // Loads the next page when no search is active, the last visible row is within
                    // two of the end, the list is not empty, no page load is running, and page is
                    // above 0. With 20 rows and the last visible at position 18, 18 + 2 = 20 ≥ 20
                    // triggers it.
                    if (
                        (searchQuery.isNullOrEmpty() || findViewById<CardView>(R.id.llSearch).visibility == View.GONE) &&
                        /*LastVisibleItemPos + Remaining visible items*/
                        totalItemCount <= (layoutManager.findLastVisibleItemPosition()
                                + 2) && totalItemCount != 0 && !isLoadingMoreData && page != null && (page
                            ?: 0) > 0
                    ) {
                        // The loading row is added before the flag is set; onOrdersReceived uses
                        // the flag to know it must remove that row.
                        onlineOrderAdapter?.addLoadingItem()
                        isLoadingMoreData = true
                        getOrderList()
                    }
                }
            }

            // Any scroll-state change dismisses an open tooltip, so it cannot stay pinned to a row
            // that has moved.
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
                // Orders with ZOMATO_USERID and advancedOrder exactly "Y" go through
                // AdvanceOrderConfirmationDialog instead of the normal accept path.
                if (orderInfo.userId == GlobalConstants.ZOMATO_USERID && orderInfo.advancedOrder != null && orderInfo.advancedOrder.equals("Y")) {
                    val bottomSheet = AdvanceOrderConfirmationDialog(
                        this@HomeActivity,
                        orderInfo,
                        AdvanceOrderConfirmationListener(this@HomeActivity, orderInfo, position)
                    )
                    bottomSheet.show()
                    return
                }
                currentItemId = orderInfo.id!!
                val order = OrderInnerInfoConverter().toOrderInfo(orderInfo.orderJson)
                // The prep time comes from the order JSON and is null when missing or not numeric.
                var minPrepTime = order?.order?.minPrepTime?.toIntOrNull()


                // For platforms other than SWIGGY_USERID, TOING_USERID and ZOMATO_USERID, a
                // missing or non-positive prep time falls back to the MINIMUM_PREP_TIME
                // preference; a null becomes 20 when that preference is 20.
                if (orderInfo.userId != GlobalConstants.SWIGGY_USERID && orderInfo.userId != GlobalConstants.TOING_USERID && orderInfo.userId != GlobalConstants.ZOMATO_USERID && (minPrepTime ?: 0) <= 0) {
                    minPrepTime =
                        MyPreference.getAppPrefInt(MyPreference.MINIMUM_PREP_TIME, 0)
                }

                // Called before accepting; it schedules AdvanceOrderWorker only for ZOMATO_USERID
                // orders with advancedOrder exactly "Y", and returns without doing anything for
                // all others.
                setAdvanceOrder(orderInfo, position)
                // The prep-time dialog opens only for a positive prep time on an order whose
                // advancedOrder is set and not "Y". Otherwise the order is accepted at once,
                // including when advancedOrder is null.
                if (minPrepTime != null && minPrepTime > 0 && orderInfo.advancedOrder != null && !orderInfo.advancedOrder
                        .equals("Y")
                ) {
                    val minPrepTimeDialog =
                        MinPrepTimeDialog(this@HomeActivity, orderInfo)
                    minPrepTimeDialog.show()
                    val window: Window? = minPrepTimeDialog.window
                    if (window != null) {
                        MyUtils.setDialogLayoutManager(window, this@HomeActivity, 0.4)
                    }
                    minPrepTimeDialog.setIDialogListener(
                        MinPrepSuccessListener(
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

            // ZOMATO_USERID orders get RejectOrderDialog, SWIGGY_USERID and TOING_USERID orders
            // get SwiggyRejectReasonDialogueFragment, and every other platform gets
            // addReasonDialog. All three paths finish through updateOrderStatus.
            override fun onReject(orderInfo: OrderInfo, position: Int) {
                currentItemId = orderInfo.id!!

                if (orderInfo.userId == GlobalConstants.ZOMATO_USERID) {
                    val bottomDialog = RejectOrderDialog(
                        position, orderInfo, this,
                        RejectOrderListener(
                            this@HomeActivity,
                            position,
                            orderInfo
                        )
                    )
                    val bottomSheetDialog = BottomSheetCommon(bottomDialog)
                    bottomSheetDialog.show(supportFragmentManager, "RejectOrderDialog")
                } else if (orderInfo.userId == GlobalConstants.SWIGGY_USERID || orderInfo.userId == GlobalConstants.TOING_USERID) {
                    val bottomDialog = SwiggyRejectReasonDialogueFragment.newInstance(
                        orderInfo,
                        SwiggyRejectListener(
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

            // The checklist flags are passed through so updateOrderStatus can set itm_cl.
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
                // The support request opens only while thirdpartyStatus is "0"; any other value
                // shows a toast instead.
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
                // When the order JSON has neither oosCustomerEditAllow nor oosCustomerInfo, which
                // is also the case for an order that cannot be parsed, the mark-out-of-stock
                // dialog opens. Otherwise the masked-number dialog opens with those two values and
                // a null request.
                if (order?.oosCustomerEditAllow == null && order?.oosCustomerInfo == null) {
                    val markOutOfStockDialog =
                        MarkOutOfStockDialog(this@HomeActivity, orderInfo)
                    markOutOfStockDialog.show()
                    val window: Window? = markOutOfStockDialog.window
                    if (window != null) {
                        MyUtils.setDialogLayoutManager(window, this@HomeActivity)
                    }
                    markOutOfStockDialog.setIDialogListener(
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

            // A one-id list is sent for invoicing. createOrderApiFun may empty that list when the
            // id is already in flight, and setAdvanceOrder still runs.
            override fun onCreateOrder(orderInfo: OrderInfo, position: Int) {
                val selectedItem: MutableList<String> = ArrayList()
                orderInfo.id?.let { selectedItem.add(it) }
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
                // With no extra data, or s_t other than "1", the dialog offers a callback request
                // through ZomatoInstructionClickOne. Once s_t is "1", which
                // zomatoRequestCallBackApi writes after a success, it only confirms that a ticket
                // exists.
                if (orderInfo?.extra_data.isNullOrEmpty()) {
                    CommonMethods.showCommonDialog(
                        this@HomeActivity,
                        "Zomato Support",
                        "Request Zomato for a call back to discuss any issues in this order.\nOrder ID : ${orderInfo?.clientOrderId}",
                        "Request Callback", "Cancel",
                        ZomatoInstructionClickOne(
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
                            ZomatoInstructionClickOne(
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
                // Tapping toggles the tooltip: the first tap with a non-empty message shows it,
                // and a tap while it is visible, or with an empty message, hides it.
                if (!isToolTipVisible && !(message.isNullOrEmpty())) {
                    isToolTipVisible = true
                    val builder = ToolTip.Builder(
                        this@HomeActivity,
                        view,
                        findViewById<ConstraintLayout>(R.id.clMain),
                        message.toString(),
                        0
                    )
                    // Passed to the tooltip library as given, along with the text style and
                    // background color used here.
                    builder.setAlign(2)
                    builder.setTextAppearance(R.style.TooltipText)
                    builder.setBackgroundColor(resources.getColor(R.color.light_black))
                    tooltipManager.show(builder.build())
                } else {
                    hideToolTip()
                }
            }

            override fun onLocation(customer: Customer, position: Int) {
                val locationDialog =
                    CustomerLocationDialogFragment.newInstance(customer)
                val bottomSheetDialog = BottomSheetCommon(locationDialog)
                bottomSheetDialog.show(
                    supportFragmentManager,
                    "CustomerLocationDialogFragment"
                )
            }

            override fun onPrint(orderInfo: OrderInfo, position: Int) {
                // Printing needs a stored Bluetooth printer address; the order is turned into
                // print tasks and sent to generateKotPrintData.
                if (isPrintValidate()) {
                    val printTasks = KotPrintDataLocal().toKotPrintData(orderInfo)
                    generateKotPrintData(printTasks)
                }
            }

            // The dismiss listener forwards the sheet's checklist result to onDismiss, which the
            // adapter uses to go on with marking the food ready.
            override fun onZomatoMissingListBottomSheet(
                orderInfo: OrderInfo,
                position: Int,
                onDismiss: (isAllItemChecked: Boolean, isSkipPressed: Boolean, missingItems: String) -> Unit
            ) {
                val missingListSheet =
                    ZomatoMissingListBottomSheet.newInstance(orderInfo, position)
                missingListSheet.setOnDismissListener(
                    ZomatoMissingListDismissListener(
                        this@HomeActivity,
                        onDismiss
                    )
                )
                missingListSheet.show(
                    supportFragmentManager,
                    "MissingItemOnlineOrder"
                )
            }

            // Saving moves the order to DISPACHED_FLAG through the same status update; the order
            // must not be null.
            override fun onSaveOrder(orderInfo: OrderInfo?, position: Int) {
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
                        AdditionalRiderListener(
                            orderInfo,
                            this@HomeActivity,
                            position
                        )
                    )
                val bottomSheetCommon = BottomSheetCommon(additionalRiderBottomSheet)
                bottomSheetCommon.show(supportFragmentManager, "AdditionalRider")
            }

            // The instruction list is shown full screen with the app's bottom-sheet style, applied
            // after show as in the reject path.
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
        // Every list response, whether from a tab switch, refresh, page load or single-order
        // fetch, arrives here.
        ApiCall.getInstance().dataGetMitaRioRes.observe(this) { onOrdersReceived(it) }
        // A launch from the advance-order notification opens the advance tab; any other launch
        // starts on pending. The preference is written before fetching so the response passes the
        // tab check.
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



        // Pull to refresh follows the same path as the toolbar refresh, including its 30-second
        // lockout.
        findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener { onSwipeRefresh() }


        findViewById<EditText>(R.id.edtSearch).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Filtering runs after every edit, so each character narrows or widens the rows at
                // once without a server call.
                searchQuery = s.toString()

                updateFilteredList()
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

        // The keyboard's Search action only hides the keyboard, because filtering has already
        // happened as the user typed.
        findViewById<EditText>(R.id.edtSearch).setOnEditorActionListener(::onSearchEditorAction)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(::onClearSearchClick)
    }

    // Applies an order-list response to the list of the currently selected tab.
    private fun onOrdersReceived(res: GetMitaRioRes?) {
        // The flag is copied before it is cleared; the accepted branch needs it to tell a page
        // load from a single-order update.
        val isPageLoad = isLoadingMoreData
        if (isLoadingMoreData) {
            isLoadingMoreData = false
            onlineOrderAdapter?.removeLoadingItem()
        }
        // isRabbitMQActive 0 disconnects the RabbitMQ client and stores 0. A value of 1 that
        // differs from the stored one stores it and restarts the HiveMqtt service after 2000 ms,
        // unless the screen was opened by a login less than 60 seconds ago.
        if (res?.isRabbitMQActive != null) {
            if (res.isRabbitMQActive == 0) {
                HiveMqtt.disconnectRabbitMQ()
                MyPreference.writeSharedPreferencesInteger(MyPreference.IS_RABBIT_MQ_ACTIVE, 0)
            }
            if (res.isRabbitMQActive == 1) {
                if (MyPreference.getAppPrefInt(MyPreference.IS_RABBIT_MQ_ACTIVE, 0) != res.isRabbitMQActive) {
                    MyPreference.writeSharedPreferencesInteger(MyPreference.IS_RABBIT_MQ_ACTIVE, res.isRabbitMQActive ?: 1)
                    // loginTime in the intent marks a launch right after login; within 60 × 1000 =
                    // 60000 ms of it the service is not restarted, matching the skip in
                    // mqttService.
                    val isMainActivityOrLogin =
                        intent.hasExtra("loginTime") && (System.currentTimeMillis() - intent.getLongExtra("loginTime", 0L)) < 60 * 1000
                    if (!isMainActivityOrLogin) {
                        val intent = Intent(this, HiveMqtt::class.java)
                        HiveMqtt.disconnectBothMq()
                        stopService(intent)
                        Handler().postDelayed({ mqttService() }, 2000)
                    }
                }
            }
        }
        hideToolTip()
        res?.orderInfo?.let {
            Log.e("Rohan", "Home observer")
            // A response whose status does not match the current tab is ignored, for example a
            // pending response that arrives after the user switched to rejected. The invoice step
            // and the indicator resets below still run.
            if (MyPreference.getAppPrefString(MyPreference.CURRENT_ITEM_LIST) == ApiCall.getInstance().currentCallOrderStatus) {
                when(MyPreference.getAppPrefString(MyPreference.CURRENT_ITEM_LIST)) {
                    // The pending list is rebuilt completely from each response, and HiveMqtt's
                    // pending set is cleared with it so the sound follows only the orders in this
                    // response.
                    GlobalConstants.PENDING_ORDER_FLAG -> {
                        masterOrderList.clear()
                        HiveMqtt.totalPendingOrderInfo.clear()

                        // Only ZOMATO_USERID orders with autoaccept other than "0" are checked,
                        // and only when reverseLogicDate is present. They are kept unless created
                        // before that date; an order created at the same second is kept.
                        val filteredOrderList1 = it.filter { order ->
                            val needsDateCheck = order.userId == GlobalConstants.ZOMATO_USERID && order.autoaccept != "0" &&
                                    res.reverseLogicDate.isNullOrEmpty().not()
                            if (needsDateCheck) {
                                try {
                                    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                                    val newFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

                                    // created uses a 'T' between date and time while
                                    // reverseLogicDate uses a space, so each has its own format. A
                                    // failed parse keeps the order.
                                    val orderCreated = inputFormat.parse(order.created)
                                    val reverseLogicDate = newFormat.parse(res.reverseLogicDate)

                                    orderCreated.before(reverseLogicDate).not() // Keep if order is NOT before reverseLogicDate
                                } catch (e: Exception) {
                                    true // If parsing fails, include the order
                                }
                            } else {
                                true // Other orders are always kept
                            }
                        }.toMutableList()

                        // Pending drops SWIGGY_USERID and TOING_USERID orders whose
                        // thirdpartyStatus is "1".
                        val filteredOrderList = filteredOrderList1.filter { orderInfo ->
                            !((orderInfo.userId == GlobalConstants.SWIGGY_USERID || orderInfo.userId == GlobalConstants.TOING_USERID) && orderInfo.thirdpartyStatus == "1")
                        }.toMutableList()

                        masterOrderList.addAll(filteredOrderList)
                        // Each remaining order is registered for the alert sound. The sound plays
                        // when any are registered; otherwise it stops only if the HiveMqtt handler
                        // exists and has no stop runnable queued, because a missing handler counts
                        // as true here.
                        if (ApiCall.getInstance().currentCallOrderStatus == PENDING_ORDER_FLAG) {
                            filteredOrderList.forEach(::addOrderIdForSound)
                            if (HiveMqtt.totalPendingOrderInfo.isNotEmpty()) {
                                playSound()
                            } else {
                                val isRunnableAlive = HiveMqtt.sharedHandlerUtils
                                    ?.alreadyStopRunnableExists() ?: true
                                if (!isRunnableAlive) stopSound()
                            }
                        }

                        // Advance ids are taken from the whole response, before the filters, with
                        // "Y" matched case-insensitively, and stored with addAdvanceOrderId.
                        val orderIdList = it.filter { order ->
                            order.advancedOrder.equals("Y", ignoreCase = true) && order.id != null
                        }.mapNotNull { it.id }
                        addAdvanceOrderId(addNewIds = orderIdList)

                    }

                    GlobalConstants.ACCEPTED_ORDER_FLAG -> {
                        if (isRefresh) {
                            masterOrderList.clear()
                        }
                        // Drops orders whose status is ACCEPTED_ORDER_FLAG, with autoaccept other
                        // than "0" and tp_autoaccept "0".
                        val filteredOrderList = it.filter { order ->
                            !(order.status == ACCEPTED_ORDER_FLAG && order.autoaccept != "0" && order.tp_autoaccept == "0") // Keep if NOT matching condition
                        }.toMutableList()
                        Log.e("Rohan", "filteredOrderList size :: ${it.size}")
                        Log.e("Rohan", "page $page")
                        // One order, with neither a refresh nor a page load in progress, is a
                        // single-order fetch. That order replaces its existing row, or it is added
                        // at the end during a search and at the top otherwise.
                        if (!isRefresh && !isPageLoad && filteredOrderList.isNotEmpty() && filteredOrderList.size <= 1) {
                            val existingOrderIndex = masterOrderList.indexOfFirst { order ->
                                order.id == filteredOrderList[0].id
                            }

                            if (existingOrderIndex != -1) {
                                // If the order exists, update it at the same position
                                masterOrderList[existingOrderIndex] = filteredOrderList[0]
                            } else {
                                // If it's a new order, check search condition
                                if (searchQuery.isNotEmpty() && findViewById<CardView>(R.id.llSearch).visibility == View.VISIBLE) {
                                    masterOrderList.add(filteredOrderList[0]) // Add at the end during search
                                } else {
                                    masterOrderList.add(0, filteredOrderList[0]) // Add at the beginning normally
                                }
                            }

                        } else {
                            // Refreshes and page loads merge by id. page null clears the list
                            // first, so a first page replaces it; later pages update matching rows
                            // and append new ones at the end.
                            if (page==null)  masterOrderList.clear()
                            filteredOrderList.forEach { newOrder ->
                                val existingIndex = masterOrderList.indexOfFirst { it.id == newOrder.id }

                                if (existingIndex != -1) {
                                    // If the order exists, update it
                                    masterOrderList[existingIndex] = newOrder
                                } else {
                                    // If it's a new order, add it
                                    masterOrderList.add(newOrder)
                                }
                            }
                        }

                        // After merging, any SWIGGY_USERID order with tp_autoaccept "1" is
                        // removed, including ones kept from earlier pages.
                        masterOrderList.removeAll { it.userId == GlobalConstants.SWIGGY_USERID && it.tp_autoaccept == "1" }

                        val orderIdList = it.filter { order ->
                            order.advancedOrder.equals("Y", ignoreCase = true) && order.id != null
                        }.mapNotNull { it.id }
                        addAdvanceOrderId(addNewIds = orderIdList)
                    }

                    // The rejected list is rebuilt in reverse of the response order.
                    GlobalConstants.REJECTED_ORDER_FLAG -> {
                        masterOrderList.clear()
                        masterOrderList.addAll(it.reversed())
                    }

                    // Advance orders with compareDatesInDays above 1 are removed from the response
                    // and their ids stored with addAdvanceOrderId. The rest, minus rejected ones,
                    // are shown in reverse order.
                    GlobalConstants.ADVANCE_ORDER_FLAG -> {
                        masterOrderList.clear()
                        var pendingAdvanceList = mutableListOf<String>()
                        it.forEach { info: OrderInfo ->
                            val value = info.preorderDatetime?.let {datetime ->
                                MyUtils.compareDatesInDays(datetime)
                            }
                            if (value != null && value > 1 && info.id != null) {
                                pendingAdvanceList.add(info.id!!)
                            }
                        }
                        // Remove from `it` after filtering
                        it.removeAll { it.id in pendingAdvanceList }
                        // Ids of the orders removed from the display are stored, so advance order
                        // ids stay tracked even when they are not on screen.
                        addAdvanceOrderId(addNewIds = pendingAdvanceList)

                        val advanceFilteredList = it.filter { info->
                            info.status != GlobalConstants.REJECTED_ORDER_FLAG
                        }

                        masterOrderList.addAll(
                            advanceFilteredList.reversed()
                        )
                    }
                }
                // The filtered copy is rebuilt first, then the adapter is notified, so the rows
                // always reflect the new masterOrderList.
                updateFilteredList()
                // Merging accepted updates keeps the expanded rows and the scroll position. Every
                // other case collapses the rows and jumps to the top.
                if (isRefresh.not() && GlobalConstants.ACCEPTED_ORDER_FLAG == MyPreference.getAppPrefString(MyPreference.CURRENT_ITEM_LIST)) {
                    onlineOrderAdapter?.notifyDataSetChanged()
                } else {
                    onlineOrderAdapter?.openChildIds?.clear()
                    onlineOrderAdapter?.notifyDataSetChanged()
                    findViewById<RecyclerView>(R.id.rvOrder).scrollToPosition(0)
                }
                // Cleared only when the response matched the tab, so a mismatched response leaves
                // a pending refresh in place for the next one.
                isRefresh = false
            }
            // Create invoices for accepted orders that have none yet
            if (MyPreference.getAppPrefInt(MyPreference.INVOICE_OOA,0)==1){
                // With INVOICE_OOA 1, orders whose numeric status is at least ACCEPTED_ORDER_FLAG,
                // with no invoice id or "0", not yet marked as generated and with an id, are sent
                // to createOrderApiFun. This runs for every tab and even when the tab check
                // failed.
                val filteredList = it.filter { info: OrderInfo ->
                    info.status?.toInt()!! >= Integer.parseInt(GlobalConstants.ACCEPTED_ORDER_FLAG) && (info.orderInvoiceId==null || info.orderInvoiceId=="0") && !info.isOrderInvoiceIdGenerated && MyPreference.getAppPrefInt(MyPreference.INVOICE_OOA,0)==1 && !info.id.isNullOrEmpty()
                }
                val filteredIds = filteredList.map { it.id ?: "" }.toMutableList()
                if (filteredIds.size>0) {
                    createOrderApiFun(filteredIds)
                }
            }
            findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
            findViewById<LottieAnimationView>(R.id.lottie_transition).visibility = View.GONE
            findViewById<View>(R.id.rvOrder).visibility = View.VISIBLE
        } ?: run {
            // A null response or null orderInfo hides the indicators and shows the empty label,
            // but leaves the current rows as they are.
            findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
            findViewById<LottieAnimationView>(R.id.lottie_transition).visibility = View.GONE
            setNoItemLabel()
            findViewById<TextView>(R.id.tvNoItemFound).visibility = View.VISIBLE
        }
        setTitle()
        // Only responses with isUpdate false move the page token; a null response leaves page
        // unchanged.
        if (res?.isUpdate==false){
            page=res.page
        }
    }

    private fun onSwipeRefresh() {
        refreshOrders()
    }

    /**
     * Returning true for IME_ACTION_SEARCH consumes the action, so the keyboard does not also move
     * focus.
     */
    private fun onSearchEditorAction(view: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(findViewById<EditText>(R.id.edtSearch).windowToken, 0)
            return true
        }
        return false
    }

    private fun onClearSearchClick(view: View) {
        // setText("") already fires the watcher, which resets searchQuery and filters; the second
        // updateFilteredList repeats that with the same result.
        findViewById<EditText>(R.id.edtSearch).setText("")  // Clear search text
        updateFilteredList()
    }

    /**
     * Refresh is locked for 30 seconds: swipe and the toolbar button are disabled now and restored
     * by a delayed task, so repeated taps cannot send overlapping requests.
     */
    fun refreshOrders() {
        findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isEnabled = false
        findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
        val refreshButton = mMenu?.findItem(R.id.action_refresh)
        refreshButton?.isVisible = false
        // The advance and other non-accepted tabs reset page and set isRefresh, so the response
        // replaces the list.
        if(MyPreference.getAppPrefString(MyPreference.CURRENT_ITEM_LIST)== GlobalConstants.ADVANCE_ORDER_FLAG) {
            page=null
            isRefresh=true
            getOrderList(true)
        }
        else if(MyPreference.getAppPrefString(MyPreference.CURRENT_ITEM_LIST)== GlobalConstants.ACCEPTED_ORDER_FLAG) {
            // In the accepted tab with an active search, no loaded match fetches by the typed text
            // and one match fetches by that order's clientOrderId. Several matches reload the
            // whole list.
            if(searchQuery.isNotEmpty() && findViewById<CardView>(R.id.llSearch).visibility==View.VISIBLE) {
                val filteredItems =
                    masterOrderList.filter { (it.clientOrderId ?: "").contains(searchQuery) }
                if (filteredItems.isEmpty()) {
                    getOrderList(false, searchQuery)
                }
                else{
                    if(filteredItems.size==1){
                        filteredItems[0].clientOrderId?.let {
                            getOrderList(false, it)
                        }
                    }
                    else{
                        page=null
                        isRefresh=true
                        getOrderList()
                    }
                }
            }
            else{
                page=null
                isRefresh=true
                getOrderList()
            }
        }
        else {
            page=null
            isRefresh=true
            getOrderList()
        }
        // Runs 30 × 1000 = 30000 ms later; it re-reads the menu item, so it still works if the
        // menu was created after refreshOrders ran.
        Handler().postDelayed({
            val refreshButton = mMenu?.findItem(R.id.action_refresh)
            refreshButton?.isVisible = true
            findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isEnabled = true

        }, (30 * 1000).toLong())
    }

    /**
     * Asks for a callback on one order, using the restaurant id from the order's JSON and the
     * order's clientOrderId. A response with status "success" sets s_t to "1" in the row's extra
     * data, so the support dialog afterwards shows the ticket message.
     */
    fun zomatoRequestCallBackApi(orderInfo: OrderInfo?, position: Int) {
        findViewById<LottieAnimationView>(R.id.lottie_transition).visibility = View.VISIBLE
        val gson1 = OrderInnerInfoConverter()
        // If the order or its JSON is missing, restaurantId and ref_id are sent as null.
        val orderInfoDetails = gson1.toOrderInfo(orderInfo?.orderJson)
        val restaurantId = orderInfoDetails?.restaurant?.restID
        val zomatoParams = ZomatoParams()
        zomatoParams.outlet_id = restaurantId
        zomatoParams.ref_id = orderInfo?.clientOrderId
        val paramsList: ArrayList<ZomatoParams> = ArrayList()
        paramsList.add(zomatoParams)
        val instructionReq = ZomatoInstructionReq()
        instructionReq.params = paramsList
        ApiCall.getInstance().zomatoInstructionApi(instructionReq).observe(this) {
            findViewById<LottieAnimationView>(R.id.lottie_transition).visibility = View.GONE
            it?.let {
                if (it.status == "success") {
                    Toast.makeText(this@HomeActivity, it.message ?: "", Toast.LENGTH_LONG).show()

                    val gson = Gson()
                    var existingData = gson.fromJson<OnlineOrderExtraData>(
                        orderInfo?.extra_data,
                        OnlineOrderExtraData::class.java
                    )
                    // Extra data that is absent parses to null, so a fresh OnlineOrderExtraData is
                    // used and only s_t is set.
                    if (existingData == null) {
                        existingData = OnlineOrderExtraData()
                    }
                    existingData.s_t = "1"
                    val updatedJson = Gson().toJson(existingData)
                    hideToolTip()
                    onlineOrderAdapter?.let {
                        // The adapter's order at position gets the new JSON directly, and only
                        // that row is redrawn.
                        it.orders?.get(position)?.apply {
                            extra_data = updatedJson
                        }
                    }
                    onlineOrderAdapter?.let {
                        it.notifyItemChanged(position)
                    }
                } else {
                    Toast.makeText(
                        this@HomeActivity,
                        it.message ?: getString(R.string.something_went_wrong_text),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }


    /**
     * Riders are appended, not replaced, both to the shared list and to the adapter. If the
     * adapter does not exist yet, ebillServiceActivated hands it the shared list later.
     */
    private fun getRiderListApi() {
        ApiCall.getInstance().getRiderList().observe(this) {
            it?.let {
                if (it.success == "1") {
                    it.riderData?.let {
                        listOfRiderDetails.addAll(it)
                        onlineOrderAdapter?.addRiderDetails(it)
                    }
                }
            }
        }
    }

    private fun showRiderListDialog(orderInfo: OrderInfo, position: Int, orderStatus:String, riderInfo: RiderInfo?) {
        // The picker gets the shared rider list and the order's current rider. A selection
        // triggers a status update with the row's current status and isUpdateRiderDetails true,
        // which leads to the delivery-tracking merge and the single-order refetch.
        val dialogFragment = RiderListDialogFragment.newInstance(listOfRiderDetails, riderInfo, object : OnRiderSelectionCallback {
            override fun onRiderSelection(riderData: RiderData) {
                val id = riderData.id
                val name = riderData.name
                val phone = riderData.phone
                // The empty reason and two nulls leave those update fields unset; only the chosen
                // rider's id, name and phone are passed.
                updateOrderStatus(
                    orderInfo,
                    orderStatus,
                    position,
                    "",
                    null,
                    null,
                    id,
                    name,
                    phone,
                    true
                )
            }
        })
        val bottomSheetDialog = BottomSheetCommon(dialogFragment)
        bottomSheetDialog.show(supportFragmentManager, "RiderListDialogFragment")
    }

    @SuppressLint("SetTextI18n")
    fun showRiderDetailDialog(orderItem: OrderInfo, position: Int, apiFlag: Int) {
        // While an earlier rider dialog is showing, a second tap does nothing; once that dialog is
        // closed, a new one is created.
        if (riderDetailDialog != null && riderDetailDialog!!.isShowing) {
            return
        }
        riderDetailDialog = RiderDetailDialog(this, orderItem, apiFlag)
        riderDetailDialog!!.show()

        //adjusting width of dialog
        val window = riderDetailDialog!!.window
        if (window != null) {
            val displayMetrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(window.attributes)

            layoutParams.width = (width * 0.9f).toInt()

            window.attributes = layoutParams
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Like the rider dialog, it is shown once at a time. On success the contact number is written
     * into the adapter's row at the given position.
     */
    fun showZomatoPhoneDialog(orderItem: OrderInfo, position: Int) {
        if (zomatoPhoneDialog != null && zomatoPhoneDialog!!.isShowing) {
            return
        }
        zomatoPhoneDialog = ZomatoPhoneDialog(this, orderItem)
        zomatoPhoneDialog!!.show()
        zomatoPhoneDialog!!.setIDialogListener(object : ZomatoPhoneDialog.IDialogListener {
            override fun onSuccess(orderInfo: OrderInfo, contactNumber: String) {
                onlineOrderAdapter?.updateZomatoContactNumber(
                    position,
                    orderInfo,
                    contactNumber
                )
            }
        })

        //adjusting width of dialog
        val window = zomatoPhoneDialog!!.window
        if (window != null) {
            val displayMetrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(window.attributes)

            layoutParams.width = (width * 0.9f).toInt()
            window.attributes = layoutParams
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Shown once at a time; the phone data returned on success is written into the row at
     * position.
     */
    fun showSwiggyPhoneDialog(orderItem: OrderInfo, position: Int) {
        if (swiggyPhoneDialog != null && swiggyPhoneDialog!!.isShowing) {
            return
        }
        swiggyPhoneDialog = SwiggyPhoneDialog(this, orderItem)
        swiggyPhoneDialog!!.show()
        swiggyPhoneDialog!!.setIDialogListener(object : SwiggyPhoneDialog.IDialogListener {
            override fun onSuccess(orderInfo: OrderInfo, swiggyPhoneResData: SwiggyPhoneRes.Data) {
                onlineOrderAdapter?.updateSwiggyContactNumber(
                    position,
                    orderInfo,
                    swiggyPhoneResData
                )
            }
        })

        val window = swiggyPhoneDialog!!.window
        if (window != null) {
            val displayMetrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(window.attributes)

            layoutParams.width = (width * 0.9f).toInt()
            window.attributes = layoutParams
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Shown once at a time; the accept or reject status returned on success updates the row's
     * instruction state at position.
     */
    fun showSwiggyInstructionDialog(orderItem: OrderInfo, position: Int) {
        if (swiggyInstructionDialog != null && swiggyInstructionDialog!!.isShowing) {
            return
        }
        swiggyInstructionDialog = SwiggyInstructionDialog(this, orderItem)
        swiggyInstructionDialog!!.show()
        swiggyInstructionDialog!!.setIDialogListener(object : SwiggyInstructionDialog.IDialogListener {
            override fun onSuccess(orderInfo: OrderInfo, acceptRejectStatus: String) {
                onlineOrderAdapter?.updateSwigggyInstruction(
                    position,
                    orderInfo,
                    acceptRejectStatus
                )
            }
        })

        //adjusting width of dialog
        val window = swiggyInstructionDialog!!.window
        if (window != null) {
            val displayMetrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(window.attributes)

            layoutParams.width = (width * 0.9f).toInt()
            window.attributes = layoutParams
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun startPeriodicSyncWork() {
        UploadJob.scheduleJob()
    }

    /**
     * Skipped when no RESTAURANT_ID is stored; otherwise any non-empty status message from the
     * server is shown once in a dialog.
     */
    private fun showSwiggyOutletStatusDialog() {
        val swiggyOutletId = MyPreference.getAppPrefString(MyPreference.RESTAURANT_ID)
        if (swiggyOutletId.isNotEmpty()) {
            ApiCall.getInstance().getStoreStatus(swiggyOutletId).observe(this){
                if (it != null) {
                    if (!it.message.isNullOrEmpty()) {
                        CommonMethods.showCommonDialog(
                            this,
                            getString(R.string.swiggy_outlet_status),
                            it.message!!,
                            "Okay"
                        )
                    }
                }
            }
        }

    }

    private fun checkZomatoAutoAccept(){
        // Once ZOMATE_AUTO_ACCEPT_POPUP holds "1", the check and its request are skipped entirely.
        if (MyPreference.getAppPrefString(MyPreference.ZOMATE_AUTO_ACCEPT_POPUP,"")=="1")
            return
        val userIds = mutableListOf<String>()
        userIds.add(GlobalConstants.ZOMATO_USERID)
        val req = MappedDataReq()
        req.userID.addAll(userIds)
        ApiCall.getInstance().getMappedData(req).observe(this) {
            checkZomatoAutoAccept(it)
        }
    }

    /**
     * The popup is shown at most once per response: the first mapped entry with autoaccept
     * non-empty and not "0" triggers it with res.msg, or a default title.
     */
    private fun checkZomatoAutoAccept(res: MappedDataRes?) {
        if (res == null) return
        val list = res.mappedData ?: return
        if (list.isNullOrEmpty()) return

        for (item in list) {
            val autoAccept = item.autoaccept
            if (!autoAccept.isNullOrEmpty() && autoAccept != "0") {
                showZomatoAutoAcceptPopup(res.msg ?: "Zomato auto-accept")
                return
            }
        }
    }

    private fun showZomatoAutoAcceptPopup(message: String) {
        // Nothing is shown when the activity is not in the foreground; the button click is handled
        // by ZomatoAutoAcceptButtonClick.
        if (!isActivityVisible) return

        val btnClick = ZomatoAutoAcceptButtonClick()
        CommonMethods.showCommonDialog(
            cntx = this,
            title = "Zomato auto-accept",
            msg = message,
            buttonName = "I Understand",
            buttonClick = btnClick
        )
    }


    /**
     * Both MQTT holders are told the app is in the foreground, and VPN monitoring is checked on
     * every resume.
     */
    override fun onResume() {
        super.onResume()
        isActivityVisible = true
        // App is in foreground
        HiveMqtt.setAppInBackground(false)
        MqttConnectionManagerService.setAppInBackground(
            false
        )

        checkVpnIfNeeded()
    }

    /**
     * The background flag is set before super.onStop, so the MQTT holders know about it as the
     * activity leaves the screen.
     */
    override fun onStop() {
        isActivityVisible = false
        // App is in background
        HiveMqtt.setAppInBackground(true)
        MqttConnectionManagerService.setAppInBackground(
            true
        )
        super.onStop()
    }

    /**
     * The receivers are unregistered and the background flags reset to false, so a destroyed
     * activity does not leave them marked as in the background.
     */
    override fun onDestroy() {
        unRegisterUserResetBroadcast()
        unRegisterUserUpdatesBroadcast()
        unRegisterNetworkBroadCast()
        HiveMqtt.setAppInBackground(false)
        MqttConnectionManagerService.setAppInBackground(
            false
        )

        stopVpnMonitoring()
        super.onDestroy()
    }

    private fun mqttService(isFromManualStart: Boolean = false) {
        // Right after a login (less than 60000 ms since loginTime) the service is not started,
        // unless isFromManualStart is true.
        if (!isFromManualStart &&
            intent.hasExtra("loginTime") &&
            System.currentTimeMillis() - intent.getLongExtra("loginTime", 0) < 60000
        ) {
            // Skip starting the service if the activity started due to a login within the last 1 minute
            return
        }

        // Each connection probe is wrapped in try/catch so a client that is missing or half-built
        // counts as disconnected instead of throwing.
        val isHiveConnected = try {
            HiveMqtt.hiveClient?.config?.state?.isConnected ?: false
        } catch (e: Exception) {
            false
        }

        val isPahoRabbitConnected = try {
            PahoRabbitMqtt.instance?.rabbitMQClient?.isConnected ?: false
        } catch (e: Exception) {
            false
        }

        val isHiveRabbitConnected = try {
            val client = HiveRabbitMqtt.hiveRabbitClient
            client?.config?.state?.isConnected ?: false
        } catch (e: Exception) {
            false
        }

        // KEY_HIVE_OR_PAHO picks the RabbitMQ client checked below: 0 checks HiveRabbitMqtt and 1,
        // the default, checks PahoRabbitMqtt.
        val hiveOrPaho = MyPreference.getAppPrefInt(
            MyPreference.KEY_HIVE_OR_PAHO,
            1
        )

        Log.e("~isHiveConnected::", "hive:: $isHiveConnected , hiveRabbit:: $isHiveRabbitConnected, pahoRabbit::$isPahoRabbitConnected")
        // The service starts when the Hive client is down, or when RabbitMQ is active and the
        // client KEY_HIVE_OR_PAHO selects is down. With defaults 1 and 1, a connected Hive and a
        // disconnected Paho client start it.
        val isRabbitMqActive =
            MyPreference.getAppPrefInt(MyPreference.IS_RABBIT_MQ_ACTIVE, 1) == 1

        // Decide whether to start the HiveMqtt service
        if (!isHiveConnected || (hiveOrPaho == 0 && isRabbitMqActive && !isHiveRabbitConnected) || (hiveOrPaho == 1 && isRabbitMqActive && !isPahoRabbitConnected)) {
            // Initialize foreground service and start MQTT client
            val serviceIntent = Intent(this, HiveMqtt::class.java)
            // From Android O (API 26) on, a background start needs startForegroundService; older
            // versions use startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(serviceIntent)
            } else {
                startService(serviceIntent)
            }
        }
    }

    private fun addOrderIdForSound(orderInfo: OrderInfo?) {
        HiveMqtt.addTotalPendingOrderInfo(orderInfo)
    }

    private fun playSound() {
        HiveMqtt.playSound(this)
    }

    private fun stopSound() {
        HiveMqtt.stopSound()
    }

    /**
     * Runs on the reset broadcast. Every preference is wiped, not only the login, and the
     * sync-code screen opens in a cleared task only when CommonMethods.isAppRunning reports true.
     */
    private fun resetUser() {
        NotificationManagerCompat.from(this).cancelAll()
        stopSound()
        val iService = Intent(this, HiveMqtt::class.java)
        HiveMqtt.disconnectBothMq()
        stopService(iService)
        MyPreference.removeAllPref()
        val appRunning = CommonMethods.isAppRunning(this)
        if (appRunning) {
            startActivity(
                Intent(this, ActivityEnterSyncCode::class.java).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            )
            finish()
        }
    }

    private fun registerUserUpdatesBroadcast() {
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                userUpdatesBroadcastReceiver,
                IntentFilter(GlobalConstants.USER_UPDATES_BROADCAST)
            )
    }

    private fun registerUserResetUpdatesBroadcast() {
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                userResetBroadcastReceiver,
                IntentFilter(GlobalConstants.USER_RESET_BROADCAST)
            )
    }

    /**
     * Listens for the CONNECTIVITY_CHANGE action through the activity context, so it receives
     * changes only while the activity is registered.
     */
    private fun registerNetworkBroadcast() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(registerNetworkBoradCastReciver, intentFilter)
    }

    private fun unRegisterUserResetBroadcast() {
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(userResetBroadcastReceiver)
    }

    private fun unRegisterUserUpdatesBroadcast() {
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(userUpdatesBroadcastReceiver)
    }

    private fun unRegisterNetworkBroadCast() {
        unregisterReceiver(registerNetworkBoradCastReciver)
    }

    /**
     * Requests invoices for orders, skipping ids already in ApiCall.requestInvoiceIds. The
     * caller's list is changed in place to hold only the ids actually sent. If ids [A, B] arrive
     * while B is in flight, only [A] is sent, and requestInvoiceIds becomes [B, A].
     */
    private fun createOrderApiFun(orderIds: MutableList<String>) {
        val currentTime = System.currentTimeMillis()
        // A call less than 1000 ms after the previous one returns before the loading animation
        // appears; a call at 600 ms is dropped.
        if (currentTime - createApiCallTime < 1000) return

        findViewById<LottieAnimationView>(R.id.lottie_transition).visibility = View.VISIBLE

        val createOrderReq = CreateOrderReq()
        val newInvoiceIds = orderIds.filter { orderId ->
            !ApiCall.getInstance().requestInvoiceIds.contains(orderId)
        }

        // Append new invoice IDs to the existing list
        ApiCall.getInstance().requestInvoiceIds.addAll(newInvoiceIds)

        // orderIds is emptied and refilled with the new ids, so a caller's list ends with the ids
        // that were sent.
        orderIds.clear()
        orderIds.addAll(newInvoiceIds)
        createOrderReq.orderIds = orderIds.toMutableList<String?>()
        ApiCall.getInstance().createOrderApi(createOrderReq)
            .observe(this, Observer { res: CreateOrderRes? ->
                findViewById<LottieAnimationView>(R.id.lottie_transition).visibility = View.GONE

                // The whole in-flight set is cleared on any response, so ids from an overlapping
                // request can be sent again.
                ApiCall.getInstance().requestInvoiceIds.clear()
                if (res?.success == "1") {
                    // On success each sent order still in the visible list is marked as invoiced,
                    // so the invoice filter in onOrdersReceived skips it. An order whose status
                    // equals ACCEPTED_ORDER_FLAG is moved to "3" and its row redrawn.
                    createOrderReq.orderIds?.forEach {
                        val foundIndexInSearch = masterOrderListSearch.indexOfFirst { ita ->
                            ita.id == it
                        }

                        if (foundIndexInSearch >= 0) {
                            val orderInfo = masterOrderListSearch[foundIndexInSearch]
                            orderInfo.isOrderInvoiceIdGenerated = true
                            if (orderInfo.status?.toInt() == GlobalConstants.ACCEPTED_ORDER_FLAG.toInt()) {
                                orderInfo.status = "3"
                            }

                            onlineOrderAdapter?.notifyItemChanged(foundIndexInSearch)
                        }
                    }
                } else {
                    Toast.makeText(
                        this,
                        res?.message ?: getString(R.string.something_went_wrong_text),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                hideToolTip()
            })
        // The timestamp is stored after the request is queued, even when no ids were left to send.
        createApiCallTime = currentTime
    }


    /**
     * dismissAll is called only when a tooltip is known to be showing; the flag is cleared either
     * way.
     */
    internal fun hideToolTip() {
        if (isToolTipVisible)
            tooltipManager!!.dismissAll()

        isToolTipVisible = false
    }

    /**
     * Unlike the sync reset, logout keeps the sync code and other preferences and only clears the
     * logged-in flag before opening ActivityLogin.
     */
    private fun logoutUser() {
        NotificationManagerCompat.from(this).cancelAll()
        val iService = Intent(this, HiveMqtt::class.java)

        HiveMqtt.disconnectBothMq()
        stopService(iService)
        stopSound()
        MyPreference.writeSharedPreferencesBool(MyPreference.KEY_IS_LOGGEDIN, false)
        val loggedInIntent = Intent(this, ActivityLogin::class.java)
        startActivity(loggedInIntent)
        finish()
    }

    /**
     * Opens the masked-number dialog at 90 percent of the screen width with the keyboard shown.
     * onMarkOutOfStock passes a null request with the out-of-stock customer fields.
     */
    fun fetchMaskedNumberDialog(
        fetchMaskedNumberReq: FetchMaskedNumberReq?,
        oosCustomerInfo: OOSCustomerInfo?,
        oosCustomerEditAllow: String?
    ) {
        val dialog = FetchMaskedNumberDialog(
            this,
            fetchMaskedNumberReq,
            oosCustomerInfo,
            oosCustomerEditAllow
        )
        dialog.show()
        val window = dialog.window
        if (window != null) {
            val displayMetrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(displayMetrics)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

            val width = displayMetrics.widthPixels
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(window.attributes)
            layoutParams.width = (width * 0.9f).toInt()
            window.attributes = layoutParams
            window.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
        }


    }

    private fun fetchMaskedNumberDialog(
        oosCustomerInfo: OOSCustomerInfo?,
        oosCustomerEditAllow: String?,
        orderInfo: OrderInfo
    ) {
        // A missing clientOrderId is sent as an empty string. Request flag "1" and the Zomato user
        // ID are fixed here.
        val maskReq = MaskedContactDetailRequest(
            clientRestaurantId = MyPreference.getAppPrefString(MyPreference.KEY_SYNC_CODE),
            orderId = orderInfo.clientOrderId ?: "",
            requestTypeFlag = "1",
            userId = GlobalConstants.ZOMATO_USERID
        )

        // The Zomato variant gets a request built from the stored sync code and the order number,
        // with request flag "1" and ZOMATO_USERID.
        val dialog = FetchMaskedNumberDialogZomato(
            cntx = this,
            fetchMaskedNumberReq = maskReq,
            oosCustomerInfo = oosCustomerInfo,
            oosCustomerEditAllow = oosCustomerEditAllow
        )
        dialog.show()
        val window = dialog.window
        if (window != null) {
            val displayMetrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(window.attributes)
            layoutParams.width = (width * 0.9f).toInt()
            window.attributes = layoutParams
            window.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
        }
    }

    /**
     * Only ZOMATO_USERID orders whose advancedOrder is exactly "Y" pass; this check is
     * case-sensitive, unlike the one in onOrdersReceived.
     */
    internal fun setAdvanceOrder(orderInfo: OrderInfo, position: Int) {
        if (orderInfo.userId == GlobalConstants.ZOMATO_USERID && orderInfo.advancedOrder != null && orderInfo.advancedOrder.equals(
                "Y",
                ignoreCase = false
            )
        ) {

            // The id is stored in the advance id set before scheduling, so it is recorded even
            // when no work is queued below.
            orderInfo.id?.let { addAdvanceOrderId(it) }
            if (orderInfo.extra_data != null) {
                val onlineOrderExtraData: OnlineOrderExtraData? = Gson().fromJson(
                    orderInfo.extra_data,
                    OnlineOrderExtraData::class.java
                )
                onlineOrderExtraData?.let {
                    if (!it.p_s_t.isNullOrEmpty()) {
                        val scheduleTime = CommonMethods.convertDateToMilliseconds(
                            it.p_s_t,
                            "yyyy-MM-dd HH:mm:ss"
                        )
                        // Work is queued only for a schedule in the future: p_s_t ten minutes
                        // ahead gives an initial delay of 600000 ms, and a past time queues
                        // nothing.
                        val remainingTime = scheduleTime - System.currentTimeMillis()
                        if (remainingTime > 0) {
                            // The worker receives the order number, the preorder time and the
                            // minimum prep and delivery times as input strings.
                            val data = Data.Builder()
                                .putString(
                                    AdvanceOrderWorker.keyClientOrderId,
                                    orderInfo.clientOrderId
                                )
                                .putString(
                                    AdvanceOrderWorker.keyPreOrderTime,
                                    orderInfo.preorderDatetime
                                )
                                .putString(
                                    AdvanceOrderWorker.keyMinimumPrepTime,
                                    orderInfo.minimum_prep_time
                                )
                                .putString(
                                    AdvanceOrderWorker.keyMinimumDeliveryTime,
                                    orderInfo.minimum_delivery_time
                                )
                                .build()

                            val createWorkRequest =
                                OneTimeWorkRequest.Builder(AdvanceOrderWorker::class.java)
                                    .setInputData(data)
                                    .setInitialDelay(
                                        remainingTime,
                                        TimeUnit.MILLISECONDS
                                    ).build()
                            // The clientOrderId names the unique work, and REPLACE swaps out any
                            // earlier request for the same order, so accepting twice leaves one
                            // scheduled run.
                            val workId = orderInfo.clientOrderId
                            if (workId != null) {
                                WorkManager.getInstance(this)
                                    .enqueueUniqueWork(workId, ExistingWorkPolicy.REPLACE, createWorkRequest)
                            }
                        }
                    }
                }
            }


        }

    }

    /**
     * Confirming calls markPrepareApi; Cancel only closes the alert.
     */
    private fun showMarkPrepareAlert(orderInfo: OrderInfo, position: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Advance Order")
        builder.setMessage("If you are ready to prepare food then confirm because it will assign the rider after click!")

        builder.setPositiveButton("Okay") { dialog, which ->
            markPrepareApi(orderInfo, position)

        }
        builder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.cancel()
        }
        builder.show()
    }


    /**
     * Marks the order as preparing on the server. Success is any status containing the app's
     * success string, matched case-insensitively.
     */
    private fun markPrepareApi(orderInfo: OrderInfo?, position: Int) {
        findViewById<LottieAnimationView>(R.id.lottie_transition)
            .setVisibility(View.VISIBLE)

        ApiCall.getInstance().markPreparingApi(
            orderInfo?.clientOrderId,
            this,
            orderInfo?.minimum_prep_time,
            orderInfo?.minimum_delivery_time
        ).observe(
            this
        ) { arResponseCustomModel: ARRes? ->
            this.findViewById<LottieAnimationView>(R.id.lottie_transition)
                .setVisibility(View.GONE)
            val isSuccess = arResponseCustomModel != null &&
                    arResponseCustomModel.status
                        ?.contains(this.getString(R.string.success), true) == true
            if (isSuccess) {
                this.hideToolTip()
                val orderInfoConverter = OrderInnerInfoConverter()
                val orderInnerInfo: OrderInnerInfo? =
                    orderInfoConverter.toOrderInfo(orderInfo?.orderJson)
                if (orderInnerInfo != null) {
                    orderInnerInfo.markPreparing = "1"
                }
                // The change is written into masterOrderListSearch at position, so position must
                // still point at the same row when the response arrives.
                this.masterOrderListSearch.get(position)
                    .orderJson = orderInfoConverter.fromOrderInfo(orderInnerInfo)
                onlineOrderAdapter?.notifyItemChanged(position)
            } else {
                Toast.makeText(
                    this,
                    arResponseCustomModel?.message
                        ?: this.getString(R.string.something_went_wrong_text), Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device locale, adds minutesToSubtract minutes with
     * Calendar.add and returns the distance from now in milliseconds. -15 moves the time 15
     * minutes earlier; a result below 0 means that time has passed.
     */
    @Throws(ParseException::class)
    private fun subtractTimeAndGetMilliseconds(inputDate: String?, minutesToSubtract: Int): Long {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val inputDateParsed = dateFormat.parse(inputDate)

        val calendar = Calendar.getInstance()
        val currentDateCalendar = Calendar.getInstance()
        calendar.setTime(inputDateParsed!!)

        calendar.add(Calendar.MINUTE, minutesToSubtract)

        val resultMilliseconds = calendar.getTimeInMillis() - currentDateCalendar.getTimeInMillis()

        return resultMilliseconds
    }

    /**
     * Updates the set of advance order IDs stored in SharedPreferences.
     *
     * - newId     → add single ID
     * - removeId  → remove single ID
     * - removeIds → remove multiple IDs
     * - addNewIds → add multiple IDs
     */
    private fun addAdvanceOrderId(
        newId: String? = null,
        removeId: String? = null,
        removeIds: List<String>? = null,
        addNewIds: List<String>? = null
    ) {
        // Builds the new set from the stored one, removes the pref, applies removals before
        // additions and writes the set back. With stored {A, B}, removeId = B and newId = B, the
        // result is {A, B}, because the add runs last.
        val ids = mutableSetOf<String>()

        // Load existing
        MyPreference.getSetOfString(MyPreference.KEY_advance_order_id)?.let {
            ids.addAll(it)
        }

        // Remove & re-save logic (safe even if empty)
        MyPreference.removePref(MyPreference.KEY_advance_order_id)

        // Remove single
        removeId?.let { ids.remove(it) }

        // Remove multiple
        removeIds?.let { ids.removeAll(it) }

        // Add single new ID
        newId?.let {
            if (!ids.contains(it)) ids.add(it)
        }

        if (addNewIds != null) {
            val idsToAdd = addNewIds.filter {
                !ids.contains(it)
            }
            ids.addAll(idsToAdd)
        }
        // Save back
        MyPreference.writeSetOfString(MyPreference.KEY_advance_order_id, ids)
    }

    override fun onTipDismissed(view: View?, anchorViewId: Int, byUser: Boolean) {
        isToolTipVisible = false
    }

    /**
     * Inner Classes
     */
    inner class UserResetBroadcastReceiver : BroadcastReceiver() {
        /**
         * Runs on a USER_RESET_BROADCAST sent through LocalBroadcastManager.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            resetUser()
        }
    }

    private fun isPrintValidate(): Boolean {
        // An empty KEY_BT_MAC means no printer has been assigned; the toast asks for one and
        // printing stops.
        val address = MyPreference.getAppPrefString(MyPreference.KEY_BT_MAC)

        if (address.isEmpty()) {
            Toast.makeText(this, "Please assign bluetooth printer", Toast.LENGTH_LONG).show()
            return false
        }
        return true
    }

    /**
     * Compares BuildConfig.VERSION_NAME with the server's applicationVersion, both as numbers. An
     * unparsable value counts as 0.0. Current "3.1" and server "3.2" give 3.1 < 3.2, so appUpdate
     * runs; an equal or higher current version returns early.
     */
    private fun checkAppVersion() {
        findViewById<ProgressBar>(R.id.progressbar).visibility = View.VISIBLE
        ApiCall.getInstance().getVersion()
            .observe(this@HomeActivity) { versionRes: OrderVersionRes? ->
                findViewById<ProgressBar>(R.id.progressbar).visibility = View.GONE
                if (versionRes != null && versionRes.success == "1") {
                    val currentVersion = BuildConfig.VERSION_NAME.toDoubleOrNull() ?: 0.0
                    val version =
                        versionRes.applicationVersion?.toDoubleOrNull() ?: 0.0
                    // appLinkN is preferred, and appLink is used when appLinkN is null or blank.
                    val versionLink =
                        if (versionRes.appLinkN.isNullOrBlank()) versionRes.appLink else versionRes.appLinkN
                    if (currentVersion >= version) return@observe
                    appUpdate(version, versionLink!!)
                } else {
                    Toast.makeText(this@HomeActivity, " " + versionRes?.message, Toast.LENGTH_SHORT).show()
                }
            }
    }

    inner class UserUpdatesBroadcastReceiver : BroadcastReceiver() {
        /**
         * Runs on a USER_UPDATES_BROADCAST and logs the user out, keeping the stored sync code.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            logoutUser()
        }
    }

    /*
     * Network Change Listener Class
     * */
    inner class NetworkChangeReceiver : BroadcastReceiver() {
        /**
         * When the user is logged in and a connection appears, the stored credentials are sent to
         * login again. A reply with success "1" and status "0" marks the user logged out and opens
         * ActivityLogin.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            val status: Int = NetworkUtil.getConnectivityStatusString(context)
            Log.e("~status", "" + status)
            if (MyPreference.getAppPrefBool(MyPreference.KEY_IS_LOGGEDIN, false)) {
                if (status != GlobalConstants.TYPE_NOT_CONNECTED) {
                    Log.e("~Network Changed", "api called")
                    val request = LoginReq()
                    request.restID = MyPreference.getAppPrefString(MyPreference.RESTAURANT_ID)
                    request.username = MyPreference.getAppPrefString(MyPreference.KEY_USER_NAME)
                    request.password = MyPreference.getAppPrefString(MyPreference.KEY_PASS)
                    ApiCall.getInstance().login(request).observe(
                        this@HomeActivity
                    ) { response: LoginRes? ->
                        if (response != null && response.success == "1" && response.status == "0") {
                            MyPreference.writeSharedPreferencesBool(
                                MyPreference.KEY_IS_LOGGEDIN,
                                false
                            )
                            startActivity(
                                Intent(
                                    this@HomeActivity,
                                    ActivityLogin::class.java
                                )
                            )
                            finish()

                        }
                    }
                }
            }

        }
    }

    /**
     * rejectReasonClick works on a Ref.ObjectRef so the caller's selected-reason holder can be
     * read and updated from outside the dialog code.
     */
    companion object {
        // Done button of the reject-reason dialog: rejects with the chosen or typed reason; "Items
        // out of stock" first opens the platform's out-of-stock sheet.
        fun rejectReasonClick(orderInfo: OrderInfo, defaultSelectedReason: Ref.ObjectRef<String>, activity: HomeActivity,
                              position: Int, dialog: Dialog, extReason: EditText, v: View?) {
            v?.let { CommonMethods.preventTwoClick(it) }
            // An empty selection falls back to the typed text; if that is empty too, a toast is
            // shown and nothing is sent.
            if (defaultSelectedReason.element.isEmpty()) defaultSelectedReason.element = extReason.text.toString().trim()
            if (defaultSelectedReason.element.isEmpty()) {
                Toast.makeText(activity, "Please enter reason", Toast.LENGTH_SHORT).show()
                return
            }
            val fm = activity.supportFragmentManager
            // Any reason other than "Items out of stock" rejects at once. That reason opens the
            // ZOMATO_USERID out-of-stock sheet or the generic full-screen sheet, whose callbacks
            // do the rejecting. The dialog closes in all three cases.
            if (defaultSelectedReason.element != "Items out of stock")
                activity.updateOrderStatus(orderInfo, REJECTED_ORDER_FLAG, position, defaultSelectedReason.element)
            else if (orderInfo.userId == GlobalConstants.ZOMATO_USERID)
                BottomSheetCommon(ZomatoItemOutOfStockDialogue.newInstance(orderInfo, ZomatoRejectCallback(activity, orderInfo, position))).show(fm, "ZomatoItemOutOfStockDialogue")
            else BottomSheetFullScreenCommon(GenericOrderItemOutOfStockDialogue.newInstance(orderInfo,
                GenericRejectCallback(activity, orderInfo, position, defaultSelectedReason)), true).show(fm, "GenericOrderItemOutOfStockDialogue")
            dialog.dismiss()
        }
    }
}
