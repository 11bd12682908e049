/*
 * Starts SplashActivity against a LocalServer in three situations: a clean install, an active VPN,
 * and a logged-in user whose login call is refused. Each test grants WRITE_EXTERNAL_STORAGE first.
 * It then uses idleUntil to watch the server's recorded hits, the finishing state, dialogs and
 * toasts. This checks both the route the start takes and how many times each request is made.
 */
package com.mitario.module.splash

import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.view.View
import com.mitario.LocalServer
import com.mitario.R
import com.mitario.idleUntil
import com.mitario.logIn
import com.mitario.module.entersynccode.ActivityEnterSyncCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /** A clean install opens on the splash and, with nothing stored, is sent once to enter its sync code. */
    @Test
    fun cleanInstallLandsOnSyncCodeEntry() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The server answers only the version request, with application_version 6.9.
        LocalServer(mapOf("/petpooja_order_version/" to """{"success":"1","application_version":"6.9"}""")).use { server ->
            // Remote config fails offline; the splash goes on to the version check and routes, once.
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            assertTrue(idleUntil { splash.isFinishing })
            // This is a bounded wait that should come back false. A second hit within 500 ms would
            // mean the startup chain had run again.
            assertFalse("startup chain ran twice", idleUntil(500) { server.hits.size > 1 })
            // single() also fails on more than one hit, so it repeats the once-only check and
            // confirms the path.
            assertEquals("/petpooja_order_version/", server.hits.single().path)
            assertEquals(ActivityEnterSyncCode::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        }
    }

    /** With a VPN on, the splash holds at its warning; "Check again" keeps it until the VPN is off, then the start goes on. */
    @Test
    fun vpnBlocksStartUntilCheckedAgainWithoutIt() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // The capabilities carry only the VPN transport and are attached to the active network
        // that the splash is expected to inspect.
        val vpn = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_VPN) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, vpn)
        LocalServer(mapOf("/petpooja_order_version/" to """{"success":"1","application_version":"6.9"}""")).use { server ->
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            assertTrue("no VPN warning", idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnCheckAgain) != null })
            val warning = ShadowDialog.getLatestDialog()
            warning.findViewById<View>(R.id.btnCheckAgain).performClick()
            // While the VPN capability is still set, "Check again" leaves the warning open and
            // shows the "VPN Active" toast.
            assertTrue("closed with the VPN on", warning.isShowing)
            assertTrue("no VPN Active warning", ShadowToast.showedCustomToast("VPN Active", R.id.tvTitleMsg))
            // As long as the start is held at the warning, no request may reach the server. The
            // 500 ms wait should therefore come back false.
            assertFalse("started with the VPN on", idleUntil(500) { server.hits.isNotEmpty() })

            // Empty capabilities have no VPN transport, so the next "Check again" should let the
            // start continue.
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
            warning.findViewById<View>(R.id.btnCheckAgain).performClick()
            assertFalse("still shown with the VPN off", warning.isShowing)
            assertTrue(idleUntil { splash.isFinishing })
            // After the VPN is cleared the version check runs exactly once.
            assertEquals("/petpooja_order_version/", server.hits.single().path)
        }
    }

    /** A logged-in start whose login check the server turns down offers Try again instead of spinning on. */
    @Test
    fun refusedLoginCheckOffersRetry() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A device has an id; Robolectric's is unset.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        logIn()
        // The verify call returns one restaurant, and the login call refuses with success 0 and a
        // message.
        LocalServer(mapOf(
            "/verify_petpooja_order/" to """{"success":"1","restaurants":[{"restaurantid":"R1","details":{"restaurantname":"Cafe"}}]}""",
            "/aws/login_user/" to """{"success":"0","message":"Server busy"}"""
        )).use { server ->
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // A refused login must end in the Try again state. That means the button is shown, the
            // progress indicator is hidden, the last request is the login and the activity is
            // still open.
            assertTrue("no Try again", idleUntil { splash.findViewById<View>(R.id.btnTryAgain).visibility == View.VISIBLE })
            assertEquals(View.GONE, splash.findViewById<View>(R.id.progress).visibility)
            assertEquals("/aws/login_user/", server.hits.last().path)
            assertFalse(splash.isFinishing)
        }
    }
}
