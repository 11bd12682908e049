/*
 * Keeps an MQTT connection to a RabbitMQ broker through the Paho Android client and turns the JSON
 * messages it receives into app actions. Constructing the class builds the shared connect options
 * and publishes the object as the companion instance. createMqttForRabbitMq must run before
 * connect, because connect and the callback reach the client only through a nullable field. Each
 * incoming message is routed by its "method" field to order-list refreshes, alert sounds, a logout
 * broadcast, a metadata fetch or a notification. order_update and rider_update share
 * ctx.funcCallTime, so together they make at most one server list fetch per second.
 */
package com.mitario.module.mqtt

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.mitario.MyApplication
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.HiveMqtt
import com.mitario.myutils.MyPreference
import com.mitario.myutils.MyUtils
import com.mitario.network.ApiCall

import java9.lang.Iterables

import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.json.JSONObject

/**
 * Building an instance rebuilds the shared options and replaces the companion instance, so
 * instance always points at the most recently constructed object.
 */
class PahoRabbitMqtt(context: HiveMqtt) {

    /**
     * The HiveMqtt passed in serves as the Android Context for the client and the broadcast, and
     * also receives the order-list, notification and throttle-time calls.
     */
    private val ctx by lazy { context }
    /**
     * Stays null until createMqttForRabbitMq runs, so calling connect before then does nothing
     * because of the safe calls.
     */
    var rabbitMQClient: MqttAndroidClient? = null

    companion object {
        /**
         * Set only from init, so it holds the last constructed object, or null if none has been
         * built.
         */
        var instance: PahoRabbitMqtt? = null

        fun setupInstance(a: PahoRabbitMqtt) {
            instance = a
        }

        /**
         * Lives in the companion, so every instance shares one options object, and each new
         * construction overwrites it before connect reads it.
         */
        private var rabbitMqOption: MqttConnectOptions? = null
    }

    /**
     * The options are built before the instance is published, so anyone reading instance finds
     * rabbitMqOption already set.
     */
    init {
        rabbitMqOption()
        setupInstance(this)
    }

    /**
     * Automatic reconnect is turned on. Clean session is on only when the stored preference is
     * nonzero. With the default of 0 the broker keeps a persistent session across reconnects.
     */
    private fun rabbitMqOption() {
        CommonMethods.myLogs("pahoRabitMq", "option called")
        rabbitMqOption = MqttConnectOptions()
        rabbitMqOption?.isAutomaticReconnect = true
        rabbitMqOption?.isCleanSession =
            MyPreference.getAppPrefInt(MyPreference.MQTT_SESSION_CLEAN, 0) != 0
        rabbitMqOption?.userName = "YOUR_RABBITMQ_USERNAME"
        rabbitMqOption?.password =
            "YOUR_RABBITMQ_PASSWORD".toCharArray()
    }

