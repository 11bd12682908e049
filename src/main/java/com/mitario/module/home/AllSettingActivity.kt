/*
 * Runs a chained setup check of network, notifications, battery optimization, notification sound
 * and server connection, one after another. Each step reads its state once, fills a progress bar
 * from 0 to 100 in 10 ms steps, and then shows a pass or fail state for its row. A passing step
 * starts the next one. Most failing steps stop the chain and show a fix row that opens a system
 * screen or restarts the messaging service. The sound step always continues to the server step,
 * and a passing server step shows a dialog that closes the screen. onResume resets every row and
 * restarts from the network step, and onPause cancels whatever step is queued.
 */
package com.mitario.module.home

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.mitario.R
import com.mitario.module.mqtt.HiveRabbitMqtt
import com.mitario.module.mqtt.PahoRabbitMqtt
import com.mitario.myutils.ButtonClick
import com.mitario.myutils.HiveMqtt
import com.mitario.myutils.MyPreference
import com.mitario.myutils.MyUtils
import com.mitario.myutils.SettingSuccessDialog

import kotlinx.android.synthetic.main.activity_all_setting.*

class AllSettingActivity : AppCompatActivity() {

    // Each field holds the latest runnable posted for its step, so onPause can remove it from the
    // matching handler. A new start call for the same step overwrites the field.
    private var notificationRunnable: Runnable? = null
    private var batteryRunnable: Runnable? = null
    private var networkRunnable: Runnable? = null
    private var notificationSoundRunnable: Runnable? = null
    private var serverProcessRunnable: Runnable? = null
    // The system request opens once per visit, so declining it and coming back doesn't reopen it.
    private var batteryRequestShown = false


