package com.mitario.module.home

import android.content.Intent
import android.text.InputFilter
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.mitario.R
import com.mitario.module.entersynccode.ActivityEnterSyncCode
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.pojo.swiggysupport.SwiggySupportReq
import com.mitario.module.home.pojo.updateorder.UpdateMitaRioReq
import com.mitario.module.itemonoff.ItemOnOffActivity
import com.mitario.module.print.PrinterListActivity
import com.mitario.module.swiggy_reject_reason.model.ExtraData
import com.mitario.myutils.ButtonClick
import com.mitario.myutils.ButtonMsgClick
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.GlobalConstants.Companion.ACCEPTED_ORDER_FLAG
import com.mitario.myutils.GlobalConstants.Companion.ADVANCE_ORDER_FLAG
import com.mitario.myutils.GlobalConstants.Companion.IS_PRINTER_CHANGED
import com.mitario.myutils.GlobalConstants.Companion.PENDING_ORDER_FLAG
import com.mitario.myutils.GlobalConstants.Companion.REJECTED_ORDER_FLAG
import com.mitario.myutils.GlobalConstants.Companion.TOING_USERID
import com.mitario.myutils.HiveMqtt
import com.mitario.myutils.MyPreference
import com.mitario.myutils.MyUtils
import com.mitario.network.ApiCall
import com.tomergoldst.tooltips.ToolTipsManager

