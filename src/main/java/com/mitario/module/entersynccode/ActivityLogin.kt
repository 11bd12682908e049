/*
 * Shows a login screen, prefilled from stored preferences, that checks the input, calls the login
 * API and, on success, stores credentials and login state before fetching restaurant metadata and
 * opening the home screen. The login result triggers manualSync, and each metadata result ends by
 * launching HomeActivity and finishing this activity, so the loading animation shown at submit
 * stays visible across both calls. A reset link asks for confirmation, then cancels notifications,
 * shuts down the MQTT service and its sound, clears the login flag and sync code, and returns to
 * sync code entry. The logo's side padding depends on a tablet check that combines physical
 * diagonal, layout size class and dp dimensions.
 */
package com.mitario.module.entersynccode

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mitario.R
import com.mitario.module.home.HomeActivity
import com.mitario.myutils.ButtonClick
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.HiveMqtt
import com.mitario.myutils.MyPreference
import com.mitario.myutils.MyUtils
import com.mitario.network.ApiCall

class ActivityLogin : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // Runs right after setContentView because it looks up ivLogo, which exists only once the
        // layout is inflated.
        adjustLogoPaddingForDevice()


        // Falls back to the literal default user name when nothing has been saved yet; the
        // password falls back to empty.
        findViewById<TextInputEditText>(R.id.etUserName).setText(
            MyPreference.getAppPrefString(
                MyPreference.KEY_USER_NAME, "orderapp"
            )
        )
        findViewById<TextInputEditText>(R.id.etPassword).setText(
            MyPreference.getAppPrefString(
                MyPreference.KEY_PASS, ""
            )
        )


        findViewById<TextView>(R.id.txtResetSyncCode).setOnClickListener { v ->
            CommonMethods.preventTwoClick(v)
            MyUtils.showCommonDialog(this, "Confirmation",
                "Are you sure want to reset sync code ?",
                "Reset",
                "No",
                object : ButtonClick {
                    override fun onClick() {
                        val notificationManager =
                            NotificationManagerCompat.from(this@ActivityLogin)
                        notificationManager.cancelAll()
                        val intentService = Intent(
                            this@ActivityLogin, HiveMqtt::class.java
                        )

                        // Disconnects and stops the MQTT service so no more messages or
                        // notifications arrive after the sync code is cleared.
                        HiveMqtt.disconnectBothMq()
                        stopService(intentService)
                        stopSound()

                        // Clearing the login flag and sync code, and turning sound back on, leaves
                        // the app as if it had never been set up; finishing keeps Back from
                        // returning here.
                        MyPreference.writeSharedPreferencesBool(MyPreference.KEY_IS_LOGGEDIN, false)
                        MyPreference.writeSharedPreferencesBool(MyPreference.KEY_IS_SOUND_ON, true)
                        MyPreference.removePref(MyPreference.KEY_SYNC_CODE)
                        val _intent =
                            Intent(this@ActivityLogin, ActivityEnterSyncCode::class.java)
                        startActivity(_intent)
                        this@ActivityLogin.finish()
                    }
                })
        }
        findViewById<Button>(R.id.btnSyncSubmit).setOnClickListener { v ->
            CommonMethods.preventTwoClick(v)

            // Clears the previous attempt's errors first; the username is checked before the
            // password, so at most one field shows an error at a time.
            findViewById<TextInputLayout>(R.id.tilUserName).error = ""
            findViewById<TextInputLayout>(R.id.tilUserName).isErrorEnabled = false
            findViewById<TextInputLayout>(R.id.tilPassword).error = ""
            findViewById<TextInputLayout>(R.id.tilPassword).isErrorEnabled = false

            if (findViewById<TextInputEditText>(R.id.etUserName).text.toString().trim().isEmpty()) {
                findViewById<TextInputLayout>(R.id.tilUserName).error = "Please enter user name."
                findViewById<TextInputLayout>(R.id.tilUserName).isErrorEnabled = true
            } else if (findViewById<TextInputEditText>(R.id.etPassword).text.toString().trim()
                    .isEmpty()
            ) {
                findViewById<TextInputLayout>(R.id.tilPassword).error = "Please enter password."
                findViewById<TextInputLayout>(R.id.tilPassword).isErrorEnabled = true
            } else {

                // The animation stays visible on success until manualSync's result hides it; only
                // the failure branch hides it here.
                findViewById<LottieAnimationView>(R.id.lottie_transition).visibility = View.VISIBLE

                val req = LoginReq()
                // The restaurant id read from preferences is sent with the trimmed credentials.
                req.restID = MyPreference.getAppPrefString(MyPreference.RESTAURANT_ID)
                req.username =
                    findViewById<TextInputEditText>(R.id.etUserName).text.toString().trim()
                req.password =
                    findViewById<TextInputEditText>(R.id.etPassword).text.toString().trim()

                // A login counts as successful only when the result is non-null and both success
                // and status equal "1".
                ApiCall.getInstance().login(req).observe(this) { res ->
                    if (res != null && res.success == "1" && res.status == "1") {
                        // The trimmed values are saved so onCreate prefills the fields on the next
                        // launch.
                        MyPreference.writeSharedPreferences(
                            MyPreference.KEY_USER_NAME, req.username
                        )
                        MyPreference.writeSharedPreferences(
                            MyPreference.KEY_PASS, req.password
                        )
                        MyPreference.writeSharedPreferences(
                            MyPreference.KEY_MASTER_RIGHTS, res.masters
                        )
                        MyPreference.writeSharedPreferencesBool(
                            MyPreference.KEY_IS_LOGGEDIN, true
                        )
                        MyUtils.saveUserCheckTime()
                        // The login flag is already set before this, so a metadata failure still
                        // leaves the user logged in.
                        manualSync()
                    } else {
                        findViewById<LottieAnimationView>(R.id.lottie_transition).visibility =
                            View.GONE
                        Toast.makeText(this, " " + res?.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

    }


    private fun manualSync() {

        // HomeActivity opens whether or not the metadata call succeeded; on failure only a toast
        // shows and no settings are written.
        ApiCall.getInstance().getMetaData().observe(this) { res ->
            findViewById<LottieAnimationView>(R.id.lottie_transition).visibility = View.GONE
            if (res != null && res.success == "1") {
                MyPreference.writeSharedPreferences(
                    MyPreference.WEB_ORDER_FROM_ONLINE,
                    res.webOrderFromOnline
                )
                // Only the first restaurant in the list is read; an empty or null list writes
                // nothing beyond the web order setting.
                if (res.restaurants != null && res.restaurants!!.isNotEmpty()) {
                    if (res.restaurants!![0] != null) {
                        val restaurantInfo = res.restaurants!![0]

                        MyPreference.writeSharedPreferences(
                            MyPreference.MIN_DELIVERY_TIME,
                            restaurantInfo!!.minimumDeliveryTime.toString()
                        )
                        // Null integer settings are stored as 0 rather than left unchanged.
                        MyPreference.writeSharedPreferencesInteger(
                            MyPreference.DELIVERY_TRACKING,
                            restaurantInfo.delivery_tracking ?: 0
                        )
                        MyPreference.writeSharedPreferencesInteger(
                            MyPreference.MINIMUM_PREP_TIME,
                            restaurantInfo.minimum_prep_time ?: 0
                        )
                        if (restaurantInfo.details != null) {
                            MyPreference.writeSharedPreferences(
                                MyPreference.RESTAURANT_NAME,
                                restaurantInfo.details!!.restaurantname
                            )

                            MyPreference.writeSharedPreferencesInteger(
                                MyPreference.INVOICE_OOA,
                                restaurantInfo.details!!.invoiceOOA ?: 0
                            )
                        }
                    }
                }
            } else {
                Toast.makeText(this, " " + res?.message, Toast.LENGTH_SHORT).show()
            }
            val intent = Intent(this, HomeActivity::class.java)
            // Passes the current time in milliseconds as "loginTime" to the home screen.
            intent.putExtra("loginTime", System.currentTimeMillis())
            startActivity(intent)
            finish()

        }
    }




    /**
     * Public wrapper that delegates to HiveMqtt.stopSound.
     */
    fun stopSound() {
        HiveMqtt.stopSound()
    }
    /**
     * Converts dp to px; at density 2.0 a tablet gets 150 × 2 = 300 px on each side and a phone 80
     * × 2 = 160 px, while top and bottom padding are kept.
     */
    private fun adjustLogoPaddingForDevice() {
        val isTablet = isTablet()
        if (isTablet) {
            findViewById<ImageView>(R.id.ivLogo).setPadding(
                (150 * resources.displayMetrics.density).toInt(),
                findViewById<ImageView>(R.id.ivLogo).paddingTop,
                (150 * resources.displayMetrics.density).toInt(),
                findViewById<ImageView>(R.id.ivLogo).paddingBottom
            )
        } else {
            findViewById<ImageView>(R.id.ivLogo).setPadding(
                (80 * resources.displayMetrics.density).toInt(),
                findViewById<ImageView>(R.id.ivLogo).paddingTop,
                (80 * resources.displayMetrics.density).toInt(),
                findViewById<ImageView>(R.id.ivLogo).paddingBottom
            )
        }
    }

    // Treats the device as a tablet by diagonal size, screen layout class or dp dimensions
    private fun isTablet(): Boolean {
        val displayMetrics = resources.displayMetrics
        // Converts pixels to dp; for example 1200 × 1920 px at density 2.0 gives 600 × 960 dp,
        // which passes the last test below.
        val screenWidthDp = displayMetrics.widthPixels / displayMetrics.density
        val screenHeightDp = displayMetrics.heightPixels / displayMetrics.density

        val screenSize = calculateScreenDiagonalInches(
            displayMetrics.widthPixels,
            displayMetrics.heightPixels,
            displayMetrics.xdpi,
            displayMetrics.ydpi
        )
        // Holds the screen layout size class bits, compared against SCREENLAYOUT_SIZE_LARGE below.
        val smallestWidth = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK

        // Any one test is enough: a diagonal of at least 8 inches, a large or bigger layout at
        // density 2.0 or less, or both dp dimensions at least 600.
        return screenSize >= 8.0 || (smallestWidth >= Configuration.SCREENLAYOUT_SIZE_LARGE && displayMetrics.density <= 2.0) || (screenWidthDp >= 600 && screenHeightDp >= 600)
    }

    private fun calculateScreenDiagonalInches(widthPx: Int, heightPx: Int, xdpi: Float, ydpi: Float): Double {
        // xdpi and ydpi are physical pixels per inch, so each side comes out in inches.
        val widthInches = widthPx / xdpi
        val heightInches = heightPx / ydpi
        // Pythagoras on the two sides; 1080 × 2340 px at 400 dpi gives 2.7 and 5.85 inches, about
        // 6.44 inches diagonal.
        return Math.sqrt((widthInches * widthInches + heightInches * heightInches).toDouble())
    }
}
