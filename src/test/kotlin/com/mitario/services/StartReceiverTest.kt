/*
 * Sends ACTION_BOOT_COMPLETED to the app and checks what starts. With a sync code stored, HiveMqtt
 * is started and, once created and given a start command, has a foreground notification. Without a
 * sync code, no service starts and no MyWorker work is queued. The @After step disconnects both
 * MQTT clients so a connection opened in one test does not carry into the next.
 */
package com.mitario.services

import android.content.Intent
import androidx.work.WorkManager
import com.mitario.bindMqttService
import com.mitario.idleUntil
import com.mitario.myutils.HiveMqtt
import com.mitario.myutils.MyPreference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartReceiverTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun disconnect() = HiveMqtt.disconnectBothMq()

    /** After boot, a device with a sync code starts the order service, which goes to the foreground. */
    @Test
    fun bootStartsOrderServiceInForeground() {
        MyPreference.writeSharedPreferences(MyPreference.KEY_SYNC_CODE, "S39")
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // peekNextStartedService leaves the recorded intent in place, so nextStartedService on the
        // next line still returns it.
        assertTrue("no service started", idleUntil { shadowOf(app).peekNextStartedService() != null })
        val started = shadowOf(app).nextStartedService
        assertEquals(HiveMqtt::class.java.name, started.component?.className)

        bindMqttService()
        // The service is built with the same intent the receiver started, so it is created the way
        // boot would create it.
        val service = Robolectric.buildService(HiveMqtt::class.java, started).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
    }

    /** Without a sync code, boot enqueues no work and starts nothing. */
    @Test
    fun bootWithoutSyncCodeStartsNothing() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // The condition never holds, so this simply gives asynchronous boot handling up to 500 ms
        // before the test checks that nothing happened.
        idleUntil(500) { false }
        assertTrue(WorkManager.getInstance(app).getWorkInfosByTag(MyWorker::class.java.name).get().isEmpty())
        assertNull(shadowOf(app).peekNextStartedService())
    }
}
