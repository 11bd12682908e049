package com.mitario.module.home

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mitario.LocalServer
import com.mitario.R
import com.mitario.idleUntil
import com.mitario.logIn
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfoConverter
import com.mitario.myutils.BottomSheetCommon
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.MyPreference
import com.mitario.paidEbill
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OrderActionsTest {
    @Before
    fun loggedIn() {
        logIn()
        // A device has an ANDROID_ID (the status reply reads it); Robolectric gives none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "d1")
    }

    private fun laidOut(list: RecyclerView) = list.apply { measure(0, 0); layout(0, 0, 1000, 4000) }

    /**
     * Home lists one order (id 77, of aggregator [user], generic 9 by default) with [fields], the server giving [answers]
     * too; clicks its row's [button], runs [then] with the list and gives the request sent to [path].
     */
    private fun rowHit(fields: String, button: Int, path: String, user: String = "9", answers: Map<String, String> = emptyMap(), then: (RecyclerView) -> Unit = {}): LocalServer.Hit {
        LocalServer(answers + orders(fields, user)).use { server ->
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            val rows = home.findViewById<RecyclerView>(R.id.rvOrder)
            assertTrue("no order row", idleUntil { (rows.adapter?.itemCount ?: 0) > 0 })
            laidOut(rows).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(button).performClick()
            then(rows)
            val hit = { server.hits.firstOrNull { it.path == path } }
            assertTrue("no request to $path", idleUntil { hit() != null })
            return hit()!!
        }
    }

    private fun orders(fields: String, user: String) = mapOf(paidEbill, "/aws" + GlobalConstants.GET_PETPOOJA_ORDER to
        """{"success":"1","order_status_update_url":"${GlobalConstants.URL}status/","OrderInfo":[{"id":"77","client_order_id":"A1001","user_id":"$user","created":"2026-12-17T10:00:00",$fields}]}""")

    private fun clickRow(fields: String, button: Int, path: String = "/status/", user: String = "9", answers: Map<String, String> = emptyMap(), then: (RecyclerView) -> Unit = {}) =
        JSONObject(rowHit(fields, button, path, user, answers, then).body)

    /** The latest dialog once [id] is in it (a sheet adds its fragment a step later). */
    private fun dialogWith(id: Int): Dialog {
        assertTrue("no dialog with its view", idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(id) != null })
        return ShadowDialog.getLatestDialog()
    }

    /** A generic aggregator's order is rejected with the reason picked in the reason dialog. */
    @Test
    fun rejectSendsPickedReason() {
        val body = clickRow(""""status":"0"""", R.id.btnReject) {
            val dialog = ShadowDialog.getLatestDialog()
            val reasons = laidOut(dialog.findViewById(R.id.rvReason))
            val picked = reasons.findViewHolderForAdapterPosition(1)!!.itemView
            picked.performClick()
            dialog.findViewById<View>(R.id.txt_done).performClick()
        }
        assertEquals(GlobalConstants.REJECTED_ORDER_FLAG, body.getString("status"))
        assertEquals("Kitchen is Full", body.getString("cancelReason"))
    }

    @Test
    fun markFoodReadySendsReadyStatus() {
        assertEquals(GlobalConstants.MARK_FOOD_REDEY_FLAG, clickRow(""""status":"2"""", R.id.btnMarkFoodReady).getString("status"))
    }

    @Test
    fun dispatchSendsDispatchedStatus() {
        val ready = """"status":"4","order_json":"{\"Order\":{\"order_type\":\"H\",\"enable_delivery\":\"1\"}}""""
        assertEquals(GlobalConstants.DISPACHED_FLAG, clickRow(ready, R.id.btnDispatch).getString("status"))
    }

    /** With web orders from online on, an accepted order's Create order asks the server to invoice it. */
    @Test
    fun createOrderSendsOrderId() {
        MyPreference.writeSharedPreferences(MyPreference.WEB_ORDER_FROM_ONLINE, "1")
        val body = clickRow(""""status":"1","autoaccept":"1"""", R.id.btnCreateOrder, "/create_order/")
        assertEquals("77", body.getJSONArray("order_ids").getString(0))
    }

    /**
     * A Zomato order is rejected as "Kitchen is Full" through the reject steps: the reason picked in step 2, the
     * customer's number fetched in step 3 (and shown there again once the dialog is reopened), a duration in step 4
     * turns the outlet off, then the order is rejected.
     */
    @Test
    fun zomatoRejectGoesThroughItsSteps() {
        val phone = "/aws" + GlobalConstants.ZOMATO_CONTACT to """{"status":"success","data":{"contactNumber":"+911112223334","code":"42"}}"""
        val body = clickRow(""""status":"0"""", R.id.btnReject, user = GlobalConstants.ZOMATO_USERID, answers = mapOf(phone)) { rows ->
            val toStep3 = { old: Dialog? ->
                assertTrue("no new dialog", idleUntil { ShadowDialog.getLatestDialog().let { it !== old && it?.findViewById<View>(R.id.btnRejectStep1) != null } })
                ShadowDialog.getLatestDialog().apply {
                    findViewById<View>(R.id.btnRejectStep1).performClick()
                    laidOut(findViewById(R.id.rvReason)).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.rb).performClick()
                    findViewById<View>(R.id.btnRejectOrderStep2).performClick()
                }
            }
            var dialog = toStep3(null)
            dialog.findViewById<View>(R.id.llShowCustomerNumber).performClick()
            val shown = { dialog.findViewById<TextView>(R.id.tvPhoneNumber).let { it.isShown && it.text.toString() == "+911112223334" } }
            assertTrue("number not shown", idleUntil(done = shown))
            // Closed and opened again, step 3 shows the number fetched before.
            dialog.cancel()
            rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnReject).performClick()
            dialog = toStep3(dialog)
            assertTrue("fetched number not shown again", shown())
            dialog.findViewById<View>(R.id.btnRejectOrderStep3).performClick()
            val oneHour = dialog.findViewById<View>(R.id.rbForOneHour)
            assertTrue("no duration at step 4", oneHour.isShown)
            oneHour.performClick()
            dialog.findViewById<View>(R.id.btnKitchenFull).performClick()
        }
        assertEquals(GlobalConstants.REJECTED_ORDER_FLAG, body.getString("status"))
        assertEquals("Kitchen is Full", body.getString("cancelReason"))
    }

    /** A sheet open when home is recreated (say, on rotation) closes, as what its order row handed it is gone. */
    @Test
    fun openSheetClosesWhenHomeIsRecreated() {
        LocalServer(orders(""""status":"0"""", GlobalConstants.ZOMATO_USERID)).use {
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
            val rows = home.get().findViewById<RecyclerView>(R.id.rvOrder)
            assertTrue("no order row", idleUntil { (rows.adapter?.itemCount ?: 0) > 0 })
            laidOut(rows).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnReject).performClick()
            dialogWith(R.id.btnRejectStep1)
            home.recreate()
            assertTrue("sheet still open", idleUntil { home.get().supportFragmentManager.fragments.none { it is BottomSheetCommon } })
        }
    }

    /** An accepted Zomato order's instructions list their rows; Confirm waits for an answer, then sends it. */
    @Test
    fun zomatoInstructionsConfirmAnswers() {
        val extra = """"status":"1","extra_data":"{\"instructions\":{\"ord\":[{\"id\":5,\"type\":\"TEXT\",\"value\":\"Ring the bell\"}]}}""""
        val body = clickRow(extra, R.id.tvOrderInstructions, "/aws" + GlobalConstants.ZOMATO_ACTION, GlobalConstants.ZOMATO_USERID) {
            val dialog = dialogWith(R.id.btnConfirm)
            val confirm = dialog.findViewById<View>(R.id.btnConfirm)
            assertFalse("Confirm enabled before an answer", confirm.isEnabled)
            laidOut(dialog.findViewById(R.id.rvOrderLevel)).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnApprove).performClick()
            confirm.performClick()
        }
        val answer = body.getJSONArray("instructions").getJSONObject(0)
        assertEquals(5, answer.getInt("id"))
        assertTrue(answer.getBoolean("status"))
    }

    /** An accepted Zomato order's cake row, once the order is opened, shows the preview that loads the cake image. */
    @Test
    fun zomatoCakeRowOpensPreview() {
        val cake = """"status":"1","order_json":"{\"OrderItem\":[{\"id\":\"11\",\"name\":\"Cake\",\"quantity\":\"1\",\"price\":\"500\"}]}","extra_data":"{\"instructions\":{\"itm\":{\"11\":[{\"id\":6,\"type\":\"CAKE_IMAGE\",\"asset_url\":\"${GlobalConstants.URL}cake.jpg\"}]}}}""""
        rowHit(cake, R.id.mainCardview, "/cake.jpg", GlobalConstants.ZOMATO_USERID) { rows ->
            val items = { laidOut(rows).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rvItemList) }
            assertTrue("order not opened", idleUntil { items().adapter != null })
            val item = laidOut(items()).findViewHolderForAdapterPosition(0)!!.itemView
            laidOut(item.findViewById(R.id.rvCakeInstruction)).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            assertTrue(dialogWith(R.id.imgCake).findViewById<View>(R.id.imgCake).isShown)
        }
    }

    /** A Zomato order's "Update rider details" opens the rider form; its answers go to the server, whose clean answer closes it. */
    @Test
    fun updateRiderDetailsSendsRiderForm() {
        val path = "/online/" + GlobalConstants.ZOMATO_RIDER_TEMP_MASK
        val order = """"status":"1","order_json":"{\"Order\":{\"order_type\":\"H\",\"enable_delivery\":\"0\"},\"is_rbt_enabled\":true,\"Restaurant\":{\"restID\":\"OUT1\"},\"RiderInfo\":{\"rider_phone_number\":\"9990001112\"}}""""
        val body = clickRow(order, R.id.txtUpdateRiderDetails, path, GlobalConstants.ZOMATO_USERID, mapOf(path to """{"tempError":"","maskError":""}""")) {
            val form = dialogWith(R.id.sprMask)
            form.findViewById<Spinner>(R.id.sprMask).setSelection(1)
            form.findViewById<EditText>(R.id.etBodyTemperature).setText("98.4")
            form.findViewById<View>(R.id.btnSubmit).performClick()
            assertTrue("form still open", idleUntil { !form.isShowing })
        }
        assertEquals(3, body.getInt("api_flag"))
        assertEquals("S1", body.getString("sync_code"))
        assertEquals("A1001", body.getString("client_order_id"))
        assertEquals("OUT1", body.getString("outlet_id"))
        assertEquals(1, body.getInt("is_mask"))
        assertEquals("9990001112", body.getString("unique_rider_number"))
        assertEquals("98.4", body.getString("rbt"))
    }

    /** The rider status opens the rider's details with the additional riders, whose phone dials them. */
    @Test
    fun riderStatusListsRidersAndDials() {
        val order = """"status":"4","order_json":"{\"RiderInfo\":{\"rider_name\":\"Ravi\",\"rider_status\":\"arrived\",\"a_r\":[{\"ar_n\":\"Anil\",\"ar_p\":\"9880001113\"}]}}""""
        rowHit(order, R.id.tvRiderStatus, "/aws" + GlobalConstants.GET_PETPOOJA_ORDER) {
            val sheet = dialogWith(R.id.rlAdditionalRiderTitle)
            assertEquals("Ravi", sheet.findViewById<TextView>(R.id.tvRiderName).text.toString())
            val extra = laidOut(sheet.findViewById(R.id.list)).findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("Anil", extra.findViewById<TextView>(R.id.tvName).text.toString())
            extra.findViewById<View>(R.id.llPhone).performClick()
            assertEquals("tel:9880001113", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
        }
    }

    /** A delivery order's location icon starts Maps' navigation to the customer. */
    @Test
    fun locationIconNavigatesToCustomer() {
        val maps = ComponentName("com.google.android.apps.maps", "Navigation")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).run {
            addActivityIfNotPresent(maps)
            addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("google.navigation") })
        }
        val order = """"status":"1","order_json":"{\"Order\":{\"order_type\":\"H\",\"enable_delivery\":\"1\"},\"Customer\":{\"latitude\":\"12.97\",\"longitude\":\"77.59\"}}""""
        rowHit(order, R.id.ivLocation, "/aws" + GlobalConstants.GET_PETPOOJA_ORDER) {
            val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals("google.navigation:q=12.97,77.59", started.dataString)
            assertEquals(maps.packageName, started.`package`)
        }
    }

    /** Tapping an order opens it: its items, charges, notes and, for a Zomato advance order, when to start preparing. */
    @Test
    fun rowTapShowsOrderDetails() {
        val order = """"status":"1","advanced_order":"Y","extra_data":"{\"p_s_t\":\"2026-12-17 10:30:00\"}","order_json":"{\"Order\":{\"delivery_charges\":\"30\",\"description\":\"No onions\"},\"OrderItem\":[{\"id\":\"11\",\"name\":\"Paneer\",\"quantity\":\"2\",\"price\":\"100\"}]}""""
        rowHit(order, R.id.mainCardview, "/aws" + GlobalConstants.GET_PETPOOJA_ORDER, GlobalConstants.ZOMATO_USERID) { rows ->
            val row = { laidOut(rows).findViewHolderForAdapterPosition(0)!!.itemView }
            assertTrue("order not opened", idleUntil { row().findViewById<RecyclerView>(R.id.rvItemList).adapter != null })
            val item = laidOut(row().findViewById(R.id.rvItemList)).findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("Paneer", item.findViewById<TextView>(R.id.tvName).text.toString())
            val shown = { id: Int -> row().findViewById<TextView>(id).takeIf { it.isShown }?.text?.toString() }
            assertEquals("30", shown(R.id.tvDeliveryCharge))
            assertEquals("Notes: No onions", shown(R.id.tvNote))
            assertEquals("Prep Time: 2026-12-17 10:30:00", shown(R.id.tvPreparationStartTime))
        }
    }

    /** A Zomato order that may not be cancelled asks Zomato to call back; the answer keeps the order's ticket as raised. */
    @Test
    fun zomatoSupportRequestsCallBack() {
        val path = "/aws" + GlobalConstants.ZOMATO_INSTRUCTION
        val order = """"status":"1","order_json":"{\"Restaurant\":{\"restID\":\"Z9\"}}""""
        val body = clickRow(order, R.id.btnZomatoSupport, path, GlobalConstants.ZOMATO_USERID, mapOf(path to """{"status":"success","message":"Ticket raised"}""")) { rows ->
            assertTrue("no support button", rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnZomatoSupport).isShown)
            dialogWith(R.id.btnOk).findViewById<View>(R.id.btnOk).performClick()
            val extra = { (rows.adapter as OnlineOrderAdapter).orders[0].extra_data ?: "" }
            assertTrue("ticket not kept", idleUntil { JSONObject(extra().ifEmpty { "{}" }).optString("s_t") == "1" })
        }
        assertEquals("2", body.getString("request_type"))
        val params = body.getJSONArray("params").getJSONObject(0)
        assertEquals("Z9", params.getString("outlet_id"))
        assertEquals("A1001", params.getString("ref_id"))
        assertEquals("SUPPORT_CONCIERGE", params.getString("type"))
    }

    /** A Zomato bulk order asks for an additional rider; the answer keeps the order's rider request as made. */
    @Test
    fun zomatoBulkOrderRequestsAdditionalRider() {
        val path = "/aws" + GlobalConstants.ADDITIONAL_RIDER_REQ_URL
        val bulk = """"status":"1","order_json":"{\"bulk_order\":\"1\"}""""
        val body = clickRow(bulk, R.id.ivAdditionalRider, path, GlobalConstants.ZOMATO_USERID, mapOf(path to """{"status":"success","message":"Rider requested"}""")) { rows ->
            assertTrue("no rider button", rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivAdditionalRider).isShown)
            dialogWith(R.id.btnYes).findViewById<View>(R.id.btnYes).performClick()
            val order = { OrderInnerInfoConverter().toOrderInfo((rows.adapter as OnlineOrderAdapter).orders[0].orderJson) }
            assertTrue("request not kept", idleUntil { order()?.riderRequestRes?.status == "success" })
        }
        assertEquals("A1001", body.getString("order_id"))
        assertEquals("3", body.getString("from_where"))
    }

    /** A Swiggy order with cancel allowed is cancelled as "Kitchen is busy", with the hours until the kitchen is free. */
    @Test
    fun swiggyCancelSendsReasonAndNextAvailable() {
        val body = clickRow(""""status":"0","order_json":"{\"allow_cancel\":\"1\"}"""", R.id.btnSwiggyCancel, user = GlobalConstants.SWIGGY_USERID) {
            val dialog = dialogWith(R.id.rv_reasons)
            val reasons = { laidOut(dialog.findViewById(R.id.rv_reasons)).findViewHolderForAdapterPosition(2)!!.itemView }
            reasons().performClick()
            reasons().findViewById<View>(R.id.rb_4hr).performClick()
            dialog.findViewById<View>(R.id.btn_submit).performClick()
        }
        assertEquals(GlobalConstants.REJECTED_ORDER_FLAG, body.getString("status"))
        assertEquals("Kitchen is busy", body.getString("cancelReason"))
        assertEquals("4", JSONObject(body.getString("extraData")).getString("nxt_avbl_time"))
    }

    /** On a self-delivery Swiggy order, "Customer out side delivery radius" is offered and cancels with no extra data. */
    @Test
    fun swiggyCancelOutsideRadiusSendsNoExtraData() {
        val order = """"status":"0","order_json":"{\"allow_cancel\":\"1\",\"Order\":{\"enable_delivery\":\"1\"}}""""
        val body = clickRow(order, R.id.btnSwiggyCancel, user = GlobalConstants.SWIGGY_USERID) {
            val dialog = dialogWith(R.id.rv_reasons)
            laidOut(dialog.findViewById(R.id.rv_reasons)).findViewHolderForAdapterPosition(5)!!.itemView.performClick()
            dialog.findViewById<View>(R.id.btn_submit).performClick()
        }
        assertEquals("Customer out side delivery radius", body.getString("cancelReason"))
        assertFalse(body.has("extraData"))
    }

    /**
     * "Items out of stock" on a Toing order: the ticked item, the customer's masked number and PIN, then the order is
     * rejected with the item's id and the hours until it is back.
     */
    @Test
    fun swiggyOutOfStockCancelSendsItemIds() {
        val phone = "/aws" + GlobalConstants.ZOMATO_CONTACT to """{"status":"success","data":{"contactNumber":"+911112223334","code":"42"}}"""
        val order = """"status":"0","order_json":"{\"allow_cancel\":\"1\",\"OrderItem\":[{\"id\":\"11\",\"name\":\"Tea\",\"quantity\":\"1\",\"price\":\"50\"}]}""""
        val body = clickRow(order, R.id.btnSwiggyCancel, user = GlobalConstants.TOING_USERID, answers = mapOf(phone)) {
            val reasons = dialogWith(R.id.rv_reasons)
            laidOut(reasons.findViewById(R.id.rv_reasons)).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            reasons.findViewById<View>(R.id.btn_submit).performClick()
            val items = dialogWith(R.id.rv_items)
            laidOut(items.findViewById(R.id.rv_items)).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cb_markOutOfStock).performClick()
            items.findViewById<View>(R.id.btn_proceed).performClick()
            val masked = dialogWith(R.id.btn_reject_or_loose_customer)
            assertEquals("+911112223334", masked.findViewById<TextView>(R.id.tvMaskNumber).text.toString())
            assertTrue(masked.findViewById<TextView>(R.id.tv_note).text.contains("PIN - 42"))
            masked.findViewById<View>(R.id.btn_reject_or_loose_customer).performClick()
        }
        assertEquals(GlobalConstants.REJECTED_ORDER_FLAG, body.getString("status"))
        assertEquals("Items out of stock", body.getString("cancelReason"))
        assertEquals("2", JSONObject(body.getString("extraData")).getJSONObject("oos_item_ids").getString("11"))
    }

    /**
     * A Swiggy order's ticked item is marked out of stock with the customer allowed to edit, then the customer's
     * masked number is fetched and its PIN shown.
     */
    @Test
    fun swiggyMarkOutOfStockThenShowsPin() {
        val pin = "/fetch_masked_number/" to """{"mask_number_data":{"pin":"4321","number":"+911112223334"}}"""
        val order = """"status":"0","order_json":"{\"Order\":{\"order_edit\":\"0\"},\"Restaurant\":{\"restID\":\"900\"},\"OrderItem\":[{\"id\":\"11\",\"name\":\"Tea\",\"quantity\":\"1\",\"price\":\"50\"}]}""""
        val body = clickRow(order, R.id.btnMarkOutOfStock, "/mark_out_of_stock/", GlobalConstants.SWIGGY_USERID, mapOf(pin)) {
            val dialog = dialogWith(R.id.btnSave)
            laidOut(dialog.findViewById(R.id.rvMarkOutStockItemList)).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cbItemOutOfStock).performClick()
            dialog.findViewById<View>(R.id.btnSave).performClick()
            val note = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtMarkOutStockPinNote) }
            assertTrue("no PIN shown", idleUntil { note()?.isShown == true && note()!!.text.contains("4321") })
        }
        assertEquals("11", body.getJSONArray("items").getJSONObject(0).getString("item_id"))
        assertEquals("0", body.getJSONArray("items").getJSONObject(0).getString("item_in_stock"))
        assertEquals("900", body.getString("client_restaurant_id"))
        assertEquals("1", body.getString("customer_edit_allow"))
    }

    /** An order that already holds the customer's masked number and PIN shows them at once (the only request is the list). */
    @Test
    fun swiggyMarkOutOfStockShowsKnownPin() {
        val order = """"status":"0","order_json":"{\"Order\":{\"order_edit\":\"0\"},\"oos_customer_edit_allow\":\"1\",\"oos_customer_info\":{\"pin\":\"555\",\"number\":\"+911112223334\"}}""""
        rowHit(order, R.id.btnMarkOutOfStock, "/aws" + GlobalConstants.GET_PETPOOJA_ORDER, GlobalConstants.SWIGGY_USERID) {
            val note = dialogWith(R.id.txtMarkOutStockPinNote).findViewById<TextView>(R.id.txtMarkOutStockPinNote)
            assertTrue(note.isShown && note.text.contains("555"))
        }
    }

    /** Accepting a Swiggy order's special instruction sends the answer, and the row keeps it: opened again, it shows it. */
    @Test
    fun swiggyInstructionAcceptIsSentAndKept() {
        val done = "/aws" + GlobalConstants.SWIGGY_SPECIAL_INSTRUCTION to """{"status":"0","data":{"referenceId":"r1"}}"""
        val order = """"status":"1","order_json":"{\"Order\":{\"description\":\"No onion\"},\"si_opt\":true}""""
        val body = clickRow(order, R.id.tvOrderInstructions, "/aws" + GlobalConstants.SWIGGY_SPECIAL_INSTRUCTION, GlobalConstants.SWIGGY_USERID, mapOf(done)) { rows ->
            dialogWith(R.id.btnSwiggyInstructionAccept).findViewById<View>(R.id.btnSwiggyInstructionAccept).performClick()
            assertTrue("dialog still open", idleUntil { !ShadowDialog.getLatestDialog().isShowing })
            laidOut(rows).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvOrderInstructions).performClick()
            val status = dialogWith(R.id.tvSwiggyInstructionStatus).findViewById<TextView>(R.id.tvSwiggyInstructionStatus)
            assertTrue(status.isShown && status.text.endsWith("Accepted"))
        }
        assertEquals("A1001", body.getString("order_id"))
        assertEquals("1", body.getString("action"))
        assertEquals(GlobalConstants.SWIGGY_USERID, body.getString("user_id"))
    }
}
