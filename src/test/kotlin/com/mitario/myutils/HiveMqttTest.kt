package com.mitario.myutils

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.mitario.LocalServer
import com.mitario.MyApplication
import com.mitario.R
import com.mitario.bindMqttService
import com.mitario.idleUntil
import com.mitario.module.home.SettingsActivity
import com.mitario.publish
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** Needs a broker on 127.0.0.1:1883 (.ci/run starts mosquitto). */
@RunWith(RobolectricTestRunner::class)
class HiveMqttTest {
    private val app = RuntimeEnvironment.getApplication()
    private val topic = "S" + System.nanoTime()
    private val order = """{"method":"pending_order","new_order":1,"data":{"oid":"9001","is_update":0,"urgent_order":0}}"""

    private fun startServiceWith(message: String) {
        MyPreference.writeSharedPreferences(MyPreference.KEY_SYNC_CODE, topic)
        publish(topic, message)
        bindMqttService()
        Robolectric.buildService(HiveMqtt::class.java).create().startCommand(0, 1)
    }

    private fun notifications(title: String) = shadowOf(app.getSystemService(NotificationManager::class.java))
        .allNotifications.filter { it.extras.getString(Notification.EXTRA_TITLE) == title }

    private fun notification(title: String) = notifications(title).firstOrNull()

    @After
    fun cleanUp() {
        HiveMqtt.disconnectBothMq()
        HiveMqtt.stopSound()
        MyApplication.setAppInForeground(false)
        publish(topic, "")
    }

    /**
     * A new order pushed while the app is not shown is announced by a notification, once although the service's own
     * client and the rabbit client both hear it on the one broker.
     */
    @Test
    fun newOrderMessageNotifiesOnce() {
        startServiceWith(order)
        assertTrue("no new-order notification", idleUntil { notification("New order") != null })
        assertEquals("new_orders_channel", notification("New order")!!.channelId)
        idleUntil(3000) { notifications("New order").size > 1 }
        assertEquals(1, notifications("New order").size)
    }

    /** With the rabbit client off, the service's own client hears new orders. */
    @Test
    fun newOrderOverOwnClientWithRabbitOffNotifies() {
        MyPreference.writeSharedPreferencesInteger(MyPreference.IS_RABBIT_MQ_ACTIVE, 0)
        startServiceWith(order)
        assertTrue("no new-order notification", idleUntil { notification("New order") != null })
    }

    /**
     * An urgent order's half-second alert keeps playing past its length and past Home's reload
     * (playSound again) until stopped; Settings' own test player does not take its place, so sound
     * off there stops the alert.
     */
    @Test
    fun urgentAlertPlaysUntilStopped() {
        val players = CopyOnWriteArrayList<MediaPlayer>()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        startServiceWith(order.replace("\"urgent_order\":0", "\"urgent_order\":1"))
        assertTrue("no alert", idleUntil { players.any { it.isPlaying } })
        val alert = players.first { it.isPlaying }

        HiveMqtt.playSound(app)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertEquals(listOf(alert), players.filter { it.isPlaying })

        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.cvSoundTurnOnOff).performClick()
        assertFalse("alert still playing", alert.isPlaying)
    }

    /** The HiveMQ subscriber, chosen by the remote setting hive_or_paho 0, hears new orders too. */
    @Test
    fun newOrderOverHiveSubscriberNotifies() {
        MyPreference.writeSharedPreferencesInteger(MyPreference.KEY_HIVE_OR_PAHO, 0)
        startServiceWith(order)
        assertTrue("no new-order notification", idleUntil { notification("New order") != null })
    }

    /** With the app in the foreground, the pushed order is fetched from the server for the current list. */
    @Test
    fun newOrderMessageInForegroundFetchesOrder() {
        LocalServer().use { server ->
            MyApplication.setAppInForeground(true)
            MyPreference.writeSharedPreferences(MyPreference.CURRENT_ITEM_LIST, GlobalConstants.PENDING_ORDER_FLAG)
            startServiceWith(order)
            assertTrue("no order-list request", idleUntil { server.hits.isNotEmpty() })
            val hit = server.hits.poll()!!
            assertEquals("/aws" + GlobalConstants.GET_PETPOOJA_ORDER, hit.path)
            val body = JSONObject(hit.body)
            assertEquals("9001", body.getString("oid"))
            assertEquals(GlobalConstants.PENDING_ORDER_FLAG, body.getString("status"))
        }
    }

    /** The server reports the Swiggy store status, and signs the user out, over the same link. */
    @Test
    fun storeStatusAndSignOutMessages() {
        MyPreference.writeSharedPreferencesBool(MyPreference.KEY_IS_LOGGEDIN, true)
        startServiceWith("""{"method":"swiggy_store_status","data":{"message":"Outlet closed by Swiggy"}}""")
        assertTrue("no store-status notification", idleUntil { notification("Swiggy store status") != null })
        assertEquals("Outlet closed by Swiggy", notification("Swiggy store status")!!.extras.getString(Notification.EXTRA_TEXT))

        var signedOut = false
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { signedOut = true }
        }, IntentFilter(GlobalConstants.USER_UPDATES_BROADCAST))
        publish(topic, """{"method":"onlineapp_user"}""", retain = false)
        assertTrue("no sign-out", idleUntil { signedOut })
        assertFalse(MyPreference.getAppPrefBool(MyPreference.KEY_IS_LOGGEDIN, true))
    }
}