// This file shows part 2 of 8 of the HomeActivity class. It covers the title
// update, order list loading, the support request dialog, back press handling,
// navigation drawer selection, activity result handling and the order status update.
// Members used here but declared in other parts:
//   private fun stopSound()
//   private fun logoutUser()
//   private fun checkAppVersion()
//   fun updateOrderStatusLambda6(status: String, activity: HomeActivity, position: Int, orderInfo: OrderInfo, isUpdateRiderDetails: Boolean?, res: UpdateMitaRioRes?)
class HomeActivity : BaseActivity(),
    NavigationView.OnNavigationItemSelectedListener, ToolTipsManager.TipListener {

    private var onlineOrderAdapter: OnlineOrderAdapter? = null
    /**
     * Set back to null each time the drawer switches lists, so the new list starts from the
     * initial page value.
     */
    private var page: Int? = null
    private var isRefresh = false
    private var isLoadingMoreData = false
    /**
     * Request code for the settings screen; onActivityResult only reacts to results carrying this
     * code.
     */
    private var printEnableReqCode = 101

    private fun setTitle() {
        // A suffix for the title, e.g. 12 rows give "Pending Order (12)". An empty adapter leaves
        // only a trailing space after the label.
        val count =
            if ((onlineOrderAdapter?.itemCount ?: 0) > 0)
                "(${onlineOrderAdapter?.itemCount})" else ""
        val currentItemList = MyPreference.getAppPrefString(MyPreference.CURRENT_ITEM_LIST)
        // If the stored list flag matches none of the four flags, the toolbar title is left
        // unchanged.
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

    private fun getOrderList(isAdvanceOrder: Boolean = false, orderId: String = "") {
        // A page-load keeps the current rows on screen. Only a full load hides the list behind the
        // loading animation.
        if (!isLoadingMoreData) {
            findViewById<LottieAnimationView>(R.id.lottie_transition)?.visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rvOrder)?.visibility = View.GONE
        }
        // The return value is not used, so this method does not handle the result.
        ApiCall.getInstance()
            .getOnlineOrderList(
                orderId = orderId,
                baseContext = baseContext,
                isAdvanceOrder = isAdvanceOrder,
                page = page,
                callFrom = "home"
            )
    }

    /**
     * Ask for support API call
     */
    private fun callAskForSupportApi(orderInfo: OrderInfo, position: Int) {
        // The dialog title names the order, e.g. "<label>: <clientOrderId>". The TOING user id
        // selects a different label. The body is empty, and a multi-line edit field with the hint
        // "Reason" collects the text.
        CommonMethods.showCommonDialog(
            this@HomeActivity, (if (orderInfo.userId == TOING_USERID)
                getString(R.string.text_toing_by_swiggy)
            else getString(R.string.text_swiggy)).toString()
                    + ": " + orderInfo.clientOrderId,
            "",
            "Submit", "Cancel",
            object : ButtonMsgClick() {
                override fun onClickWithMsg(msg: String?) {
                    findViewById<LottieAnimationView>(R.id.lottie_transition)?.visibility = View.VISIBLE
                    val req = SwiggySupportReq()
                    // The order must have an id, and the dialog must pass a non-null message;
                    // either null throws here.
                    req.orderID = orderInfo.id!!
                    req.supportReason = msg!!
                    ApiCall.getInstance().swiggySupport(req)
                        .observe(this@HomeActivity, Observer {
                            // The refresh spinner and the loader are cleared on every response. A
                            // null response or a null message shows no dialog.
                            findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
                            findViewById<LottieAnimationView>(R.id.lottie_transition)?.visibility = View.GONE
                            if (it != null) {
                                it.message?.let { msg ->
                                    CommonMethods.showCommonDialog(
                                        this@HomeActivity, (if (orderInfo.userId == TOING_USERID)
                                            getString(R.string.text_toing_by_swiggy)
                                        else getString(R.string.text_swiggy)).toString()
                                                + ": " + orderInfo.clientOrderId, msg,
                                        "Okay", OkayButtonClick(this@HomeActivity)
                                    )
                                }
                            }
                        })
                }

                // Cancel only closes the dialog and sends nothing.
                override fun onClick() {
                }
            },
            isMultiLine = true, isShowEdtView = true,hint = "Reason"
        )
    }

    override fun onBackPressed() {
        val drawer: DrawerLayout = findViewById(R.id.drawer_layout)
        // Back closes an open drawer first; only a closed drawer lets back leave the screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        when (item.itemId) {

            R.id.nav_settings -> {
                val settingIntent = Intent(this@HomeActivity, SettingsActivity::class.java)
                settingIntent.putExtra("type", "item")
                // Settings is opened for a result so the printer menu entry can be re-shown or
                // hidden on return.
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

            R.id.nav_all -> {
                val edtSearch = findViewById<EditText>(R.id.edtSearch)
                edtSearch.setText("")
                // Pending, advance and rejected searches accept at most 4 characters. Accepted
                // clears the filters so a full order number can be typed.
                edtSearch.filters = arrayOf(InputFilter.LengthFilter(4))
                edtSearch.hint = getString(R.string.enter_last_4_digit_of_order_no_to_find_it)

                findViewById<Toolbar>(R.id.toolbar).title = "Pending Order"
                MyPreference.writeSharedPreferences(
                    MyPreference.CURRENT_ITEM_LIST, PENDING_ORDER_FLAG
                )
                page = null

                // Cleared so that rows expanded in the previous list are not carried into the new
                // one.
                onlineOrderAdapter?.openChildIds?.clear()
                getOrderList()
            }

            R.id.nav_accept -> {
                val edtSearch = findViewById<EditText>(R.id.edtSearch)
                edtSearch.setText("")
                edtSearch.filters = arrayOf()
                edtSearch.hint = getString(R.string.enter_order_no_to_find_it)

                findViewById<Toolbar>(R.id.toolbar).title = "Accepted Order"
                MyPreference.writeSharedPreferences(
                    MyPreference.CURRENT_ITEM_LIST, ACCEPTED_ORDER_FLAG
                )
                page = null

                onlineOrderAdapter?.openChildIds?.clear()
                // Only the accepted and advance entries set isRefresh before loading.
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
                    "No", object : ButtonClick() {
                        override fun onClick() {
                            // The steps run in this order: notifications are cleared, the MQTT
                            // connections are closed and the service stopped, then sound stops.
                            // After that the login flag is cleared, sound is turned back on, the
                            // sync code is removed, and the sync-code screen opens.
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
                            // Finishing keeps back from returning to this screen after the reset.
                            finish()
                        }
                    })
            }
        }
        // The drawer closes after every entry, including sync, where the dialog is still open.
        // Returning true marks the item as selected.
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result with this code refreshes the printer entry's visibility, whatever the
        // resultCode.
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
                // Only the accepted and advance lists are redrawn after a printer change. Other
                // lists are left as they are.
                onlineOrderAdapter?.notifyDataSetChanged()
            }
        }
    }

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
        // A null order id throws before any request is sent.
        req.orderID = orderInfo.id!!
        req.status = status
        req.cancelReason = cancelReason
        req.riderId = riderId
        req.riderName = riderName
        req.riderPhone = riderPhone

        // user_id is sent only when the order has a non-empty one.
        if (!orderInfo.userId.isNullOrEmpty()) {
            req.user_id = orderInfo.userId
        }
        if (isFromMissingItem) {
            // "1" only when every item was checked and skip was not pressed; otherwise "0".
            // Outside the missing-item flow itm_cl is not set.
            req.itm_cl = if (isAllItemChecked && !isSkipPressed) {
                "1"
            } else {
                "0"
            }
        }

        // Add the delivery tracking setting to the extra data when rider details are updated
        if (isUpdateRiderDetails == true) {
            // Existing extra data is parsed and its delivery_tracking is overwritten with the
            // stored setting. If parsing fails, the original string is sent unchanged.
            if (!extraData.isNullOrEmpty()) {
                try {
                    // A stored value of 0 or less leaves extraData as passed.
                    if (MyPreference.getAppPrefInt(MyPreference.DELIVERY_TRACKING, 0) > 0) {
                        val swiggyRejectReasonData =
                            Gson().fromJson(extraData, ExtraData::class.java)
                        swiggyRejectReasonData.delivery_tracking =
                            MyPreference.getAppPrefInt(MyPreference.DELIVERY_TRACKING, 0)
                        extraDataT = Gson().toJson(swiggyRejectReasonData)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                if (MyPreference.getAppPrefInt(MyPreference.DELIVERY_TRACKING, 0) > 0) {
                    // With no extra data given, a new object is sent that carries only
                    // delivery_tracking.
                    val swiggyRejectReasonData = ExtraData()
                    swiggyRejectReasonData.delivery_tracking =
                        MyPreference.getAppPrefInt(MyPreference.DELIVERY_TRACKING, 0)
                    extraDataT = Gson().toJson(swiggyRejectReasonData)
                }
            }
        }
        // Null or empty extra data is left off the request.
        if (!extraDataT.isNullOrEmpty())
            req.extraData = extraDataT

        if (minPrepTime != null)
            // Sent as text, e.g. 15 becomes "15".
            req.minPrepTime = minPrepTime.toString()

        findViewById<LottieAnimationView>(R.id.lottie_transition)?.visibility = View.VISIBLE
        // Response handling, including the case where `it` is null, is done in
        // updateOrderStatusLambda6. It receives the rider-details flag so it can branch on it.
        ApiCall.getInstance().updateOrderStatus(req, baseContext)?.observe(this, Observer {
            updateOrderStatusLambda6(status, this, position, orderInfo, isUpdateRiderDetails, it)
        })
    }
}
