package com.mitario.module.home

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.TextView
import com.mitario.R
import com.mitario.idleUntil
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
    /** The health check's network step reports the Wi-Fi connection. */
    @Test
    fun networkCheckShowsWifi() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val activity = Robolectric.buildActivity(AllSettingActivity::class.java).setup().get()
        val status = activity.findViewById<TextView>(R.id.tvNetworkStatus)
        assertTrue(idleUntil { status.text.isNotEmpty() })
        assertEquals("Connected by Wi-Fi", status.text.toString())
    }
}
