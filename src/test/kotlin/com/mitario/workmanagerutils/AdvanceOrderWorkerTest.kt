/*
 * Runs AdvanceOrderWorker through WorkManager against a LocalServer, with an order id, a pre-order
 * time and preparation and delivery times as input. It checks the update_pending_order request and
 * the notification that is posted. It then fires the notification's Start Preparing action and
 * checks that the preparing request carries the order id and the two times from the input.
 */
package com.mitario.workmanagerutils

import android.app.NotificationManager
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.mitario.LocalServer
import com.mitario.idleUntil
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

    /** The reminder posts the "advance_order" notification, marks the order on the server, and its
     *  "Start Preparing" button posts the order with its times to the preparing URL. */
    @Test
    fun reminderNotifiesAndStartsPreparing() {
        LocalServer().use { server ->
            val data = workDataOf(AdvanceOrderWorker.keyClientOrderId to "Z9", AdvanceOrderWorker.keyPreOrderTime to "2026-12-17 18:30:00",
                AdvanceOrderWorker.keyMinimumPrepTime to "15", AdvanceOrderWorker.keyMinimumDeliveryTime to "30")
            WorkManager.getInstance(app).enqueue(OneTimeWorkRequestBuilder<AdvanceOrderWorker>().setInputData(data).build())
            // Requests are looked up by path rather than by arrival order, so an extra or
            // reordered request does not break the checks.
            val hit = { path: String -> server.hits.firstOrNull { it.path == path } }
            assertTrue("no update", idleUntil { hit("/aws/update_pending_order/") != null })
            val row = JSONObject(hit("/aws/update_pending_order/")!!.body).getJSONArray("update_pending_data").getJSONObject(0)
            assertEquals("Z9", row.getString("order_id"))
            assertEquals("1", row.getString("mark_preparing"))
            // single() makes sure exactly one notification was posted.
            val note = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
            assertEquals("advance_order", note.channelId)
            assertEquals("Order Id: Z9", shadowOf(note).contentText)

            // Sending the action's PendingIntent runs what the app registered for it. The test
            // then waits for the resulting request.
            note.actions.single { it.title == "Start Preparing" }.actionIntent.send()
            assertTrue("no request", idleUntil { hit("/aws/zomato_preparing_order/") != null })
            val body = JSONObject(hit("/aws/zomato_preparing_order/")!!.body)
            assertEquals("Z9", body.getString("order_id"))
            // "15" and "30" come straight from keyMinimumPrepTime and keyMinimumDeliveryTime in
            // the input data.
            assertEquals("15", body.getString("prep_time"))
            assertEquals("30", body.getString("delivery_time"))
        }
    }
}