    // Each handler is created with no looper argument while the activity is constructed, so it
    // posts to the main thread, where the view updates inside the runnables have to run. Having
    // one handler per step lets onPause cancel each step on its own.
    val handlerNetwork = Handler()
    val handlerNotification = Handler()
    val handlerBattery = Handler()
    val handlerNotificationSound = Handler()
    val handlerServerProcess = Handler()
    // startNotificationProcess fills these fields, and the notification fix click reads them
    // later. The fix row only becomes visible after that check fails, so the click works on the
    // same values the check saw. Channel values equal to 4 count as passing, and a value of 0
    // selects a channel-specific message.
    var notificationIsEnable: Boolean = false
    var newOrderNotificationIsEnable: Int = 0
    var advanceOrderNotificationIsEnable: Int = 0
    var channel1NotificationIsEnable: Int = 0
    var channel2NotificationIsEnable: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_setting)
        // Only the click listeners are wired here; the check chain starts from onResume, which
        // runs after onCreate.
        init()
    }

    private fun init() {
        ivClose.setOnClickListener {
            finish()
        }
        // Opens the system list of battery optimization settings rather than the per-app request.
        // Below API 23 the click does nothing.
        llBatteryFix.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val intent = Intent()
                intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
                startActivity(intent)
            }
        }
        // Disconnects both clients and stops the service. mqttService runs later to restart
        // whatever is still disconnected, and the check chain is redrawn from the network step
        // right away.
        llServerFix.setOnClickListener {
            HiveMqtt.disconnectBothMq()
            stopService(Intent(this, HiveMqtt::class.java))
           // Because of the 2 s delay, the restart happens while the new check chain is animating.
           // The server step reads HiveMqtt.isConnected() only after the four earlier steps finish
           // (at least about 4 s when they all pass), so it sees the state after the restart
           // attempt.
           Handler().postDelayed({
               mqttService()
            }, 2000)
            resetView()
            startNetworkConnectionProcess()
        }

        // Below API 26 this click does nothing, because channel settings screens exist only from
        // Android O.
        llNotificationFix.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val intent: Intent
                // The app-wide screen is used when all four channels equal 4 or app notifications
                // are off; otherwise the single-channel screen opens. For example, with
                // notifications on, advance_order at 4 and new_orders_channel at 0, the channel
                // screen opens.
                when {
                    (advanceOrderNotificationIsEnable == 4 && newOrderNotificationIsEnable == 4 && channel1NotificationIsEnable == 4 && channel2NotificationIsEnable == 4) -> {
                        intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    }
                    !notificationIsEnable -> {
                        intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    }
                    else -> {
                        intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                    }
                }
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)

                // The first channel not equal to 4 wins, in the order advance_order,
                // new_orders_channel, channel-01, channel-02. Continuing the example, the extra
                // becomes new_orders_channel. When all four equal 4, no channel extra is added.
                when {
                    advanceOrderNotificationIsEnable != 4 -> {
                        intent.putExtra(Settings.EXTRA_CHANNEL_ID, "advance_order")
                    }
                    (newOrderNotificationIsEnable != 4) -> {
                        intent.putExtra(Settings.EXTRA_CHANNEL_ID, "new_orders_channel")
                    }
                    (channel1NotificationIsEnable != 4) -> {
                        intent.putExtra(Settings.EXTRA_CHANNEL_ID, "channel-01")
                    }
                    (channel2NotificationIsEnable != 4) -> {
                        intent.putExtra(Settings.EXTRA_CHANNEL_ID, "channel-02")
                    }
                }
                startActivity(intent)
            }
        }

        // Opens the general wireless settings so the user can join a network; the check reruns in
        // onResume when they return.
        llNetWorkFix.setOnClickListener {
            startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        }

    }



    // Starts the HiveMqtt service only when a client it needs is not connected. Which broker
    // client matters depends on stored preferences.
    private fun mqttService() {
        var isHiveConnected: Boolean
        // Any exception while reading a client's state counts as not connected, so a client that
        // was never built or is half torn down still triggers a restart.
        isHiveConnected = try {
            HiveMqtt.hiveClient?.config?.state?.isConnected == true
        } catch (e: Exception) {
            false
        }
        var isPahoMqConnected: Boolean
        isPahoMqConnected = try {
            PahoRabbitMqtt.instance?.rabbitMQClient?.isConnected == true
        } catch (e: Exception) {
            false
        }
        var isKommosRabbitMqConnected: Boolean
        isKommosRabbitMqConnected = try {
            HiveRabbitMqtt.hiveRabbitClient?.config?.state?.isConnected == true
        } catch (e: Exception) {
            false
        }

        // Missing preferences default to 1 here and for the broker-active flag below, so a fresh
        // install checks the Paho broker client.
        val isHiveOrPph = MyPreference.getAppPrefInt(MyPreference.KEY_HIVE_OR_PAHO, 1)

        Log.e(
            "~isHiveConnected::",
            "hive:: $isHiveConnected , hiveRabbit:: $isKommosRabbitMqConnected, pahoRabbit::$isPahoMqConnected"
        )

        // Since && binds tighter than ||, the service starts if the Hive client is down, or if the
        // selected broker client is down while the broker flag is 1. For example, with the
        // selection at 1, the flag at 1, Hive connected and Paho disconnected, the service starts.
        if (!isHiveConnected
            || isHiveOrPph == 0 && MyPreference.getAppPrefInt(
                MyPreference.IS_RABBIT_MQ_ACTIVE, 1
            ) == 1 && !isKommosRabbitMqConnected
            || isHiveOrPph == 1 && MyPreference.getAppPrefInt(
                MyPreference.IS_RABBIT_MQ_ACTIVE, 1
            ) == 1 && !isPahoMqConnected
        ) {
            val intentService = Intent(this, HiveMqtt::class.java)
            // From API 26, a service started from the background must be a foreground service, so
            // startForegroundService is used there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intentService)
            } else {
                startService(intentService)
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Every row goes back to its checking state before the chain restarts, so returning from a
        // settings screen re-reads all states from scratch.
        resetView()
        startNetworkConnectionProcess()
    }

    override fun onPause() {
        super.onPause()
        // Only queued runnables are removed, which freezes the current step. onResume then resets
        // the view and starts again from the network step rather than resuming where it stopped.
        networkRunnable?.let { handlerNetwork.removeCallbacks(it) }
        notificationRunnable?.let { handlerNotification.removeCallbacks(it) }
        batteryRunnable?.let { handlerBattery.removeCallbacks(it) }
        notificationSoundRunnable?.let { handlerNotificationSound.removeCallbacks(it) }
        serverProcessRunnable?.let { handlerServerProcess.removeCallbacks(it) }
    }

    /**
     * start network connection process
     */
    private fun startNetworkConnectionProcess() {
        // The counter is a local variable captured by the runnable, so each call starts its own
        // animation at 0 no matter what an earlier run reached.
        var i = 0
        // The connection type is read once before the animation, so a change during the roughly
        // one-second animation is not reflected until the next run.
        val connectionType = MyUtils.getConnectionType(applicationContext)

        val r: Runnable = object : Runnable {
            override fun run() {
                // Values 0 through 100 are posted, which is 101 frames 10 ms apart, so each step
                // takes at least about one second.
                if (i <= 100) {
                    pbNetwork.progress = i
                    i++
                    handlerNetwork.postDelayed(this, 10)
                } else {
                    handlerNetwork.removeCallbacks(this)
                    // A type of 0 shows the network fix row and ends the chain, so the later rows
                    // stay in their checking state.
                    if (connectionType == 0) {
                        llNetWorkFix.visibility = View.VISIBLE
                        tvNetworkStatus.visibility = View.GONE
                        tvNetwork.text = getString(R.string.please_connect_to_a_network)
                    } else {
                        imgNetwork.setBackgroundResource(R.drawable.bg_blue_oval)
                        imgNetwork.setColorFilter(ContextCompat.getColor(applicationContext, R.color.white))
                        tvNetwork.text = getString(R.string.network_connectivity)
                        // A type of 2 is labeled Wi-Fi, and any other non-zero type is labeled
                        // cellular.
                        tvNetworkStatus.text = if (connectionType == 2) {
                            getString(R.string.connected_by) + " " + getString(R.string.wifi)
                        } else {
                            getString(R.string.connected_by) + " " + getString(R.string.cellular)
                        }
                        tvNetworkStatus.visibility = View.VISIBLE
                        startNotificationProcess()
                    }

                }

            }
        }
        networkRunnable = r
        handlerNetwork.postDelayed(networkRunnable!!, 10)
    }

    /**
     * start notification process
     */
    private fun startNotificationProcess() {
        var i = 0
        // All five values are read once when the step starts; the fix click later reuses them, not
        // fresh reads.
        notificationIsEnable = MyUtils.notificationAreEnabled(applicationContext)
        newOrderNotificationIsEnable =
            MyUtils.channelNotificationAreEnabled(applicationContext, "new_orders_channel")
        advanceOrderNotificationIsEnable =
            MyUtils.channelNotificationAreEnabled(applicationContext, "advance_order")
        channel1NotificationIsEnable =
            MyUtils.channelNotificationAreEnabled(applicationContext, "channel-01")
        channel2NotificationIsEnable =
            MyUtils.channelNotificationAreEnabled(applicationContext, "channel-02")

        val r: Runnable = object : Runnable {
            override fun run() {
                if (i <= 100) {
                    pbNotification.progress = i
                    i++
                    handlerNotification.postDelayed(this, 10)
                } else {
                    handlerNotification.removeCallbacks(this)
                    // The step passes only when app notifications are on and all four channels
                    // equal exactly 4. Any other value, including ones that are neither 0 nor 4,
                    // goes to the fail branch.
                    if (notificationIsEnable && advanceOrderNotificationIsEnable == 4 && newOrderNotificationIsEnable == 4 && channel1NotificationIsEnable == 4 && channel2NotificationIsEnable == 4
                    ) {
                        imgNotification.setBackgroundResource(R.drawable.bg_blue_oval)
                        imgNotification.setColorFilter(ContextCompat.getColor(applicationContext, R.color.white))
                        tvNotification.text = getString(R.string.notification_settings)
                        tvNotificationStatus.text = getString(R.string.notifications_are_enable)
                        tvNotificationStatus.visibility = View.VISIBLE
                        startBatteryProcess()
                    } else {
                        llNotificationFix.visibility = View.VISIBLE
                        tvNotificationStatus.visibility = View.GONE
                        // Messages are checked in priority order, and only the first match is
                        // shown. A channel holding a value other than 0 or 4, with everything
                        // before it fine, falls through to the popup message.
                        if (!notificationIsEnable) {
                            tvNotification.text =
                                getString(R.string.please_enable_notification_for_order)
                        } else if (advanceOrderNotificationIsEnable == 0) {
                            tvNotification.text =
                                getString(R.string.please_enable_notification_advance)
                        } else if (newOrderNotificationIsEnable == 0) {
                            tvNotification.text =
                                getString(R.string.please_enable_notification_for_waiting_order)
                        } else if (channel1NotificationIsEnable == 0) {
                            tvNotification.text = getString(R.string.please_enable_notification_for_new_order_received)
                        } else if (channel2NotificationIsEnable == 0) {
                            tvNotification.text = getString(R.string.please_enable_notification_swiggy_store)
                        } else {
                            tvNotification.text = getString(R.string.please_enable_popup)
                        }
                    }

                }

            }
        }
        notificationRunnable = r
        handlerNotification.postDelayed(notificationRunnable!!, 10)
    }

    /**
     * start battery process
     */
    private fun startBatteryProcess() {
        var i = 0
        // This value decides the row status. The request dialog below checks PowerManager again,
        // separately.
        val isPowerOptimizationDisable =
            MyUtils.isBatteryOptimizationDisable(applicationContext)

        val r: Runnable = object : Runnable {
            override fun run() {
                if (i <= 100) {
                    pbBattery.progress = i
                    i++
                    handlerBattery.postDelayed(this, 10)
                } else {
                    handlerBattery.removeCallbacks(this)
                    // The system request opens the first time this step ends while the app is
                    // still optimized; after that the fix row offers the settings. The row status
                    // below comes from isPowerOptimizationDisable, read before the animation, not
                    // from powerManager.
                    val powerManager = getSystemService(POWER_SERVICE) as PowerManager

                    // The request intent needs API 23. The batteryRequestShown flag lives as long
                    // as this activity instance, because onResume does not clear it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                            if (!batteryRequestShown) {
                                batteryRequestShown = true
                                val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                                intent.data = Uri.parse("package:" + packageName)
                                startActivity(intent)
                            }
                        } else {
                            Log.d("Battery", "App is already ignoring battery optimizations.")
                        }
                    }
                    // If optimization was still on when the step started, the chain stops here,
                    // even if the user just granted the request. The new state shows after
                    // returning, when onResume reruns the checks.
                    if (!isPowerOptimizationDisable) {
                        llBatteryFix.visibility = View.VISIBLE
                        tvBatteryStatus.visibility = View.GONE
                        tvBattery.text =
                            getString(R.string.please_disable_battery_optimization)
                    } else {
                        imgBattery.setBackgroundResource(R.drawable.bg_blue_oval)
                        imgBattery.setColorFilter(ContextCompat.getColor(applicationContext, R.color.white))
                        tvBattery.text =
                            getString(R.string.battery_optimization)
                        tvBatteryStatus.text =
                            getString(R.string.power_saving_and_battery_optimization_is_disable)
                        tvBatteryStatus.visibility = View.VISIBLE
                        startNotificationSoundProcess()
                    }

                }

            }
        }
        batteryRunnable = r
        handlerBattery.postDelayed(batteryRunnable!!, 10)
    }

    /**
     * start notification sound process
     */
    private fun startNotificationSoundProcess() {
        var i = 0
        // The level is read once before the animation and logged.
        val streamLevel = MyUtils.getNotificationSound(applicationContext)
        Log.e("NotificationSound", streamLevel.toString())
        val r: Runnable = object : Runnable {
            override fun run() {
                if (i <= 100) {
                    pbNotificationSound.progress = i
                    i++
                    handlerNotificationSound.postDelayed(this, 10)
                } else {
                    handlerNotificationSound.removeCallbacks(this)
                    // The threshold is inclusive: a level of 3 shows the low warning in the error
                    // color, and 4 shows the high-enough text.
                    if (streamLevel <= 3) {
                        tvNotificationSoundStatus.text =
                            getString(R.string.volume_leve_are_low)
                        tvNotificationSoundStatus.setTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.error_text
                            )
                        )
                        imgNotificationSound.setBackgroundResource(R.drawable.bg_light_blue_oval)
                        imgNotificationSound.setColorFilter(ContextCompat.getColor(applicationContext, R.color.blue_color))
                        pbNotificationSound.visibility = View.VISIBLE
                    } else {
                        tvNotificationSoundStatus.text =
                            getString(R.string.volume_leve_are_high_enough)
                        tvNotificationSoundStatus.setTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.light_grey_font
                            )
                        )
                        imgNotificationSound.setBackgroundResource(R.drawable.bg_blue_oval)
                        imgNotificationSound.setColorFilter(ContextCompat.getColor(applicationContext, R.color.white))
                    }

                    tvNotificationSound.text = getString(R.string.sound_settings)
                    tvNotificationSoundStatus.visibility = View.VISIBLE
                    // Unlike the other steps, a low volume only warns, and the chain still moves
                    // on to the server check.
                    startServerProcess()

                }

            }
        }
        notificationSoundRunnable = r
        handlerNotificationSound.postDelayed(notificationSoundRunnable!!, 10)
    }

    /**
     * start server process
     */
    private fun startServerProcess() {
        var i = 0
        // The connection state is read once when the step starts, not when the animation ends.
        val isServerConnected = HiveMqtt.isConnected()


        val r: Runnable = object : Runnable {
            override fun run() {
                if (i <= 100) {
                    pbServer.progress = i
                    i++
                    handlerServerProcess.postDelayed(this, 10)
                } else {
                    handlerServerProcess.removeCallbacks(this)
                    // A failure shows the server fix row, whose click restarts the service and
                    // reruns the whole chain.
                    if (!isServerConnected) {
                        llServerFix.visibility = View.VISIBLE
                        tvServerStatus.visibility = View.GONE
                        tvServer.text =
                            getString(R.string.please_reset_your_app)
                    } else {
                        imgServer.setBackgroundResource(R.drawable.bg_blue_oval)
                        imgServer.setColorFilter(ContextCompat.getColor(applicationContext, R.color.white))
                        tvServer.text =
                            getString(R.string.server_setting)
                        tvServerStatus.text = getString(R.string.server_is_connected)
                        tvServerStatus.visibility = View.VISIBLE

                        // Reaching here means every step before it passed, apart from a possible
                        // low-volume warning, so the success dialog follows.
                        showSuccessDialog()
                    }

                }

            }
        }
        serverProcessRunnable = r
        handlerServerProcess.postDelayed(serverProcessRunnable!!, 10)
    }

    // Puts every row back into its checking state: progress at 0, status text hidden, icons in the
    // light style, and fix rows hidden. The sound row has no fix row to hide.
    private fun resetView() {
        //    network
        tvNetwork.text = getString(R.string.checking_network)
        pbNetwork.visibility = View.VISIBLE
        tvNetworkStatus.visibility = View.GONE
        pbNetwork.progress = 0
        imgNetwork.setBackgroundResource(R.drawable.bg_light_blue_oval)
        imgNetwork.setColorFilter(ContextCompat.getColor(applicationContext, R.color.blue_color))
        llNetWorkFix.visibility = View.GONE

        //        notification
        tvNotification.text = getString(R.string.checking_notification_settings)
        pbNotification.visibility = View.VISIBLE
        tvNotificationStatus.visibility = View.GONE
        pbNotification.progress = 0
        imgNotification.setBackgroundResource(R.drawable.bg_light_blue_oval)
        imgNotification.setColorFilter(ContextCompat.getColor(applicationContext, R.color.blue_color))
        llNotificationFix.visibility = View.GONE

        //    battery
        tvBattery.text = getString(R.string.checking_power_saving_settings)
        pbBattery.visibility = View.VISIBLE
        tvBatteryStatus.visibility = View.GONE
        pbBattery.progress = 0
        imgBattery.setBackgroundResource(R.drawable.bg_light_blue_oval)
        imgBattery.setColorFilter(ContextCompat.getColor(applicationContext, R.color.blue_color))
        llBatteryFix.visibility = View.GONE

        //    notification_sound
        tvNotificationSound.text = getString(R.string.checking_notification_sound)
        pbNotificationSound.visibility = View.VISIBLE
        tvNotificationSoundStatus.visibility = View.GONE
        pbNotificationSound.progress = 0
        imgNotificationSound.setBackgroundResource(R.drawable.bg_light_blue_oval)
        imgNotificationSound.setColorFilter(ContextCompat.getColor(applicationContext, R.color.blue_color))

        //    server
        tvServer.text = getString(R.string.checking_server_settings)
        pbServer.visibility = View.VISIBLE
        tvServerStatus.visibility = View.GONE
        pbServer.progress = 0
        imgServer.setBackgroundResource(R.drawable.bg_light_blue_oval)
        imgServer.setColorFilter(ContextCompat.getColor(applicationContext, R.color.blue_color))
        llServerFix.visibility = View.GONE

    }

    /**
     * show success dialog
     */
    private fun showSuccessDialog() {
        // The dialog's button closes this activity.
        val dialog = SettingSuccessDialog(object : ButtonClick {
            override fun onClick() {
                finish()
            }
        })
        dialog.show(supportFragmentManager, "")
    }
}
