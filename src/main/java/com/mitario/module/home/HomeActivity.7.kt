package com.mitario.module.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.navigation.NavigationView
import com.mitario.R
import com.mitario.module.entersynccode.ActivityLogin
import com.mitario.module.entersynccode.LoginReq
import com.mitario.module.entersynccode.LoginRes
import com.mitario.module.home.advance_order.pojo.ARRes
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfoConverter
import com.mitario.module.splash.OrderVersionRes
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.MyPreference
import com.mitario.myutils.NetworkUtil
import com.mitario.network.ApiCall
import com.tomergoldst.tooltips.ToolTipsManager
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

// This file shows part of the class HomeActivity: the order-preparation marking, the advance-order
// id storage, the app version check, the printer check, the tooltip callback and the broadcast
// receivers. The other parts of the class hold its remaining members.
// Members used here, declared in other parts:
//   private fun resetUser()
//   internal fun hideToolTip()
//   private fun logoutUser()
class HomeActivity : BaseActivity(),
    NavigationView.OnNavigationItemSelectedListener, ToolTipsManager.TipListener {
    private var masterOrderListSearch: List<OrderInfo> = ArrayList()
    private var onlineOrderAdapter: OnlineOrderAdapter? = null
    private var isToolTipVisible: Boolean = false

    private fun markPrepareApi(orderInfo: OrderInfo?, position: Int) {
        findViewById<LottieAnimationView>(R.id.lottie_transition)
            .setVisibility(View.VISIBLE)

        ApiCall.getInstance().markPreparingApi(
            orderInfo?.getClientOrderId(),
            this,
            orderInfo?.getMinimum_prep_time(),
            orderInfo?.getMinimum_delivery_time()
        ).observe(
            this
        ) { arResponseCustomModel: ARRes? ->
            this.findViewById<LottieAnimationView>(R.id.lottie_transition)
                .setVisibility(View.GONE)
            val isSuccess = arResponseCustomModel != null &&
                    arResponseCustomModel.getStatus()
                        ?.contains(this.getString(R.string.success), true) == true
            if (isSuccess) {
                this.hideToolTip()
                val orderInfoConverter = OrderInnerInfoConverter()
                val orderInnerInfo: OrderInnerInfo? =
                    orderInfoConverter.toOrderInfo(orderInfo?.getOrderJson())
                if (orderInnerInfo != null) {
                    orderInnerInfo.markPreparing = "1"
                }
                this.masterOrderListSearch.get(position)
                    .setOrderJson(orderInfoConverter.fromOrderInfo(orderInnerInfo))
                onlineOrderAdapter?.notifyItemChanged(position)
            } else {
                Toast.makeText(
                    this,
                    arResponseCustomModel?.getMessage()
                        ?: this.getString(R.string.something_went_wrong_text), Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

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
        override fun onReceive(context: Context?, intent: Intent?) {
            resetUser()
        }
    }

    private fun isPrintValidate(): Boolean {
        val address = MyPreference.getAppPrefString(MyPreference.KEY_BT_MAC)

        if (address.isEmpty()) {
            Toast.makeText(this, "Please assign bluetooth printer", Toast.LENGTH_LONG).show()
            return false
        }
        return true
    }

    private fun checkAppVersion() {
        findViewById<ProgressBar>(R.id.progressbar).visibility = View.VISIBLE
        ApiCall.getInstance().version
            .observe(this@HomeActivity) { deviceListCaptainRes: OrderVersionRes? ->
                if (deviceListCaptainRes != null && deviceListCaptainRes.success == "1") {
                    val currentVersion = "6.9".toDoubleOrNull() ?: 0.0
                    val version =
                        deviceListCaptainRes.applicationVersion?.toDoubleOrNull() ?: 0.0
                    val versionLink =
                        if (deviceListCaptainRes.appLinkN.isNullOrBlank()) deviceListCaptainRes.appLink else deviceListCaptainRes.appLinkN
                    if (currentVersion >= version) return@observe
                    appUpdate(version, versionLink!!)
                } else {
                    findViewById<ProgressBar>(R.id.progressbar).visibility = View.GONE
                    Toast.makeText(this@HomeActivity, " " + deviceListCaptainRes?.message, Toast.LENGTH_SHORT).show()
                }
            }
    }

    inner class UserUpdatesBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            logoutUser()
        }
    }

    /*
     * Network Change Listener Class
     * */
    inner class NetworkChangeReceiver : BroadcastReceiver() {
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

}
