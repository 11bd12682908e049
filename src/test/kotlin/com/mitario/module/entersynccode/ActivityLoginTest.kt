/*
 * Runs ActivityLogin under Robolectric against a LocalServer. It checks a successful login's
 * request body, stored rights and the home intent. It also checks that a blank name or a refused
 * login leaves the screen open, and that resetting the sync code unlinks the device. Tests share
 * state through MyPreference and read requests from the server's hits.
 */
package com.mitario.module.entersynccode

import android.provider.Settings
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.mitario.LocalServer
import com.mitario.R
import com.mitario.idleUntil
import com.mitario.module.home.HomeActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ActivityLoginTest {

    /**
     * Fills both fields before tapping submit, since the click handler reads the text at that
     * moment.
     */
    private fun submit(activity: ActivityLogin, user: String, pass: String) {
        activity.findViewById<EditText>(R.id.etUserName).setText(user)
        activity.findViewById<EditText>(R.id.etPassword).setText(pass)
        activity.findViewById<View>(R.id.btnSyncSubmit).performClick()
    }

    /** The linked restaurant's user logs in: rights are stored and the order screen opens. */
    @Test
    fun loginOpensHome() {
        // A device has an id; Robolectric's is unset.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // The restaurant id login must send as restID, asserted at 601.
        MyPreference.writeSharedPreferences(MyPreference.RESTAURANT_ID, "77")
        // masters is a JSON string nested inside the JSON, escaped here, and is stored verbatim as
        // KEY_MASTER_RIGHTS at 604.
        LocalServer(mapOf(
            "/aws/login_user/" to """{"success":"1","status":"1","masters":"{\"item_on_off\":\"1\"}"}""",
            "/verify_petpooja_order/" to """{"success":"1","restaurants":[{"restaurantid":"77","details":{"restaurantname":"Cafe"}}]}"""
        )).use { server ->
            val activity = Robolectric.buildActivity(ActivityLogin::class.java).setup().get()
            submit(activity, "chef", "pw")
            // Finishing shows the login and the follow-up verify call both completed.
            assertTrue(idleUntil { activity.isFinishing })

            val body = server.hits.first { it.path == "/aws/login_user/" }.body
            // Substring checks on the JSON body ignore key order and other fields.
            assertTrue(listOf("\"restID\":\"77\"", "\"username\":\"chef\"", "\"password\":\"pw\"").all { body.contains(it) })
            assertTrue(MyPreference.getAppPrefBool(MyPreference.KEY_IS_LOGGEDIN, false))
            assertEquals("chef", MyPreference.getAppPrefString(MyPreference.KEY_USER_NAME))
            assertEquals("{\"item_on_off\":\"1\"}", MyPreference.getAppPrefString(MyPreference.KEY_MASTER_RIGHTS))
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(HomeActivity::class.java.name, next.component?.className)
            // The home intent must carry a loginTime extra; its value is not checked.
            assertTrue(next.hasExtra("loginTime"))
        }
    }

    /** An empty user name is refused on the spot; a login the server turns down shows its message and stays. */
    @Test
    fun refusedLoginStays() {
        // success "1" with status "0" is a refusal, so the app must go by status rather than
        // success.
        LocalServer(mapOf("/aws/login_user/" to """{"success":"1","status":"0","message":"Invalid user"}""")).use { server ->
            val activity = Robolectric.buildActivity(ActivityLogin::class.java).setup().get()
            // A single-space name counts as empty, so the screen refuses it before any request.
            submit(activity, " ", "pw")
            assertEquals("Please enter user name.", activity.findViewById<TextInputLayout>(R.id.tilUserName).error)

            submit(activity, "chef", "bad")
            // The expected toast starts with a space, matching the text the app shows for the
            // server's message.
            assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == " Invalid user" })
            // Only one request was made: the blank submit sent nothing, and the refusal triggered
            // no verify call.
            assertEquals(listOf("/aws/login_user/"), server.hits.map { it.path })
            assertFalse(activity.isFinishing)
            assertFalse(MyPreference.getAppPrefBool(MyPreference.KEY_IS_LOGGEDIN, false))
        }
    }

    /** Resetting the sync code from login, once confirmed, unlinks the device and returns to code entry. */
    @Test
    fun resetSyncCodeReturnsToCodeEntry() {
        // No server is running, so the reset has to work without the network.
        MyPreference.writeSharedPreferences(MyPreference.KEY_SYNC_CODE, "S123")
        MyPreference.writeSharedPreferencesBool(MyPreference.KEY_IS_LOGGEDIN, true)
        val activity = Robolectric.buildActivity(ActivityLogin::class.java).setup().get()
        activity.findViewById<View>(R.id.txtResetSyncCode).performClick()
        // The reset happens only once the dialog's OK is tapped.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()

        assertEquals("", MyPreference.getAppPrefString(MyPreference.KEY_SYNC_CODE))
        assertFalse(MyPreference.getAppPrefBool(MyPreference.KEY_IS_LOGGEDIN, true))
        assertTrue(activity.isFinishing)
        assertEquals(ActivityEnterSyncCode::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