    /**
     * Builds a new client and callback, replacing any earlier client held in the field. The id
     * joins the prefix, HiveMqtt.topic, "_" and a unique id. For example, topic "t1" and id "u9"
     * give "order_app_paho_rabbit_mqt1_u9".
     */
    fun createMqttForRabbitMq() {
        CommonMethods.myLogs("pahoRabitMq", "create called")

        val serverUri: String = GlobalConstants.PAHO_RABBIT_MQTT_URL
        val clientId =
            "order_app_paho_rabbit_mq" + HiveMqtt.topic + "_" + MyUtils.getUniqueClientId()
        CommonMethods.myLogs("PahoRabbitMQ", "createMqttAndroidClient")
        CommonMethods.appendOrderLog("PahoRabbitMQ create called $clientId")
        rabbitMQClient = MqttAndroidClient(ctx, serverUri, clientId)

        // The callback is attached before connect, so messages and connection events from the
        // first connection onward reach these handlers.
        rabbitMQClient!!.setCallback(object : MqttCallbackExtended {
            // Only reconnects subscribe here, at QoS 0 on HiveMqtt.topic. The first connection
            // subscribes in connect()'s onSuccess, so each path subscribes once per connection.
            override fun connectComplete(reconnect: Boolean, serverURI: String) {
                CommonMethods.myLogs("PahoRabbitMQ", serverURI)
                if (reconnect) {
                    try {
                        rabbitMQClient?.subscribe(
                            HiveMqtt.topic,
                            0,
                            null,
                            object : IMqttActionListener {
                                override fun onSuccess(asyncActionToken: IMqttToken) {
                                    CommonMethods.myLogs(
                                        "PahoRabbitMQ",
                                        "Subscribed!, " + rabbitMQClient?.hashCode()
                                    )
                                    CommonMethods.myLogs(
                                        "PahoRabbitMQ",
                                        "Subscribed!, " + System.identityHashCode(
                                            rabbitMQClient?.hashCode()
                                        )
                                    )
                                    CommonMethods.myLogs(
                                        "PahoRabbitMQ",
                                        "Subscribed!, " + rabbitMQClient?.clientId
                                    )
                                    CommonMethods.appendOrderLog("PahoRabbitMQ ${CommonMethods.getCurrentDateTime()}: create client ID = ${rabbitMQClient?.clientId}")
                                }

                                override fun onFailure(
                                    asyncActionToken: IMqttToken?,
                                    exception: Throwable?
                                ) {
                                    CommonMethods.appendOrderLog("PahoRabbitMQ Subscribed fail")
                                    CommonMethods.myLogs("PahoRabbitMQ", "Subscribed fail!")
                                }
                            })
                    } catch (ex: MqttException) {
                        ex.printStackTrace()
                    }
                }
            }

            // A manual connect is scheduled 2000 ms later only when the user is logged in,
            // KEY_HIVE_OR_PAHO is 1 (the default) and isRabbitMqActive returns 1. In every other
            // case the loss is only logged. Handler() posts to the looper of the thread that
            // delivers this callback.
            override fun connectionLost(cause: Throwable?) {
                CommonMethods.myLogs("PahoRabbitMQ", "connectionLost " + cause?.message)
                CommonMethods.appendOrderLog("PahoRabbitMQ connectionLost " + cause?.message)

                if (MyPreference.getAppPrefBool(
                        MyPreference.KEY_IS_LOGGEDIN,
                        false
                    ) && MyPreference.getAppPrefInt(
                        MyPreference.KEY_HIVE_OR_PAHO,
                        1
                    ) == 1
                ) {
                    CommonMethods.myLogs(
                        "PahoRabbitMQ",
                        "connectionLost " + isRabbitMqActive()
                    )
                    if (isRabbitMqActive() == 1) {
                        Handler().postDelayed({
                            connect()
                        }, 2000)
                    }
                }

            }

            // The payload text is parsed as JSON. A parse error, or any exception thrown by a
            // branch, is caught at the bottom, and the closing message_arrived log is then
            // skipped.
            override fun messageArrived(topic: String, message: MqttMessage?) {
                try {
                    val jsonObject =
                        JSONObject(message.toString())


                    //message from paho
                    CommonMethods.myLogs("PahoRabbitMQ", "Message Old Received$jsonObject")
                    CommonMethods.appendOrderLog("PahoRabbitMQ Message Old Received$jsonObject")
                    // Every message that parses writes "0" to MQTT_SERVICE_OLD_NEW, whatever its
                    // method is.
                    MyPreference.writeSharedPreferences(
                        MyPreference.MQTT_SERVICE_OLD_NEW,
                        "0"
                    )


                    // A missing or unknown method yields "" or an unmatched value, so no branch
                    // runs and only the logs and the preference write take effect.
                    when (jsonObject.optString("method")) {
                        "onlineapp_user" -> {

                            //logout broadcast
                            MyPreference.writeSharedPreferencesBool(
                                MyPreference.KEY_IS_LOGGEDIN,
                                false
                            )
                            ctx?.let {
                                updateUserLoginToActivity(ctx)
                            }
                        }
                        "pending_order" -> {
                            // new_order is read from the top level and the other flags from
                            // "data". optInt returns 0 for any missing flag, so absent fields
                            // count as "not update", "not urgent" and so on.
                            val dataObj = jsonObject.optJSONObject("data")
                            val newOrder = jsonObject.optInt("new_order")
                            when {
                                dataObj != null -> {
                                    val oid = dataObj.optString("oid")
                                    val isUpdate = dataObj.optInt("is_update")
                                    val isWalker = dataObj.optInt("is_walker")
                                    val isAutoAcceptOn = dataObj.optInt("is_auto_accept_on")
                                    val urgentOrder = dataObj.optInt("urgent_order")

                                    // A blank oid asks for a refresh without an id. A present oid
                                    // always refreshes with that oid as well.
                                    when {
                                        oid.isNullOrBlank() -> ctx.getOrderList(
                                            null,
                                            isUpdate,
                                            newOrder,
                                            isWalker,
                                            isAutoAcceptOn,
                                            urgentOrder
                                        )
                                        else -> {
                                            // A new order (is_update other than 1) cancels pending
                                            // stop runnables, plays the alert, and schedules a
                                            // stop. For example, urgent_order 1 stops after 3600
                                            // ms, and any other value stops after 3000 ms.
                                            if (isUpdate != 1) {
                                                HiveMqtt.sharedHandlerUtils?.removeAllStopRunnable()
                                                ctx?.let { HiveMqtt.playSound(ctx, urgentOrder) }
                                                val delayTime =
                                                    if (urgentOrder == 1) 3600L else 3000L
                                                HiveMqtt.sharedHandlerUtils?.setNewStopHandler(
                                                    delayTime
                                                )
                                            }
                                            ctx.getOrderList(
                                                oid,
                                                isUpdate,
                                                newOrder,
                                                isWalker,
                                                isAutoAcceptOn,
                                                urgentOrder
                                            )
                                        }
                                    }
                                }
                                else -> ctx.getOrderList()
                            }
                        }

                        "order_update" -> {
                            // Every pending entry whose id matches the message id is removed. Both
                            // branches end the same way: isRemoved is true if at least one entry
                            // went. removeIf is used only from API N, and older devices walk an
                            // iterator.
                            var isRemoved = false
                            val dataObj = jsonObject.optJSONObject("data")
                            // opt(...).toString() makes the type check further down match both a
                            // numeric 2 and the string "2".
                            val type = dataObj.opt("type").toString()
                            val orderId = dataObj.optString("id","")
                            val orderStatus = dataObj.optString("status")
                            val oid = dataObj.optString("oid")

                            Log.e("hiveMq", "order_update = $dataObj")
                            CommonMethods.appendOrderLog("order_update = $dataObj")

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                isRemoved =
                                    Iterables.removeIf(HiveMqtt.totalPendingOrderInfo) { o ->
                                        o.id == orderId
                                    }
                            } else {
                                val iterator = HiveMqtt.totalPendingOrderInfo.iterator()
                                while (iterator.hasNext()) {
                                    val pendingOrder = iterator.next()
                                    if (pendingOrder.id == orderId) {
                                        iterator.remove()
                                        isRemoved = true
                                    }
                                }
                            }
                            // The sound stops right away only when an entry was removed and no
                            // stop runnable is still pending. Otherwise the scheduled stop ends
                            // it.
                            if (isRemoved) {
                                HiveMqtt.sharedHandlerUtils?.let {
                                    if (!it.alreadyStopRunnableExists()) {
                                        HiveMqtt.stopSound()
                                    }
                                }
                            }
                            // The full list is refreshed only while pending orders remain and the
                            // type is not "2".
                            if (!HiveMqtt.totalPendingOrderInfo.isEmpty()
                                && type != "2") {
                                ctx.getOrderList()
                            }
                            // When an oid is present, a second, oid-specific refresh follows the
                            // general one.
                            if (dataObj != null) {
                                val oid = dataObj.optString("oid")
                                if(!oid.isNullOrBlank()){
                                    ctx.getOrderList(oid)
                                }
                            }

                            // Looks up the order in the cached response held in the LiveData,
                            // matching on the message id.
                            var getMitaRio = ApiCall.instance.dataGetMitaRioRes.value
                            val orderInfo =
                                getMitaRio?.orderInfo?.firstOrNull { it?.id == orderId }
                            val latestStatCode = orderStatus.toIntOrNull()
                            // The cache changes and is re-posted only when the order is cached and
                            // the status parses as an integer. For example, status "3" with a
                            // blank oid removes the entry. Status "5" while the accepted list is
                            // shown updates that entry's status. A non-numeric status changes
                            // nothing.
                            if (orderInfo != null) {
                                if (latestStatCode != null) {
                                    if(latestStatCode < 4 && oid.isNullOrBlank()) {
                                        getMitaRio?.orderInfo?.remove(orderInfo)
                                    }
                                    else if (MyPreference.getAppPrefString(MyPreference.CURRENT_ITEM_LIST).equals(GlobalConstants.ACCEPTED_ORDER_FLAG)
                                        && getMitaRio != null) {
                                        getMitaRio?.orderInfo?.forEach {
                                           if(it?.id == orderId) it?.status = orderStatus
                                        }
                                    }
                                    ApiCall.instance.dataGetMitaRioRes.postValue(
                                        getMitaRio
                                    )
                                }

                            }

                            // An uncached order leads to a server fetch, throttled to one per 1000
                            // ms. For example, last 10000 and now 10600 skips the fetch and leaves
                            // the timestamp alone, so the next fetch can happen from 11000.
                            if (orderInfo == null) {
                                val currentTime = System.currentTimeMillis()
                                if (currentTime - ctx.funcCallTime >= 1000) {
                                    // Which list is fetched depends on the stored current list.
                                    // The accepted list passes the oid, the rejected list passes
                                    // "", and any other list fetches nothing.
                                    if (MyApplication.isAppInForeground() || HiveMqtt.isAppInBackground()
                                    ) {
                                        if (MyPreference.getAppPrefString(MyPreference.CURRENT_ITEM_LIST)
                                                .equals(GlobalConstants.ACCEPTED_ORDER_FLAG)
                                        ) {
                                            ApiCall.instance.getOnlineOrderList(
                                                GlobalConstants.ACCEPTED_ORDER_FLAG,
                                                oid, false, ctx
                                            )
                                        } else if (MyPreference.getAppPrefString(MyPreference.CURRENT_ITEM_LIST)
                                                .equals(GlobalConstants.REJECTED_ORDER_FLAG)
                                        ) {

                                            ApiCall.instance.getOnlineOrderList(
                                                GlobalConstants.REJECTED_ORDER_FLAG,
                                                "", false, ctx
                                            )
                                        }
                                    }
                                    // The timestamp advances whenever the 1000 ms window has
                                    // passed, even if the app-state check or the list check led to
                                    // no fetch.
                                    ctx.funcCallTime = currentTime
                                }
                            }
                        }

                        "rider_update" -> {
                            // Prevent ctx function to be called too frequently
                            val oid = jsonObject.optJSONObject("data").optString("oid")
                            // Uses the same throttle field as order_update, so an order_update
                            // fetch within the last second also suppresses this one, and the
                            // reverse. Unlike order_update, this branch also refreshes the pending
                            // list.
                            val currentTime = System.currentTimeMillis()
                            if (currentTime - ctx.funcCallTime >= 1000) {
                                if (MyApplication.isAppInForeground() || HiveMqtt.isAppInBackground()
                                ) {
                                    if (MyPreference.getAppPrefString(MyPreference.CURRENT_ITEM_LIST)
                                            .equals(GlobalConstants.ACCEPTED_ORDER_FLAG)
                                    ) {
                                        ApiCall.instance.getOnlineOrderList(
                                            GlobalConstants.ACCEPTED_ORDER_FLAG,
                                            oid, false, ctx
                                        )
                                    } else if (MyPreference.getAppPrefString(MyPreference.CURRENT_ITEM_LIST)
                                            .equals(GlobalConstants.REJECTED_ORDER_FLAG)
                                    ) {

                                        ApiCall.instance.getOnlineOrderList(
                                            GlobalConstants.REJECTED_ORDER_FLAG,
                                            "", false, ctx
                                        )
                                    } else if (MyPreference.getAppPrefString(MyPreference.CURRENT_ITEM_LIST)
                                            .equals(GlobalConstants.PENDING_ORDER_FLAG)
                                    ) {

                                        ApiCall.instance.getOnlineOrderList(
                                            GlobalConstants.PENDING_ORDER_FLAG,
                                            "", false, ctx
                                        )
                                    }
                                }
                                // Updated whenever the window has passed, whether or not a fetch
                                // happened.
                                ctx.funcCallTime = currentTime
                            }
                        }

                        "ooa_config" -> {
                            // Metadata is re-fetched only for a logged-in user. Otherwise the
                            // config message is ignored.
                            if(MyPreference.getAppPrefBool(MyPreference.KEY_IS_LOGGEDIN, false))
                                ApiCall.instance.getMetaData()
                        }

                        "swiggy_store_status" -> {
                            // optString returns "" for an absent message, so both null data and a
                            // missing or empty message fall back to the default body text. The
                            // notification uses the tag "swiggy_store".
                            val data = jsonObject.optJSONObject("data")
                            val message = data?.optString("message")
                            val title = "Swiggy store status"
                            val body = if (!message.isNullOrEmpty()) message else "Swiggy store notification"
                            ctx.sendNotification(title, body, "swiggy_store")
                        }
                    }

                    // Reached only when no branch threw, so this log shows that the message was
                    // handled in full.
                    CommonMethods.appendOrderLog("message_arrived = $message")

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Left empty: this class only subscribes and never publishes, so it has no deliveries
            // to track.
            override fun deliveryComplete(token: IMqttDeliveryToken?) {

            }
        })

    }

    /**
     * Connects with the shared options. When the client is null, the safe call skips everything
     * without any log. Exceptions thrown synchronously by connect are caught and printed, while
     * asynchronous failures arrive in onFailure.
     */
    fun connect() {
        try {
            rabbitMQClient?.connect(rabbitMqOption, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    CommonMethods.myLogs("PahoRabbitMQ", "connection success")
                    // After a successful connect, up to 100 outgoing messages are buffered in
                    // memory while offline and are not persisted. Because deleting the oldest is
                    // off, a full buffer refuses new messages instead of dropping old ones.
                    val disconnectedBufferOptions = DisconnectedBufferOptions()
                    disconnectedBufferOptions.isBufferEnabled = true
                    disconnectedBufferOptions.bufferSize = 100
                    disconnectedBufferOptions.isPersistBuffer = false
                    disconnectedBufferOptions.isDeleteOldestMessages = false
                    rabbitMQClient?.setBufferOpts(disconnectedBufferOptions)
                    try {
                        // The first subscription for a session, at QoS 0, with ctx passed as the
                        // user context. Later reconnects subscribe again through connectComplete.
                        rabbitMQClient?.subscribe(HiveMqtt.topic, 0, ctx, object : IMqttActionListener {
                            override fun onSuccess(asyncActionToken: IMqttToken?) {
                                CommonMethods.myLogs(
                                    "PahoRabbitMQ",
                                    "network listener Subscribed! uri:${rabbitMQClient?.serverURI},clientId: ${rabbitMQClient?.clientId}, ${rabbitMqOption?.userName}"
                                )
                                CommonMethods.appendOrderLog("PahoRabbitMQ:: ${CommonMethods.getCurrentDateTime()}::Network Listener client ID = ${rabbitMQClient?.clientId}")
                            }

                            override fun onFailure(
                                asyncActionToken: IMqttToken?,
                                exception: Throwable?
                            ) {
                                CommonMethods.appendOrderLog("PahoRabbitMQ network listener Subscribed fail!")
                                CommonMethods.myLogs(
                                    "PahoRabbitMQ",
                                    "network listener Subscribed fail! uri:${rabbitMQClient?.serverURI},clientId: ${rabbitMQClient?.clientId}, ${rabbitMqOption?.userName}"
                                )
                            }
                        })
                    } catch (ex: MqttException) {
                        ex.printStackTrace()
                    }

                }

                // A failed connect is only logged, and no retry is scheduled here.
                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    CommonMethods.appendOrderLog("PahoRabbitMQ network listener fail!")
                    CommonMethods.myLogs(
                        "PahoRabbitMQ",
                        "network listener fail! ${rabbitMqOption?.userName}, ${exception?.message}"
                    )
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The broadcast is local, so only receivers registered in this app's process see the
     * USER_UPDATES_BROADCAST action.
     */
    private fun updateUserLoginToActivity(context: Context) {
        //SENDING ACTION FOR USERLOGIN UPDATES
        val broadcastIntent = Intent()
        broadcastIntent.action = GlobalConstants.USER_UPDATES_BROADCAST
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(broadcastIntent)
    }

    /**
     * Defaults to 1, so RabbitMQ counts as active unless another value has been stored. The
     * reconnect in connectionLost requires exactly 1.
     */
    private fun isRabbitMqActive() = MyPreference.getAppPrefInt(MyPreference.IS_RABBIT_MQ_ACTIVE, 1)

}
