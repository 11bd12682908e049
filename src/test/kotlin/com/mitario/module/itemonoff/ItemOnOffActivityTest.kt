/*
 * Opens the item on/off screen against a LocalServer that answers the web-key request, and checks
 * what the activity does with each answer. On success it loads a URL built from the key, the
 * stored user name and the rights, and sends a client header with both the page load and the key
 * request. On refusal it shows the server's message, hides the retry button and loads no page.
 * idleUntil waits for the asynchronous request and its callback before the checks run.
 */
package com.mitario.module.itemonoff

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.mitario.LocalServer
import com.mitario.R
import com.mitario.idleUntil
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.MyPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ItemOnOffActivityTest {

    /**
     * Every test starts the screen with the extra type = "item", and the expected URL below begins
     * with WEB_ITEM_ON_OFF.
     */
    private fun open(): ItemOnOffActivity = Robolectric.buildActivity(ItemOnOffActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ItemOnOffActivity::class.java).putExtra("type", "item")).setup().get()

    /** The item on/off screen gets a web key from the server and opens the item page with the user's rights. */
    @Test
    fun itemPageOpensWithWebKey() {
        MyPreference.writeSharedPreferences(MyPreference.KEY_USER_NAME, "asha")
        // Both read flags are 1, while item_on_off has write 0 and store_on_off has write 1. The
        // i=0 and s=1 in the expected URL line up with those two write flags.
        MyPreference.writeSharedPreferences(MyPreference.KEY_MASTER_RIGHTS,
            """{"item_on_off":{"read":"1","write":"0"},"store_on_off":{"read":"1","write":"1"}}""")
        LocalServer(mapOf("/get_web_key/" to """{"success":"1","data":"K123"}""")).use { server ->
            val web = shadowOf(open().findViewById<WebView>(R.id.webView))
            assertTrue("page not loaded", idleUntil { web.lastLoadedUrl != null })
            // The expected URL is the base, then the key K123 from the response's data, then i and
            // s from the rights, then u_name=asha from the stored user name.
            assertEquals("${GlobalConstants.WEB_ITEM_ON_OFF}K123&i=0&s=1&u_name=asha", web.lastLoadedUrl)
            assertEquals("android-online-order", web.lastAdditionalHttpHeaders["x-app-client"])
            // The header is checked twice: on the WebView load and on the request the server
            // recorded. The first recorded hit is taken because the key request is the one
            // expected here.
            assertEquals("android-online-order", server.hits.poll()!!.header("x-app-client"))
        }
    }

    /** A refused web key shows the server's message instead of the page. */
    @Test
    fun refusedWebKeyShowsMessage() {
        LocalServer(mapOf("/get_web_key/" to """{"success":"0","message":"Outlet not mapped"}""")).use {
            val activity = open()
            val text = activity.findViewById<TextView>(R.id.tvNoInternet)
            assertTrue(idleUntil { text.text.toString() == "Outlet not mapped" })
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layNoInternet).visibility)
            // On a refusal the screen shows only the message and gives no Try again button.
            assertEquals(View.GONE, activity.findViewById<View>(R.id.btnTryAgain).visibility)
            assertNull(shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        }
    }
}
