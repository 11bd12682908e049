/*
 * Groups stateless helpers used across the app. They read the device ID and connection type, check
 * notification, ring volume and battery-optimization settings, show a fixed-layout dialog and
 * format numbers and dates. timeDiff and saveUserCheckTime share the KEY_TIME_FOR_USER_CHECK
 * preference from MyPreference and must use the same date pattern so the saved string can be
 * parsed back. The showCommonDialog overloads chain down to the six-argument version, which builds
 * the dialog from R.layout.common_dialog. Branches on Build.VERSION.SDK_INT pick newer platform
 * APIs when they are present.
 */
package com.mitario.myutils

import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import com.mitario.MyApplication
import com.mitario.R
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class MyUtils {
    companion object {

        /**
         * Returns ANDROID_ID as given by the platform, with no fallback if it is missing.
         */
        fun getDeviceId(): String {
            return Settings.Secure.getString(
                MyApplication.instance().getContentResolver(),
                Settings.Secure.ANDROID_ID
            )
        }

        /**
         * It is a systematic process of generating a unique id automatically.
         *
         * @return It will return the unique id.
         */
        fun getUniqueClientId(): String {
            val deviceId: String? = Settings.Secure.getString(
                MyApplication.instance().getContentResolver(),
                Settings.Secure.ANDROID_ID
            )
            // Falls back to the current epoch milliseconds when ANDROID_ID is null or empty. Each
            // fallback call therefore returns a different value.
            if (null != deviceId && deviceId.isNotEmpty()) {
                return deviceId
            }
            return System.currentTimeMillis().toString()

        }

        /*
   * Network job
   * */
        fun isNetworkAvailable(context: Context): Boolean {
            val connectivity = context.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            // Returns true whenever an active network is reported. It does not check whether that
            // network can actually reach a server.
            return connectivity.activeNetworkInfo != null

        }

        fun getConnectionType(applicationContext: Context): Int {
            var result = 0 // Returns connection type. 0: none; 1: mobile data; 2: wifi; 3: ethernet
            val connectivityManager =
                applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(
                    connectivityManager.activeNetwork
                ) ?: return result
                // The checks run in order, so a network with both Wi-Fi and cellular transports
                // returns 2 (Wi-Fi). A network with none of the three transports, such as one with
                // only a VPN transport, returns 0.
                result = when {
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        2
                    }

                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        1
                    }

                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        3
                    }

                    else -> {
                        0
                    }
                }
            } else {
                // Before API 23, the older NetworkInfo type is mapped to the same codes, and no
                // active network returns 0.
                val activeNetworkInfo = connectivityManager.activeNetworkInfo ?: return result
                result = when (activeNetworkInfo.type) {
                    ConnectivityManager.TYPE_WIFI -> {
                        2
                    }

                    ConnectivityManager.TYPE_MOBILE -> {
                        1
                    }

                    ConnectivityManager.TYPE_ETHERNET -> {
                        3
                    }

                    else -> {
                        0
                    }
                }
            }

            return result
        }

        /********************************************************************************************
         * * Notification permission  **
         * *****************************************************************************************
         */

        fun notificationAreEnabled(applicationContext: Context): Boolean {
            val nManagerCompat = NotificationManagerCompat.from(applicationContext)
            return nManagerCompat.areNotificationsEnabled()
        }

        /**
         * Returns the app-wide importance level from NotificationManagerCompat, not the level of
         * any single channel.
         */
        fun notificationImportance(applicationContext: Context): Int {
            val nManagerCompat = NotificationManagerCompat.from(applicationContext)
            return nManagerCompat.importance
        }

        fun channelNotificationAreEnabled(applicationContext: Context,channelName: String): Int {
            // Channels exist only from API 26. On older versions, or when no channel has this ID,
            // the result is IMPORTANCE_HIGH, so callers treat that case as fully enabled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val nManagerCompat = NotificationManagerCompat.from(applicationContext)
                val channel = nManagerCompat.getNotificationChannel(channelName)
                if (channel != null) {
                    return channel.importance
                }
            }
            return NotificationManager.IMPORTANCE_HIGH
        }


        /**
         * Returns the current ring-stream volume. 0 means either muted or that no audio service
         * was returned.
         */
        fun getNotificationSound(applicationContext: Context): Int{
            val audioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            return audioManager?.getStreamVolume(AudioManager.STREAM_RING) ?: 0

        }

        /********************************************************************************************
         * * Battery optimization permission  **
         * *****************************************************************************************
         */

        fun isBatteryOptimizationDisable(applicationContext: Context):Boolean{
            val pm: PowerManager
            val packageName = applicationContext.getPackageName()
            // Starts as true so that devices below API 23, which have no battery optimization,
            // count as exempt.
            var isDisable = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pm = applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
                isDisable = pm.isIgnoringBatteryOptimizations(packageName)
            }
            return isDisable
        }

        /********************************************************************************************
         * * Common Dialog Method  **
         * *****************************************************************************************
         */

        fun showCommonDialog(
            cntx: Context,
            title: String,
            msg: String,
            positiveBtnName: String,
            negativeBtnName: String,
            buttonClick: ButtonClick?
        ){
            // The dialog cannot be cancelled with back or outside taps, so one of its buttons is
            // the only way to close it.
            var dialog = Dialog(cntx)
            dialog.setCancelable(false)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.common_dialog)
            var tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
            var tvMsg = dialog.findViewById<TextView>(R.id.tvMsg)
            var llEtHint = dialog.findViewById<LinearLayout>(R.id.llEtHint)
            var etMsg = dialog.findViewById<EditText>(R.id.etMsg)
            var btnOk = dialog.findViewById<Button>(R.id.btnOk)
            var btnNegative = dialog.findViewById<Button>(R.id.btnNegative)
            // The shared layout also has an input field and a hint row. Both are hidden so the
            // dialog shows only the title, the message and the buttons.
            etMsg.visibility = View.GONE
            tvTitle.text = title
            llEtHint.visibility = View.GONE
            tvMsg.text = msg
            btnOk.text = positiveBtnName
            // An empty negative label hides the negative button. When the button is shown, it only
            // dismisses the dialog and never calls buttonClick.
            if(!TextUtils.isEmpty(negativeBtnName)){
                btnNegative.text = negativeBtnName
                btnNegative.visibility = View.VISIBLE
                btnNegative.setOnClickListener {
                    dialog.dismiss()
                }
            }else{
                btnNegative.visibility = View.GONE
            }
            btnOk.setOnClickListener {
                // CommonMethods.preventTwoClick gets the clicked view before the callback runs.
                // The dialog is dismissed only after buttonClick.onClick() returns.
                CommonMethods.preventTwoClick(it)
                buttonClick?.onClick()
                dialog.dismiss()
            }

            var window: Window? = dialog?.window
            if (window != null) {
                val displayMetrics = DisplayMetrics()
                (window.windowManager.defaultDisplay).getMetrics(displayMetrics)
                val width = displayMetrics.widthPixels
                val layoutParams = WindowManager.LayoutParams()
                layoutParams.copyFrom((window?.getAttributes()))
                // The width is 90% of the display width, for example 1080 px gives 972 px. The
                // transparent background lets the layout's own shape show at the edges.
                layoutParams.width = (width * 0.9f).toInt()
                window.attributes = layoutParams
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            dialog.show()
        }

        fun showCommonDialog(
            cntx: Context,
            title: String,
            msg: String,
            buttonName: String
        ){
            // Passes a null callback, so the single button only closes the dialog.
            showCommonDialog(cntx, title, msg, buttonName, null)
        }

        fun showCommonDialog(
            cntx: Context,
            title: String,
            msg: String,
            buttonName: String,
            buttonClick: ButtonClick?
        ){
            // Passes an empty negative label, so the dialog shows a single button.
            showCommonDialog(cntx, title, msg, buttonName, "", buttonClick)
        }


        /********************************************************************************************
         * * Common common method  **
         * *****************************************************************************************
         */

        fun setDoubleFraction(amount: Double): String{
            return try {
                // Uses the default locale, keeps at most two decimals and drops trailing zeros.
                // For example, 3.456 becomes "3.46", 12.50 becomes "12.5" and 10.0 becomes "10".
                val decimalFormat = DecimalFormat("##.##")
                decimalFormat.format(amount)
            } catch (e: Exception) {
                ""
            }
        }


        fun timeDiff(): Long{
            return try {
                // Uses the 12-hour pattern with an AM/PM marker, matching saveUserCheckTime. The
                // marker is what keeps 03:00 PM apart from 03:00 AM.
                val format = java.text.SimpleDateFormat("yyyy-MM-dd hh:mm:ss a")
                val lastCheckTime = format.parse(MyPreference.getAppPrefString(MyPreference.KEY_TIME_FOR_USER_CHECK))
                val currentDateTime = Date()
                //in milliseconds
                val diff = currentDateTime.time - lastCheckTime.time
                // Integer division truncates to whole hours. A 179-minute gap gives 179 / 60 = 2,
                // and 10,800,000 ms gives 180 minutes, which is 3 hours.
                val diffHours = diff / (60 * 1000) / 60
                diffHours
            } catch (e: Exception) {
                // A missing or unparsable saved time, such as the empty string returned for an
                // absent key, makes parse throw, and the method then returns 0.
                0
            }
        }

        fun saveUserCheckTime() {
            val currentDateTime = Date()
            // Must stay identical to the pattern in timeDiff, or the stored string will fail to
            // parse there.
            val df = SimpleDateFormat(
                "yyyy-MM-dd hh:mm:ss a"
            )
            MyPreference.writeSharedPreferences(
                MyPreference.KEY_TIME_FOR_USER_CHECK,
                df.format(currentDateTime)
            )

        }

        fun setDialogLayoutManager(
            window: Window,
            context: Context?,
            newHeightPer: Double? = null
        ) {
            val res: Resources? = context?.resources

            val displayMetrics = DisplayMetrics()
            (window.windowManager.defaultDisplay).getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels

            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(window.attributes)
            val outValueWidth = TypedValue()
            // Reads the width fraction from the taxListWindowWidth dimension resource as a float.
            // If context is null, nothing is read into outValueWidth.
            res?.getValue(R.dimen.taxListWindowWidth, outValueWidth, true)

            layoutParams.width = (width * outValueWidth.float).toInt()
            // A positive newHeightPer sets the height share, otherwise it is 0.8. On a 2000 px
            // display, 0.5 gives 1000 px, while null, 0 or a negative value gives 1600 px.
            layoutParams.height =
                (height * (if (newHeightPer != null && newHeightPer > 0) newHeightPer else 0.8)).toInt()
            window.attributes = layoutParams
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        fun compareDatesInDays(givenDate: String): Long {
            return try {
                val currentDate = Date()
                // The date is parsed as local midnight. DAYS.convert truncates, so a date of
                // yesterday checked at 15:00 gives about 39 hours, which is 1 day.
                val format = SimpleDateFormat("yyyy-MM-dd")
                val finalDate = format.parse(givenDate)
                val diff = currentDate.time - finalDate.time
                TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
            } catch (e: Exception) {
                // Parse failures are printed and reported as -1.
                e.printStackTrace()
                -1
            }
        }

        fun openDialer(context: Context, phone: String){
            try {
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call. Failures such as having no dialer app are caught and printed.
                val phoneIntent = Intent(Intent.ACTION_DIAL)
                phoneIntent.setData(Uri.parse("tel:$phone"))
                context.startActivity(phoneIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
