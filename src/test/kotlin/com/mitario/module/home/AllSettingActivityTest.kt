/*
 * Runs the health checks of AllSettingActivity under Robolectric with the device faked onto Wi-Fi.
 * It covers the network step, a full pass with the MQTT service connected to a broker on 1883, and
 * a declined battery-optimization request. @After runs even when a test fails, so the MQTT cleanup
 * still takes place.
 */
package com.mitario.module.home

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.mitario.R
import com.mitario.bindMqttService
import com.mitario.idleUntil
import com.mitario.myutils.HiveMqtt
import com.mitario.myutils.SettingSuccessDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class AllSettingActivityTest {
    /**
     * The Robolectric application, used for system services and the package name.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Gives the active network Wi-Fi transport capabilities, so the connectivity check reports
     * Wi-Fi.
     */
    private fun onWifi() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @After
    fun cleanUp() = HiveMqtt.disconnectBothMq()

    /** The health check's network step reports the Wi-Fi connection. */
    @Test
    fun networkCheckShowsWifi() {
        onWifi()
        val activity = Robolectric.buildActivity(AllSettingActivity::class.java).setup().get()
        val status = activity.findViewById<TextView>(R.id.tvNetworkStatus)
        // The status is filled in asynchronously, so the test waits until it is non-empty before
        // comparing.
        assertTrue(idleUntil { status.text.isNotEmpty() })
        assertEquals("Connected by Wi-Fi", status.text.toString())
    }

    /** With the order service running on the broker, every step passes up to the server's. Needs mosquitto on 1883. */
    @Test
    fun healthCheckPassesWithServiceRunning() {
        onWifi()
        // Marks the app as exempt from battery optimization, so that step passes without opening
        // the request screen.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        bindMqttService()
        // Starts HiveMqtt as Android would, with start id 1. The paho service is bound first, at
        // 696.
        Robolectric.buildService(HiveMqtt::class.java).create().startCommand(0, 1)
        assertTrue("not connected", idleUntil { HiveMqtt.isConnected() })
        val controller = Robolectric.buildActivity(AllSettingActivity::class.java).setup()
        val activity = controller.get()
        val status = activity.findViewById<TextView>(R.id.tvServerStatus)
        val passed = idleUntil { status.visibility == View.VISIBLE }
        // The failure message is the notification text, so a failing run shows which step stopped
        // the check.
        assertTrue(activity.findViewById<TextView>(R.id.tvNotification).text.toString(), passed)
        assertEquals(activity.getString(R.string.server_is_connected), status.text.toString())
        // Recreated (say, on rotation), the screen drops the old success sheet and shows its own.
        controller.recreate()
        // Maps each fragment to true only when it is a SettingSuccessDialog with click set.
        // listOf(true) therefore means exactly one fragment, and it is a live success sheet.
        val sheets = { controller.get().supportFragmentManager.fragments.map { (it as? SettingSuccessDialog)?.click != null } }
        assertTrue(sheets().toString(), idleUntil { sheets() == listOf(true) })
    }

    /** Declining the battery request and coming back doesn't open it again; the fix row stays. */
    @Test
    fun declinedBatteryRequestIsNotReopened() {
        onWifi()
        // The app is not exempt from battery optimization here, so the check shows the fix row and
        // opens the system request.
        val controller = Robolectric.buildActivity(AllSettingActivity::class.java).setup()
        val activity = controller.get()
        val fix = activity.findViewById<View>(R.id.llBatteryFix)
        assertTrue(idleUntil { fix.visibility == View.VISIBLE })
        // Reading the started intent removes it, so the later null shows that no new start
        // happened.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(activity).nextStartedActivity?.action)
        // pause then resume is the return from the declined request. The fix row must show again,
        // and the request must not reopen.
        controller.pause().resume()
        assertTrue(idleUntil { fix.visibility == View.VISIBLE })
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
