package com.mitario.myutils

import android.app.Notification
import android.app.NotificationManager
import com.mitario.LocalServer
import com.mitario.MyApplication
import com.mitario.bindMqttService
import com.mitario.idleUntil
import com.mitario.publishRetained
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Needs a broker on 127.0.0.1:1883 (.ci/run starts mosquitto). */
@RunWith(RobolectricTestRunner::class)
class HiveMqttTest {
    private val topic = "S" + System.nanoTime()
    private val order = """{"method":"pending_order","new_order":1,"data":{"oid":"9001","is_update":0,"urgent_order":0}}"""

    private fun startServiceWith(message: String) {
        MyPreference.writeSharedPreferences(MyPreference.KEY_SYNC_CODE, topic)
        publishRetained(topic, message)
        bindMqttService()
        Robolectric.buildService(HiveMqtt::class.java).create().startCommand(0, 1)
    }

    @After
    fun cleanUp() {
        HiveMqtt.disconnectBothMq()
        MyApplication.setAppInForeground(false)
        publishRetained(topic, "")
    }

    /** A new order pushed while the app is not shown is announced by a notification. */
    @Test
    fun newOrderMessageNotifies() {
        startServiceWith(order)
        val nm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        val newOrder = { nm.allNotifications.firstOrNull { it.extras.getString(Notification.EXTRA_TITLE) == "New order" } }
        assertTrue("no new-order notification", idleUntil { newOrder() != null })
        assertEquals("new_orders_channel", newOrder()!!.channelId)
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
}
