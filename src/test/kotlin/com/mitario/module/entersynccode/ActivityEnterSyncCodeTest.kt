/*
 * Runs ActivityEnterSyncCode under Robolectric against a LocalServer and checks the requests the
 * screen sends and the preferences it writes. One test follows a mapped code through restaurant
 * verification into login. The others show that checks stop after ten polls until Verify is
 * tapped, and that they pause while the screen is stopped. Each LocalServer is closed by use, so
 * port 8080 is free for the next test.
 */
package com.mitario.module.entersynccode

import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.mitario.LocalServer
import com.mitario.R
import com.mitario.idleUntil
import com.mitario.myutils.MyPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityEnterSyncCodeTest {

    /**
     * The path the screen polls. Hits are matched on it because the server records every request.
     */
    private val checkPath = "/sync/syncs/check_mapped_code"

    /** The shown code, once mapped on the server, links the device to the restaurant and opens login. */
    @Test
    fun mappedCodeLinksRestaurantAndOpensLogin() {
        // A device has an id; Robolectric's is unset.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // Stale values are stored first, so the test can show that linking a new restaurant
        // replaces the sync code and clears the user name.
        MyPreference.writeSharedPreferences(MyPreference.KEY_SYNC_CODE, "OLD")
        MyPreference.writeSharedPreferences(MyPreference.KEY_USER_NAME, "old user")
        // The check answer has an empty error and returns code S123. The verify answer supplies
        // restaurant 77 with its name and prep time, which the assertions read back.
        LocalServer(mapOf(
            checkPath to """{"error":"","sync_code":"S123"}""",
            "/verify_petpooja_order/" to """{"success":"1","web_order_from_online":"1","restaurants":[{"restaurantid":"77",
                "minimum_delivery_time":30,"minimum_prep_time":15,"delivery_tracking":1,"details":{"restaurantname":"Cafe","invoice_ooa":1}}]}"""
        )).use { server ->
            val activity = Robolectric.buildActivity(ActivityEnterSyncCode::class.java).setup().get()
            // The shown code is read before idling, so the request body can be compared with
            // exactly what the screen displayed.
            val code = activity.findViewById<TextView>(R.id.tvMappingCode).text.toString()
            // Finishing marks the end of the flow. idleUntil runs the main looper so Retrofit
            // callbacks are delivered on it.
            assertTrue(idleUntil { activity.isFinishing })

            // first throws if no check request was recorded, which fails the test.
            val check = server.hits.first { it.path == checkPath }
            assertTrue(check.header("Content-Type")!!.startsWith("application/x-www-form-urlencoded"))
            // Splitting the form body on & makes the check independent of field order.
            assertTrue(check.body.split("&").containsAll(listOf("map_code=$code", "from_where=android")))
            // Verification sends the code from the server's answer (S123) as restID, not the code
            // the screen showed.
            assertTrue(server.hits.first { it.path == "/verify_petpooja_order/" }.body.contains("\"restID\":\"S123\""))
            assertEquals("S123", MyPreference.getAppPrefString(MyPreference.KEY_SYNC_CODE))
            assertEquals("77", MyPreference.getAppPrefString(MyPreference.RESTAURANT_ID))
            assertEquals("Cafe", MyPreference.getAppPrefString(MyPreference.RESTAURANT_NAME))
            assertEquals(15, MyPreference.getAppPrefInt(MyPreference.MINIMUM_PREP_TIME, 0))
            // A new restaurant starts from clean settings.
            assertEquals("", MyPreference.getAppPrefString(MyPreference.KEY_USER_NAME))
            // nextStartedActivity removes the intent it returns, so it can be read only once.
            assertEquals(ActivityLogin::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        }
    }

    /** An unmapped code is checked 10 times, then no more until Verify is tapped; the device stays unlinked. */
    @Test
    fun unmappedCodeIsPolledTenTimesThenOnVerify() {
        // Every check is answered with an error, so the code never maps and the screen never
        // finishes.
        LocalServer(mapOf(checkPath to """{"error":"Code not mapped"}""")).use { server ->
            val activity = Robolectric.buildActivity(ActivityEnterSyncCode::class.java).setup().get()
            // The 60-second limit leaves room for ten polls. The count covers all requests, and
            // 532 confirms they are all checks.
            assertTrue(idleUntil(60000) { server.hits.size == 10 })
            // No 11th request within 3 seconds shows that polling stopped after ten.
            assertFalse(idleUntil(3000) { server.hits.size > 10 })

            // Tapping Verify sends exactly one more check and does not restart the poll loop, as
            // the next two assertions show.
            activity.findViewById<View>(R.id.btnVerifyMappingCode).performClick()
            assertTrue(idleUntil { server.hits.size == 11 })
            assertFalse(idleUntil(3000) { server.hits.size > 11 })
            assertTrue(server.hits.all { it.path == checkPath })
            assertFalse(activity.isFinishing)
            // The sync code stays empty, so nothing from a failed check is stored.
            assertEquals("", MyPreference.getAppPrefString(MyPreference.KEY_SYNC_CODE))
        }
    }

    /** Checks stop while the screen is away and start again when it comes back, so a code mapped meanwhile is found. */
    @Test
    fun pollingResumesWhenScreenReturns() {
        LocalServer(mapOf(checkPath to """{"error":"Code not mapped"}""")).use { server ->
            val controller = Robolectric.buildActivity(ActivityEnterSyncCode::class.java).setup()
            // Waits for at least one check, to know polling started, before stopping the screen.
            assertTrue(idleUntil { server.hits.isNotEmpty() })
            controller.pause().stop()
            val seen = server.hits.size
            // Six seconds with no new request shows that pause and stop halt polling.
            assertFalse("checked while away", idleUntil(6000) { server.hits.size > seen })

            // restart then resume brings the screen back the way Android does, and polling must
            // start again.
            controller.restart().resume()
            assertTrue("not checked on return", idleUntil { server.hits.size > seen })
        }
    }
}
