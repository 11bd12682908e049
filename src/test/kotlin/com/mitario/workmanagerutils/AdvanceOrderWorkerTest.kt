package com.mitario.workmanagerutils

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.mitario.LocalServer
import com.mitario.idleUntil
import com.mitario.module.home.advance_order.AdvanceOrderBroadcast
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdvanceOrderWorkerTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The reminder posts the "advance_order" notification and marks the order preparing on the server. */
    @Test
    fun reminderNotifiesAndUpdatesPendingOrder() {
        LocalServer().use { server ->
            val data = workDataOf(AdvanceOrderWorker.keyClientOrderId to "Z9", AdvanceOrderWorker.keyPreOrderTime to "2026-12-17 18:30:00")
            WorkManager.getInstance(app).enqueue(OneTimeWorkRequestBuilder<AdvanceOrderWorker>().setInputData(data).build())
            val hit = { server.hits.firstOrNull { it.path == "/aws/update_pending_order/" } }
            assertTrue("no update", idleUntil { hit() != null })
            val row = JSONObject(hit()!!.body).getJSONArray("update_pending_data").getJSONObject(0)
            assertEquals("Z9", row.getString("order_id"))
            assertEquals("1", row.getString("mark_preparing"))
            val note = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
            assertEquals("advance_order", note.channelId)
            assertEquals("Order Id: Z9", shadowOf(note).contentText)
        }
    }

    /** The "Start Preparing" action posts the order with its prep and delivery times to the preparing URL. */
    @Test
    fun startPreparingActionMarksPreparing() {
        LocalServer().use { server ->
            app.sendBroadcast(Intent("Start Preparing").setComponent(ComponentName(app, AdvanceOrderBroadcast::class.java))
                .putExtra(AdvanceOrderWorker.keyClientOrderId, "Z9").putExtra(AdvanceOrderWorker.keyMinimumPrepTime, "15").putExtra(AdvanceOrderWorker.keyMinimumDeliveryTime, "30"))
            val hit = { server.hits.firstOrNull { it.path == "/aws/zomato_preparing_order/" } }
            assertTrue("no request", idleUntil { hit() != null })
            val body = JSONObject(hit()!!.body)
            assertEquals("Z9", body.getString("order_id"))
            assertEquals("15", body.getString("prep_time"))
            assertEquals("30", body.getString("delivery_time"))
        }
    }
}
