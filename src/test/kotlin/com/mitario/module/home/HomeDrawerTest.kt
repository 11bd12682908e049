/*
 * Robolectric tests of HomeActivity's navigation drawer. Each test starts a LocalServer that
 * answers the paidEbill route plus any extra routes, builds the activity with setup(), and passes
 * a drawer item to onNavigationItemSelected through select. logIn runs before every test. Results
 * are checked in the preferences, the activity's finishing state, the started intents and the
 * latest dialog, and idleUntil polls for work that finishes after server replies.
 */
package com.mitario.module.home

import android.view.View
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.mitario.LocalServer
import com.mitario.R
import com.mitario.idleUntil
import com.mitario.logIn
import com.mitario.module.entersynccode.ActivityLogin
import com.mitario.myutils.MyPreference
import com.mitario.paidEbill
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeDrawerTest {
    @Before
    fun loggedIn() {
        logIn()
    }

    /**
     * The MenuItem is taken from nav_view's own menu, so the handler gets the real item a tap
     * would give, not a bare id.
     */
    private fun select(home: HomeActivity, id: Int) =
        home.onNavigationItemSelected(home.findViewById<NavigationView>(R.id.nav_view).menu.findItem(id))

    /** Logout clears the logged-in flag, closes home and opens login. */
    @Test
    fun logoutOpensLogin() {
        LocalServer(mapOf(paidEbill)).use {
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            select(home, R.id.nav_logout)
            // The default is true, so this passes only if the flag is actually stored as false,
            // not if the key is just absent.
            assertFalse(MyPreference.getAppPrefBool(MyPreference.KEY_IS_LOGGEDIN, true))
            assertTrue(home.isFinishing)
            // generateSequence keeps taking nextStartedActivity until it gives null, so the login
            // intent is found even if other activities were started before it.
            assertTrue(generateSequence { shadowOf(home).nextStartedActivity }.any { it.component?.className == ActivityLogin::class.java.name })
        }
    }

    /** A newer server version brings the update dialog, with no remote config one that may be skipped; the spinner goes. */
    @Test
    fun newerVersionAsksToUpdate() {
        // The version route answers success "1" with application_version "7.0", which the test
        // expects to trigger the update dialog.
        LocalServer(mapOf(paidEbill, "/petpooja_order_version/" to """{"success":"1","application_version":"7.0","app_link":"http://127.0.0.1:8080/a.apk"}""")).use {
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            select(home, R.id.nav_check_update)
            val title = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvTitle)?.text?.toString() }
            // The title is read in a lambda because the dialog appears only after the version
            // reply arrives, and idleUntil re-checks it until then.
            assertTrue("no update dialog", idleUntil { title() == "Update required!" })
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals("Please download new version of app.", dialog.findViewById<TextView>(R.id.tvMsg).text.toString())
            // A visible btnCancel is what lets the update be skipped.
            assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.btnCancel).visibility)
            assertEquals("spinner left showing", View.GONE, home.findViewById<View>(R.id.progressbar).visibility)
        }
    }
}
