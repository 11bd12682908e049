/*
 * Keeps one MQTT 3 async client in a companion field, connects it to the broker, subscribes it to
 * the HiveMqtt topic and turns each incoming JSON message into order-list fetches, alert sounds,
 * cached order edits, preference writes, local broadcasts or notifications. rabbitSetup builds the
 * client and calls rabbitConnect, and a successful connect then calls rabbitHiveSubscribe.
 * disconnectRabbitMQ unsubscribes, disconnects and clears the client. The companion flag
 * manualDisconnect is set by disconnectRabbitMQ and cleared by rabbitSetup, and while it is set
 * the disconnect listener schedules no reconnect. The message handlers share state with the
 * HiveMqtt context passed in, including its funcCallTime throttle, pending-order list and sound
 * handler.
 */
package com.mitario.module.mqtt

import android.content.Intent
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.hivemq.client.mqtt.mqtt3.Mqtt3AsyncClient
import com.hivemq.client.mqtt.mqtt3.Mqtt3Client
import com.mitario.MyApplication
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.HiveMqtt
import com.mitario.myutils.MyMqttMessage
import com.mitario.myutils.MyUtils
import com.mitario.network.ApiCall

import java.util.concurrent.TimeUnit

import java9.lang.Iterables

import org.json.JSONObject

/**
 * Wraps a HiveMqtt context that the message callbacks use to fetch orders, play sounds and post
 * notifications; the client itself lives in the companion, so every instance works on the same
 * connection.
 */
