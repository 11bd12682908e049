package com.mitario.module.home

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.mitario.R
import com.mitario.module.createorder.CreateOrderReq
import com.mitario.module.createorder.CreateOrderRes
import com.mitario.module.entersynccode.ActivityEnterSyncCode
import com.mitario.module.entersynccode.ActivityLogin
import com.mitario.module.home.markoutofstock.FetchMaskedNumberDialog
import com.mitario.module.home.markoutofstock.pojo.FetchMaskedNumberReq
import com.mitario.module.home.pojo.OnlineOrderExtraData
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.pojo.orderdetail.OOSCustomerInfo
import com.mitario.module.home.zomato_phone.FetchMaskedNumberDialogZomato
import com.mitario.module.home.zomato_phone.MaskedContactDetailRequest
import com.mitario.module.itemonoff.mappeddata.MappedDataRes
import com.mitario.module.mqtt.HiveRabbitMqtt
import com.mitario.module.mqtt.PahoRabbitMqtt
import com.mitario.myutils.ButtonClick
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.HiveMqtt
import com.mitario.myutils.MqttConnectionManagerService
import com.mitario.myutils.MyPreference
import com.mitario.myutils.vpncheck.checkVpnIfNeeded
import com.mitario.myutils.vpncheck.stopVpnMonitoring
import com.mitario.network.ApiCall
import com.mitario.workmanagerutils.AdvanceOrderWorker
import com.tomergoldst.tooltips.ToolTipsManager
import java.util.concurrent.TimeUnit

class HomeActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener,
    ToolTipsManager.TipListener {

    var createApiCallTime: Long = 0
    private var isActivityVisible = false

    private lateinit var tooltipManager: ToolTipsManager

    private var isToolTipVisible = false
    private var onlineOrderAdapter: OnlineOrderAdapter? = null

    private var userResetBroadcastReceiver = UserResetBroadcastReceiver()
    private var userUpdatesBroadcastReceiver = UserUpdatesBroadcastReceiver()
    private var registerNetworkBoradCastReciver = NetworkChangeReceiver()

    /**
     * A null response, a null list or an empty list shows nothing. Otherwise the first entry with
     * a non-empty autoaccept other than "0" shows a single popup.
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
        // While the activity is not visible, the popup is dropped, not deferred.
        if (!isActivityVisible) return

        val btnClick = object : ButtonClick {
            override fun onClick() {
            }
        }
        CommonMethods.showCommonDialog(
            context = this,
            title = "Zomato auto-accept",
            msg = message,
            positiveBtn = "I Understand",
            onPositiveButtonClick = btnClick
        )
    }


    override fun onResume() {
        super.onResume()
        isActivityVisible = true
        // App is in foreground
        HiveMqtt.setAppInBackground(false)
        MqttConnectionManagerService.setAppInBackground(
            false
        )

        checkVpnIfNeeded(this)
    }

    override fun onStop() {
        // The background flags are set before super.onStop().
        isActivityVisible = false
        // App is in background
        HiveMqtt.setAppInBackground(true)
        MqttConnectionManagerService.setAppInBackground(
            true
        )
        super.onStop()
    }

    override fun onDestroy() {
        unRegisterUserResetBroadcast()
        unRegisterUserUpdatesBroadcast()
        unRegisterNetworkBroadCast()
        // The shared background flag is reset to false here, so it does not stay true after this
        // activity is gone.
        HiveMqtt.setAppInBackground(false)
        MqttConnectionManagerService.setAppInBackground(
            false
        )

        stopVpnMonitoring()
        super.onDestroy()
    }

    private fun mqttService(isFromManualStart: Boolean = false) {
        // A login within the last 60000 ms (one minute) skips the start unless the call is manual.
        // A missing "loginTime" extra reads as 0, so the elapsed time is huge and the service is
        // never skipped for that reason.
        if (!isFromManualStart &&
            intent.hasExtra("loginTime") &&
            System.currentTimeMillis() - intent.getLongExtra("loginTime", 0) < 60000
        ) {
            // Skip starting the service if the activity started due to a login within the last 1 minute
            return
        }

        // Each connection probe is wrapped on its own, and any exception counts as disconnected,
        // which leads toward starting the service.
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

        // With the default of 1, the Paho Rabbit client is the one checked. With 0, the Hive
        // Rabbit client is checked instead.
        val hiveOrPaho = MyPreference.getAppPrefInt(
            MyPreference.KEY_HIVE_OR_PAHO,
            1
        )

        Log.e("~isHiveConnected::", "hive:: $isHiveConnected , hiveRabbit:: $isHiveRabbitConnected, pahoRabbit::$isPahoRabbitConnected")
        val isRabbitMqActive =
            MyPreference.getAppPrefInt(MyPreference.IS_RABBIT_MQ_ACTIVE, 1) == 1

        // Decide whether to start the HiveMqtt service
        if (!isHiveConnected || (hiveOrPaho == 0 && isRabbitMqActive && !isHiveRabbitConnected) || (hiveOrPaho == 1 && isRabbitMqActive && !isPahoRabbitConnected)) {
            // Initialize foreground service and start MQTT client
            val serviceIntent = Intent(this, HiveMqtt::class.java)
            // From Android O, a background-started service must go through startForegroundService,
            // and the service then has to call startForeground promptly.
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

    private fun resetUser() {
        // Reset wipes every preference. It only opens the sync-code screen on a cleared task, and
        // finishes, when the app is running.
        NotificationManagerCompat.from(this).cancelAll()
        stopSound()
        val iService = Intent(this, HiveMqtt::class.java)
        // The MQ clients are disconnected before the service is stopped.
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
        // Context.unregisterReceiver throws if the receiver is not registered, so this must pair
        // with registerNetworkBroadcast.
        unregisterReceiver(registerNetworkBoradCastReciver)
    }

    private fun createOrderApiFun(orderIds: MutableList<String>) {
        val currentTime = System.currentTimeMillis()
        // Calls within 1000 ms of the last accepted call are dropped. For example, with the last
        // call at t=5000, a call at 5800 returns and one at 6000 proceeds. The timestamp is only
        // updated once a request is issued.
        if (currentTime - createApiCallTime < 1000) return

        findViewById<LottieAnimationView>(R.id.lottie_transition).visibility = View.VISIBLE

        val createOrderReq = CreateOrderReq()
        // IDs already in the shared in-flight list are left out, so one order is not requested
        // twice while a call is pending.
        val newInvoiceIds = orderIds.filter { orderId ->
            !ApiCall.getInstance().requestInvoiceIds.contains(orderId)
        }

        // Append new invoice IDs to the existing list
        ApiCall.getInstance().requestInvoiceIds.addAll(newInvoiceIds)

        // The caller's list is rewritten in place, so after this it holds only the new IDs.
        orderIds.clear()
        orderIds.addAll(newInvoiceIds)
        createOrderReq.orderIds = orderIds
        ApiCall.getInstance().createOrderApi(createOrderReq)
            .observe(this, Observer { res: CreateOrderRes? ->
                findViewById<LottieAnimationView>(R.id.lottie_transition).visibility = View.GONE

                // The in-flight list is emptied on every response, success or failure, so any
                // order can be requested again afterwards.
                ApiCall.getInstance().requestInvoiceIds.clear()
                if (res?.success == "1") {
                    createOrderReq.orderIds?.forEach {
                        val foundIndexInSearch = getMasterOrderListSearch().indexOfFirst { ita ->
                            ita.id == it
                        }

                        if (foundIndexInSearch >= 0) {
                            val orderInfo = getMasterOrderListSearch()[foundIndexInSearch]
                            orderInfo.orderInvoiceIdGenerated = true
                            // Only orders currently in the accepted state move to "3". Others just
                            // get the invoice flag.
                            if (orderInfo.status?.toInt() == GlobalConstants.ACCEPTED_ORDER_FLAG.toInt()) {
                                orderInfo.status = "3"
                            }

                            // The position passed to the adapter is the index found in the search
                            // list.
                            getOnlineOrderAdapter()?.notifyItemChanged(foundIndexInSearch)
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
        createApiCallTime = currentTime
    }


    internal fun hideToolTip() {
        if (isToolTipVisible)
            tooltipManager!!.dismissAll()

        isToolTipVisible = false
    }

    /**
     * Unlike reset, logout clears only the logged-in flag and keeps the other preferences.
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

    private fun fetchMaskedNumberDialog(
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
            // The soft keyboard is shown together with the dialog.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

            val width = displayMetrics.widthPixels
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(window.attributes)
            // The dialog is 90% of the display width, e.g. 1080 px gives 972. copyFrom keeps the
            // other window attributes.
            layoutParams.width = (width * 0.9f).toInt()
            window.attributes = layoutParams
            // A transparent window background lets only the dialog layout's own background show.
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
        // A missing clientOrderId is sent as an empty string. Outlet "1" and the Zomato user ID
        // are fixed here.
        val maskReq = MaskedContactDetailRequest(
            syncCode = MyPreference.getAppPrefString(MyPreference.KEY_SYNC_CODE),
            orderID = orderInfo.clientOrderId ?: "",
            outletID = "1",
            userId = GlobalConstants.ZOMATO_USERID
        )

        val dialog = FetchMaskedNumberDialogZomato(
            context = this,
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

    internal fun setAdvanceOrder(orderInfo: OrderInfo, position: Int) {
        // Only Zomato orders whose advancedOrder is exactly "Y" (case-sensitive) are handled.
        if (orderInfo.userId == GlobalConstants.ZOMATO_USERID && orderInfo.advancedOrder != null && orderInfo.advancedOrder.equals(
                "Y",
                ignoreCase = false
            )
        ) {

            // The ID is recorded before extra_data is read, so it is kept even when no work gets
            // scheduled.
            orderInfo.id?.let { addAdvanceOrderId(it) }
            if (orderInfo.extra_data != null) {
                val onlineOrderExtraData: OnlineOrderExtraData? = Gson().fromJson(
                    orderInfo.extra_data,
                    OnlineOrderExtraData::class.java
                )
                onlineOrderExtraData?.let {
                    if (!it.p_s_t.isNullOrEmpty()) {
                        // p_s_t must be in "yyyy-MM-dd HH:mm:ss" form.
                        val scheduleTime = CommonMethods.convertDateToMilliseconds(
                            it.p_s_t,
                            "yyyy-MM-dd HH:mm:ss"
                        )
                        // The delay is the schedule time minus now. For example, a 10:30:00
                        // schedule seen at 10:00:00 gives 1,800,000 ms. A time already passed
                        // schedules nothing.
                        val remainingTime = scheduleTime - System.currentTimeMillis()
                        if (remainingTime > 0) {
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
                            // Unique work is keyed by clientOrderId with REPLACE, so calling again
                            // for the same order reschedules it instead of adding a second job. A
                            // null ID schedules nothing.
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

    private fun showMarkPrepareAlert(orderInfo: OrderInfo, position: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Advance Order")
        builder.setMessage("If you are ready to prepare food then confirm because it will assign the rider after click!")

        // Confirming calls markPrepareApi, while Cancel only closes the dialog.
        builder.setPositiveButton("Okay") { dialog, which ->
            markPrepareApi(orderInfo, position)

        }
        builder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.cancel()
        }
        builder.show()
    }


}
