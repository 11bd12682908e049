/*
 * Robolectric tests of HomeActivity's Swiggy flows against a LocalServer: the outlet status
 * message shown in a dialog, and a partner support request sent from an order row. Each test
 * builds the activity and uses idleUntil to wait for server replies to reach the UI. It then finds
 * the recorded request in server.hits by path and parses its body as JSON to check the fields
 * sent.
 */
package com.mitario.module.home

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mitario.LocalServer
import com.mitario.R
import com.mitario.idleUntil
import com.mitario.logIn
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.MyPreference
import com.mitario.paidEbill
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeSwiggyTest {
    @Before
    fun loggedIn() {
        logIn()
    }

    /**
     * This gives null while no dialog is shown or the dialog lacks the view, so callers can poll
     * with it safely.
     */
    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog()?.findViewById<TextView>(id)

    /** Home asks the outlet status for its restaurant and shows the server's message in a dialog. */
    @Test
    fun outletStatusMessageShows() {
        // Routes are keyed by "/aws" plus the constant, and the status reply carries only a
        // message.
        LocalServer(mapOf(paidEbill, "/aws" + GlobalConstants.STORE_STATUS to """{"message":"Outlet is offline on Swiggy"}""")).use { server ->
            Robolectric.buildActivity(HomeActivity::class.java).setup()
            // setup() alone sends the status request, so no interaction comes before the wait.
            assertTrue("no dialog", idleUntil { dialogText(R.id.tvMsg)?.text?.toString() == "Outlet is offline on Swiggy" })
            val req = server.hits.first { it.path == "/aws" + GlobalConstants.STORE_STATUS }
            // The restaurant id sits inside the body's nested data object, and this test does not
            // set the expected "R1" itself.
            assertEquals("R1", JSONObject(req.body).getJSONObject("data").getString("restaurant_id"))
        }
    }

    /** A Swiggy order being prepared offers support; the reason entered is posted with the order id. */
    @Test
    fun swiggySupportPostsReason() {
        // This is written before the activity is built, so home reads it at startup.
        MyPreference.writeSharedPreferences(MyPreference.CURRENT_ITEM_LIST, GlobalConstants.ACCEPTED_ORDER_FLAG)
        val order = """{"success":"1","OrderInfo":[{"id":"88","client_order_id":"S2002","user_id":"1","status":"3","thirdparty_status":"0","created":"2026-12-17T10:00:00"}]}"""
        LocalServer(mapOf(paidEbill, "/aws" + GlobalConstants.GET_PETPOOJA_ORDER to order)).use { server ->
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            val list = home.findViewById<RecyclerView>(R.id.rvOrder)
            // The rows come from the server reply, so the adapter is polled until it holds at
            // least one.
            assertTrue("no order row", idleUntil { (list.adapter?.itemCount ?: 0) > 0 })
            // With a fixed measure and layout the rows are bound, so
            // findViewHolderForAdapterPosition(0) returns a holder instead of null.
            list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            val support = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.llSupport)
            assertEquals(View.VISIBLE, support.visibility)
            support.performClick()
            // The click opens the reason dialog at once, so the latest dialog is read without
            // waiting.
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.etMsg).setText("Rider late")
            dialog.findViewById<Button>(R.id.btnOk).performClick()
            // The support path has no "/aws" prefix.
            val hit = { server.hits.firstOrNull { it.path == "/swiggy_partner_support/" } }
            assertTrue("no support request", idleUntil { hit() != null })
            val body = JSONObject(hit()!!.body)
            // orderID carries the row's id "88", not its client_order_id "S2002".
            assertEquals("88", body.getString("orderID"))
            assertEquals("Rider late", body.getString("support_reason"))
        }
    }
}