class HiveRabbitMqtt(context: HiveMqtt) {
    companion object {
        /**
         * Null until rabbitSetup builds a client and again after disconnectRabbitMQ; rabbitSetup
         * assigns a new client here without checking for an existing one.
         */
        var hiveRabbitClient: Mqtt3AsyncClient? = null
        /**
         * Read by the disconnect listener, so it must be true before disconnect() is sent for a
         * deliberate disconnect to stay down.
         */
        private var manualDisconnect = false

        /**
         * The flag is set before the unsubscribe and disconnect are sent, so the disconnect
         * listener sees it and skips reconnecting; both sends are asynchronous and the field is
         * cleared without waiting for them, and any exception is only printed.
         */
        fun disconnectRabbitMQ() {
            try {
                manualDisconnect = true
                Log.e("~HiveRebbitMq", "DISCONNECT")
                if (hiveRabbitClient != null) {
                    hiveRabbitClient?.unsubscribeWith()?.topicFilter(HiveMqtt.topic)?.send()
                    hiveRabbitClient?.disconnect()
                    hiveRabbitClient = null
                }
                CommonMethods.appendOrderLog("Hive RabbitMq DISCONNECT called")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        /**
         * Defaults to 1 when the preference was never written, so automatic reconnects are allowed
         * unless the preference is set to another value.
         */
        private fun isRabbitMqActive(): Int {
            return com.mitario.myutils.MyPreference.getAppPrefInt(
                com.mitario.myutils.MyPreference.IS_RABBIT_MQ_ACTIVE,
                1
            )
        }
    }

    /**
     * Lazily returns the constructor argument itself, so ctx and the context parameter are the
     * same object.
     */
    private val ctx: HiveMqtt by lazy {
        context
    }

    /**
     * Clears manualDisconnect first so that a client built after a deliberate disconnect can
     * reconnect automatically again.
     */
    fun rabbitSetup() {
        manualDisconnect = false
        try {
            // The prefix and topic are joined without a separator, e.g. topic "abc" and id "42"
            // give "order_app_hive_rabbit_mqabc_42".
            val clientName =
                "order_app_hive_rabbit_mq" + HiveMqtt.topic + "_" + MyUtils.getUniqueClientId()
            Log.e("~hive_rabbit_Setup", "Called $clientName")
            CommonMethods.appendOrderLog("hive_rabbit_Setup Called $clientName")
            // The connected listener only logs; subscribing happens in the completion handler of
            // rabbitConnect, not here.
            hiveRabbitClient = Mqtt3Client.builder().identifier(clientName).addConnectedListener {
                Log.e("hive_rabbit_mqtt", "connected")
                CommonMethods.appendOrderLog("hive_rabbit_mq: connected: " + it.clientConfig.serverHost)
            }.addDisconnectedListener {
                Log.e("hive_rabbit_mqtt", "disconnect" + it.cause)
                // Reconnects only if all four hold: the user is logged in, KEY_HIVE_OR_PAHO is 0
                // (its default of 1 blocks it), the disconnect was not manual and isRabbitMqActive
                // returns 1; the library is asked to reconnect after a 5 second delay.
                if (com.mitario.myutils.MyPreference.getAppPrefBool(com.mitario.myutils.MyPreference.KEY_IS_LOGGEDIN, false) && com.mitario.myutils.MyPreference.getAppPrefInt(
                        com.mitario.myutils.MyPreference.KEY_HIVE_OR_PAHO,
                        1
                    ) == 0
                    && !manualDisconnect
                    && isRabbitMqActive() == 1
                ) {
                    it.reconnector.reconnect(true).delay(5, TimeUnit.SECONDS)
                }
                CommonMethods.appendOrderLog("hive_rabbit_mqtt: disconnect listener ${it.clientConfig.serverHost}, \n and cause ${it.cause}")
            }.serverHost(GlobalConstants.HIVE_RABBIT_MQTT_URL).serverPort(1883)
                .simpleAuth()
                .username("YOUR_MQTT_USERNAME").password("YOUR_MQTT_PASSWORD".toByteArray())
                .applySimpleAuth()
                .buildAsync()
            // Called right after building, so setup and the first connect attempt happen together;
            // a failure anywhere in building is caught and only logged.
            rabbitConnect()
        } catch (e: Exception) {
            Log.e("~hive_rabbit_setup", "" + e.message)
            CommonMethods.appendOrderLog("hive_rabbit_setup: exception: " + e.message)
        }
    }

    /**
     * Does nothing when no client has been built.
     */
    private fun rabbitConnect() {
        try {
            Log.e("~rabbit_hive_mqtt", "Called")
            CommonMethods.appendOrderLog("rabbit_hive_mqtt  connect Called")
            if (hiveRabbitClient != null) {
                // A clean session is requested only when MQTT_SESSION_CLEAN is nonzero; its
                // default of 0 asks the broker to keep the session.
                hiveRabbitClient?.connectWith()?.cleanSession(
                    com.mitario.myutils.MyPreference.getAppPrefInt(
                        com.mitario.myutils.MyPreference.MQTT_SESSION_CLEAN,
                        0
                    ) != 0
                )?.send()?.whenComplete { connAck, throwable ->
                    // connAck is null when the connection failed
                    Log.e("rabbit_hive_mqtt", "code: ${connAck?.returnCode}")
                    // returnCode logs as null when the connect failed.
                    CommonMethods.appendOrderLog("rabbit_hive_mqtt  connAck= " + connAck?.returnCode)
                    if (throwable != null) {
                        Log.e("rabbit_hive_mqtt", "connect error: " + throwable)
                        CommonMethods.appendOrderLog("rabbit_hive_mqtt Exception = $throwable")
                    } else {
                        // Subscribing only after a successful connect keeps the subscribe from
                        // being sent on an unconnected client; the default argument picks up the
                        // current companion client.
                        rabbitHiveSubscribe()
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("rabbit_hive_mqtt", "connection Exception" + e.message)
            CommonMethods.appendOrderLog("rabbit_hive_mqtt Exception = " + e.localizedMessage)
        }
    }

    /**
     * The default argument is evaluated at each call, so a call without arguments uses whatever
     * client the companion holds at that moment, and a null client makes the call a no-op.
     */
    fun rabbitHiveSubscribe(client: Mqtt3AsyncClient? = hiveRabbitClient) {
        try {
            Log.e("~rabbit_hive_mqtt", "Called sub")
            CommonMethods.appendOrderLog("rabbit_hive_mqtt  Called sub")
            if (client != null) {
                // The callback runs for each message on the topic; its own try block means a
                // malformed payload is logged and later messages are still handled.
                client.subscribeWith()?.topicFilter(HiveMqtt.topic)?.callback {
                    try {
                        val message =
                            MyMqttMessage(it.payloadAsBytes)
                        Log.e("rabbit_hive_mqtt", "message: $message")
                        Log.e(
                            "rabbit_hive_mqtt",
                            "id: " + client.getConfig().clientIdentifier
                        )
                        CommonMethods.appendOrderLog("rabbit_hive_mqtt  :: message: $message")
                        // The message's string form must be a JSON object, or JSONObject throws
                        // and the message is only logged.
                        val root = JSONObject(message.toString())
                        // optString gives an empty string when "method" is missing, so such
                        // messages match no branch and are ignored.
                        when (root.optString("method")) {
                            "pending_order" -> {
                                val data = root.optJSONObject("data")
                                // new_order is read from the root object while the other flags
                                // come from data; every optInt falls back to 0 when its key is
                                // absent.
                                val newOrder = root.optInt("new_order")
                                data?.let {
                                    val orderId = data.optString("oid")
                                    val isUpdate = data.optInt("is_update")
                                    val isWalker = data.optInt("is_walker")
                                    val isAutoAcceptOn = data.optInt("is_auto_accept_on")
                                    val isUrgent = data.optInt("urgent_order")
                                    // Without an order id the whole list is fetched with the flags
                                    // passed by name.
                                    if (orderId.isNullOrBlank()) {
                                        ctx.getOrderList(
                                            isUpdate = isUpdate,
                                            newOrder = newOrder,
                                            isWalker = isWalker,
                                            isAutoAcceptOn = isAutoAcceptOn,
                                            isUrgent = isUrgent
                                        )
                                    } else {
                                        // Any is_update other than 1, including a missing value
                                        // (0), counts as a new order: earlier stop runnables are
                                        // removed, the sound is played and a new stop is set with
                                        // 3600 when urgent_order is 1 and 3000 otherwise.
                                        if (isUpdate != 1) {
                                            HiveMqtt.sharedHandlerUtils?.removeAllStopRunnable()
                                            HiveMqtt.playSound(ctx, isUrgent)
                                            val secondAudioPlayTime = if (isUrgent == 1) {
                                                3600L
                                            } else {
                                                3000L
                                            }
                                            HiveMqtt.sharedHandlerUtils?.setNewStopHandler(secondAudioPlayTime)
                                        }
                                        ctx.getOrderList(
                                            orderId,
                                            isUpdate,
                                            newOrder,
                                            isWalker,
                                            isAutoAcceptOn,
                                            isUrgent
                                        )
                                    }
                                }
                                    ?: ctx.getOrderList()
                            }
                            "order_update" -> {
                                val data = root.optJSONObject("data")
                                // opt().toString() makes a numeric 2 and the string "2" compare
                                // the same, and a missing type becomes the text "null".
                                val type = data.opt("type").toString()
                                val id = data.optString("id", "")
                                val status = data.optString("status")
                                val orderId = data.optString("oid")
                                Log.e("hiveMq", "order_update = $data")
                                CommonMethods.appendOrderLog("order_update = $data")
                                // removeIf returns true only if some pending entry had this id;
                                // the sound is stopped only then and only when the handler reports
                                // no stop runnable is waiting, a null handler never stopping it.
                                val isListChanged = Iterables.removeIf(HiveMqtt.totalPendingOrderInfo) { it.id == id }
                                if (isListChanged && HiveMqtt.sharedHandlerUtils?.alreadyStopRunnableExists() == false) {
                                    HiveMqtt.stopSound()
                                }
                                // Remaining pending orders trigger a full refresh unless type is
                                // "2"; the oid fetch below is separate, so one message can call
                                // getOrderList twice.
                                if (HiveMqtt.totalPendingOrderInfo.isNotEmpty() && type != "2") {
                                    ctx.getOrderList()
                                }
                                data?.let { if (!data.optString("oid").isNullOrBlank()) ctx.getOrderList(data.optString("oid")) }
                                // The cached response is read from the LiveData's current value,
                                // and the first order with a matching id is the one updated.
                                val getMitaRioRes =
                                    ApiCall.instance.dataGetMitaRioRes.value
                                val orderInfo = getMitaRioRes?.orderInfo?.filter {
                                    it?.id == id
                                }
                                val orderForUpdate = if (getMitaRioRes != null && orderInfo.isNullOrEmpty().not()) orderInfo?.first() else null
                                orderForUpdate?.let {
                                    // Nothing changes when status is not an integer; with a blank
                                    // oid and status below 4 the order is removed from the cache,
                                    // e.g. status "3" removes it, while status "5" is written to
                                    // the order only if the accepted list is showing.
                                    status.toIntOrNull()?.let {
                                        if (orderId.isNullOrBlank() && status.toInt() < 4) {
                                            getMitaRioRes?.orderInfo?.remove(orderForUpdate)
                                        } else {
                                            if (com.mitario.myutils.MyPreference.getAppPrefString(
                                                    com.mitario.myutils.MyPreference.CURRENT_ITEM_LIST
                                                ) == GlobalConstants.ACCEPTED_ORDER_FLAG) {
                                                getMitaRioRes?.orderInfo?.forEach {
                                                    if (it?.id == id) {
                                                        it?.status = status
                                                    }
                                                }
                                            }
                                        }
                                        // postValue hands the edited response to observers on the
                                        // main thread, since this callback runs on the client's
                                        // thread.
                                        ApiCall.instance.dataGetMitaRioRes.postValue(
                                            getMitaRioRes
                                        )
                                    }
                                }
                                // An order missing from the cache falls back to a server fetch,
                                // allowed once per 1000 ms via funcCallTime: a previous call at
                                // 10000 and a message at 10600 skips it.
                                if (orderForUpdate == null) {
                                    val currentSysTime = System.currentTimeMillis()
                                    if (currentSysTime - ctx.funcCallTime >= 1000L) {
                                        if (MyApplication.isAppInForeground() || HiveMqtt.isAppInBackground()) {
                                            if (com.mitario.myutils.MyPreference.getAppPrefString(
                                                    com.mitario.myutils.MyPreference.CURRENT_ITEM_LIST
                                                ) == GlobalConstants.ACCEPTED_ORDER_FLAG
                                            ) {
                                                // Only the accepted list passes the order id; for
                                                // any other current list no fetch is made, though
                                                // funcCallTime is still stamped.
                                                ApiCall.instance.getOnlineOrderList(
                                                    GlobalConstants.ACCEPTED_ORDER_FLAG,
                                                    orderId,
                                                    context = ctx
                                                )
                                            } else if (com.mitario.myutils.MyPreference.getAppPrefString(
                                                    com.mitario.myutils.MyPreference.CURRENT_ITEM_LIST
                                                ) == GlobalConstants.REJECTED_ORDER_FLAG
                                            ) {
                                                ApiCall.instance.getOnlineOrderList(
                                                    GlobalConstants.REJECTED_ORDER_FLAG,
                                                    context = ctx
                                                )
                                            }
                                            // Stamped only when the app-state check passes, so a
                                            // skipped check leaves the throttle window open.
                                            ctx.funcCallTime = currentSysTime
                                        }
                                    }
                                }
                            }
                            "rider_update" -> {
                                // Uses the same one-second throttle as order_update but also
                                // covers the pending list and passes the application instance as
                                // context.
                                val data = root.optJSONObject("data")
                                val orderId = data.optString("oid")
                                val currentSysTime = System.currentTimeMillis()
                                if (currentSysTime - ctx.funcCallTime >= 1000L) {
                                    if (MyApplication.isAppInForeground() || HiveMqtt.isAppInBackground()) {
                                        if (com.mitario.myutils.MyPreference.getAppPrefString(
                                                com.mitario.myutils.MyPreference.CURRENT_ITEM_LIST
                                            ) == GlobalConstants.ACCEPTED_ORDER_FLAG
                                        ) {
                                            ApiCall.instance.getOnlineOrderList(
                                                GlobalConstants.ACCEPTED_ORDER_FLAG,
                                                orderId,
                                                context = MyApplication.instance()
                                            )
                                        } else if (com.mitario.myutils.MyPreference.getAppPrefString(
                                                com.mitario.myutils.MyPreference.CURRENT_ITEM_LIST
                                            ) == GlobalConstants.REJECTED_ORDER_FLAG
                                        ) {
                                            ApiCall.instance.getOnlineOrderList(
                                                GlobalConstants.REJECTED_ORDER_FLAG,
                                                context = MyApplication.instance()
                                            )
                                        } else if (com.mitario.myutils.MyPreference.getAppPrefString(
                                                com.mitario.myutils.MyPreference.CURRENT_ITEM_LIST
                                            ) == GlobalConstants.PENDING_ORDER_FLAG
                                        ) {
                                            ApiCall.instance.getOnlineOrderList(
                                                GlobalConstants.PENDING_ORDER_FLAG,
                                                context = MyApplication.instance()
                                            )
                                        }
                                    }
                                    // Unlike order_update, the time is stamped even when the
                                    // app-state check fails, so the next rider update within a
                                    // second is dropped either way.
                                    ctx.funcCallTime = currentSysTime
                                }
                            }
                            "ooa_config" -> {
                                // Metadata is refreshed only for a logged-in user.
                                if (com.mitario.myutils.MyPreference.getAppPrefBool(
                                        com.mitario.myutils.MyPreference.KEY_IS_LOGGEDIN, false
                                    )
                                ) {
                                    ApiCall.instance.getMetaData()
                                }
                            }
                            "onlineapp_user" -> {
                                // Marks the user as logged out before broadcasting, so receivers
                                // that read the preference see the new state.
                                com.mitario.myutils.MyPreference.writeSharedPreferencesBool(
                                    com.mitario.myutils.MyPreference.KEY_IS_LOGGEDIN, false
                                )
                                updateUserLoginToActivity()
                            }
                            "swiggy_store_status" -> {
                                // The notification body is the data's message, or a fixed text
                                // when data or its message is missing or empty.
                                val data = root.optJSONObject("data")
                                val notificationBody = if (data?.optString("message").isNullOrEmpty()) {
                                    "Swiggy store notification"
                                } else {
                                    data?.optString("message").toString()
                                }
                                ctx.sendNotification(
                                    "Swiggy store status",
                                    notificationBody, "swiggy_store"
                                )
                            }
                        }
                    } catch (e: Exception) {
                        CommonMethods.appendOrderLog("hive_mqtt: message Exception " + e.message)
                    }
                }?.send()?.whenComplete { subAck, throwable ->
                    throwable?.let {
                        Log.e("rabbit_hive_mqtt", "subscribe complete" + it.localizedMessage)
                        CommonMethods.appendOrderLog("rabbit_hive_mqtt: " + it.localizedMessage)
                    } ?: run {
                        CommonMethods.appendOrderLog("rabbit_hive_mqtt: subscribed")
                        Log.e("rabbit_hive_mqtt", "subscribe complete")
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("rabbit_hive_mqtt", "subscribe Exception" + e.localizedMessage)
            CommonMethods.appendOrderLog("rabbit_hive_mqtt exception: subscribe Exception" + e.localizedMessage)
        }
    }

    /**
     * Sends an extra-less broadcast with the user-updates action through LocalBroadcastManager, so
     * only receivers registered inside this app process get it.
     */
    private fun updateUserLoginToActivity() {
        val intent = Intent(GlobalConstants.USER_UPDATES_BROADCAST)
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent)
    }
}
