/*
 * Runs HomeActivity under Robolectric with a logged-in state and a LocalServer. It checks that an
 * expired subscription blocks loading, that pending orders are listed and accepted against the URL
 * the list names, and that the Zomato auto-accept notice appears until it is acknowledged. The
 * server records paths and bodies, which the assertions read. Before each test, logIn writes S1,
 * R1 and user u.
 */
package com.mitario.module.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mitario.LocalServer
import com.mitario.R
import com.mitario.idleUntil
import com.mitario.logIn
import com.mitario.module.home.check_e_bill.SubscriptionExpiredActivity
import com.mitario.myutils.GlobalConstants
import com.mitario.paidEbill
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    /**
     * The subscription check that runs before orders are loaded. Its ebill_service value decides
     * whether home stays open.
     */
    private val ebill = "/check_ebill_services/"
    /**
     * The order list path, prefixed with /aws as the server sees it.
     */
    private val orders = "/aws" + GlobalConstants.GET_PETPOOJA_ORDER
    // The list names the status-update URL (padded, as the app trims it); Accept posts there.
    private val pending = """{"success":"1","order_status_update_url":" ${GlobalConstants.URL}status/ ","OrderInfo":[{"id":"77","client_order_id":"A1001","user_id":"9","status":"0","created":"2026-12-17T10:00:00"}]}"""

    @Before
    fun loggedIn() {
        // Home reads login state on creation, so it must be written before any activity is built.
        logIn()
    }

    /**
     * The order list. Its adapter may be unset until orders arrive.
     */
    private fun rows(home: HomeActivity) = home.findViewById<RecyclerView>(R.id.rvOrder)

    /** An expired subscription sends home to the expired screen and loads no orders. */
    @Test
    fun expiredSubscriptionBlocksHome() {
        // ebill_service "0" marks the subscription as expired.
        LocalServer(mapOf(ebill to """{"success":"1","ebill_service":"0"}""")).use { server ->
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            assertTrue(idleUntil { home.isFinishing })
            assertEquals(SubscriptionExpiredActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
            // No order request was recorded, so expiry is checked before orders load.
            assertTrue(server.hits.none { it.path == orders })
        }
    }

    /** Near expiry the banner shows; pending orders appear as rows and Accept posts the accepted status for that order to the URL the list named. */
    @Test
    fun activeSubscriptionListsAndAcceptsOrders() {
        // day_diff "3" is close enough to expiry to show the banner checked at 780.
        LocalServer(mapOf(ebill to """{"success":"1","ebill_service":"1","day_diff":"3"}""", orders to pending)).use { server ->
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            // The adapter may still be null, so ?: 0 keeps waiting instead of failing.
            assertTrue("no order row", idleUntil { (rows(home).adapter?.itemCount ?: 0) > 0 })
            assertEquals(View.VISIBLE, home.findViewById<TextView>(R.id.tvExpiry).visibility)
            val list = rows(home)
            // Robolectric lays out nothing by itself. Without measure and layout,
            // findViewHolderForAdapterPosition returns null.
            list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnAccept).performClick()
            // The server records only the path, so the trimmed URL's status/ arrives as /status/.
            val update = { server.hits.firstOrNull { it.path == "/status/" } }
            assertTrue("no status update", idleUntil { update() != null })
            val body = JSONObject(update()!!.body)
            // orderID carries the list's id "77", not client_order_id.
            assertEquals("77", body.getString("orderID"))
            assertEquals(GlobalConstants.ACCEPTED_ORDER_FLAG, body.getString("status"))
        }
    }

    /** Home tells of Zomato auto-accept with the server's words; once understood, it no longer asks. */
    @Test
    fun zomatoAutoAcceptNoticeUntilUnderstood() {
        // The mapping request whose answer drives the notice. Its absence later shows that the app
        // did not ask again.
        val mapped = "/mapped_data/"
        val answer = """{"success":"1","msg":"Zomato orders are accepted for you","mapped_data":[{"autoaccept":"1"}]}"""
        // paidEbill lets home past the subscription check. Every other path gets "{}".
        LocalServer(mapOf(paidEbill, mapped to answer)).use { server ->
            Robolectric.buildActivity(HomeActivity::class.java).setup()
            // Matches only the latest dialog that is showing and whose tvMsg holds the server's
            // msg text.
            val notice = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<TextView>(R.id.tvMsg)?.text == "Zomato orders are accepted for you" } }
            assertTrue("no notice", idleUntil { notice() != null })
            val body = JSONObject(server.hits.first { it.path == mapped }.body)
            assertEquals("R1", body.getString("restID"))
            // userID is a JSON array whose first entry must be ZOMATO_USERID.
            assertEquals(GlobalConstants.ZOMATO_USERID, body.getJSONArray("userID").getString(0))
            notice()!!.findViewById<View>(R.id.btnOk).performClick()
            // Cleared so that only the second home's requests are counted.
            server.hits.clear()
            Robolectric.buildActivity(HomeActivity::class.java).setup()
            // Waiting for the orders request shows the second home got past the subscription check
            // before the test looks for a mapping request.
            assertTrue(idleUntil { server.hits.any { it.path == orders } })
            assertTrue("asked again", server.hits.none { it.path == mapped })
        }
    }
}
