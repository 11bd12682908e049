/*
 * Groups stateless helpers in a companion object, so callers use them without an instance. They
 * cover date and time conversion between SimpleDateFormat patterns, a reusable modal dialog,
 * append-only log files on external storage, QR bitmap generation, and small wrappers over
 * preferences, intents and system services. Most date helpers build a fresh formatter with
 * Locale.ENGLISH and share the default pattern yyyy-MM-dd HH:mm:ss, so strings from
 * getCurrentDateTime, getToday and convertDate can be fed back into getCalObj, getTimeDifference
 * and getDateTime. Preference-backed helpers go through MyPreference keys, and appendOrderLog
 * relies on KEY_TODAY to decide when to wipe its log file.
 */
package com.mitario.myutils

import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.mitario.R
import com.mitario.module.itemonoff.pojo.MasterRightsChildPojo
import com.mitario.module.print.PrintConfigModel
import com.mitario.module.print.PrinterConfigConverter

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no state of its own; every member lives in the companion object, so call sites use
 * CommonMethods.name directly.
 */
class CommonMethods {
    companion object {
        /**
         * Return Current Date Time in required format
         */
        fun getCurrentDateTime(srcFormat: String = "yyyy-MM-dd HH:mm:ss"): String {
            // A new formatter is built per call rather than shared, since SimpleDateFormat is not
            // thread-safe. Locale.ENGLISH keeps digits Latin whatever the device language is.
            val sdf = SimpleDateFormat(srcFormat, Locale.ENGLISH)
            val cal = Calendar.getInstance(Locale.ENGLISH)
            return sdf.format(cal.time)
        }

        /**
         * Parses srcDate with srcFormat into a Calendar in the device's default time zone. Text
         * that does not match the pattern throws ParseException, which is not caught here.
         */
        fun getCalObj(
            srcDate: String,
            srcFormat: String = "yyyy-MM-dd HH:mm:ss"
        ): Calendar {
            val sdf = SimpleDateFormat(srcFormat, Locale.ENGLISH)
            val cal = Calendar.getInstance()
            cal.time = sdf.parse(srcDate)
            return cal
        }

        /**
         * Gives the same text as getCurrentDateTime() with its default pattern, because that
         * pattern holds only numeric fields and so does not depend on the locale.
         */
        fun getToday(): String {
            return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                .format(Calendar.getInstance().time)
        }

        /***
         * @param start (String) start date in srcFormat
         * @param srcFormat (timeFormat) Provide Format then it will parse start
         * @return Current Time minus Start Time in min
         */
        fun getTimeDifference(start: String?, srcFormat: String = "yyyy-MM-dd HH:mm:ss"): Long {
            // Stays 0 when start is null, when parsing throws ParseException, or when start lies
            // after now.
            var difference: Long = 0
            try
            {
                if (start != null) {
                    // Re-parsing drops any field missing from srcFormat. With HH:mm both sides
                    // land on the same base day, so a start of 23:50 and a now of 00:10 come out
                    // negative and return 0.
                    val format = SimpleDateFormat(srcFormat, Locale.ENGLISH)
                    // "Now" is formatted and then re-parsed with srcFormat, so both sides share
                    // one pattern. toMinutes truncates: a start of 10:15:30
                    // and a now of 10:17:10 give 100 s, which is 1 min.
                    val min = TimeUnit.MILLISECONDS.toMinutes(format.parse(format.format(Date())).time - format.parse(start).time)
                    if ((min < 0)) {
                        difference = 0
                    } else {
                        difference = min
                    }
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return difference
        }

        /***
         * @param start (String) start date
         * @param end (String) end date
         * @param srcFormat (timeFormat) Provide Format then it will parse start
         * @return end Time minus Start Time in min
         */
        fun getTimeDifference(start: String?, end: String?, srcFormat: String = "yyyy-MM-dd HH:mm:ss"): Long {
            // Example with the default pattern: a start of 09:00:00 and an end of 10:30:59 on the
            // same day differ by 5459 s, which truncates to 90 minutes.
            var difference: Long = 0
            try
            {
                // A null start or end returns 0. Negative spans clamp to 0, as in the one-argument
                // form.
                if (start != null && end != null) {
                    val format = SimpleDateFormat(srcFormat, Locale.ENGLISH)
                    val min = TimeUnit.MILLISECONDS.toMinutes(format.parse(end).time - format.parse(start).time)
                    if ((min < 0)) {
                        difference = 0
                    } else {
                        difference = min
                    }
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return difference
        }

        /**
         * Return Date and Time from Online Server Date and Time
         */
        @Throws(ParseException::class)
        fun getDateTimefromTimeDateOnline(
            date: String,
            timeDatePattern: String = "dd-MM-yyyy HH:mm"
        ): String {
            // The input must begin with yyyy-MM-dd HH:mm. parse(String) stops once the pattern is
            // consumed, so trailing seconds such as ":30" are ignored and the output minute is
            // unchanged. A mismatch throws ParseException to the caller, as @Throws declares.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
            val outPutFormat = SimpleDateFormat(timeDatePattern, Locale.ENGLISH)
            return outPutFormat.format(inputFormat.parse(date))
        }

        @Throws(ParseException::class)
        fun getDatefromTimeDate(date: String): String {
            // Expects a literal T between date and time. Trailing text after the seconds, such as
            // a fraction or a zone, is ignored by parse, and only the date part is returned.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            val outPutFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            return outPutFormat.format(inputFormat.parse(date))
        }

        @Throws(ParseException::class)
        fun getTimefromTimeDate(date: String): String {
            // Same input rules as getDatefromTimeDate, but it keeps only the time of day, in
            // 24-hour form.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            val outPutFormat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
            return outPutFormat.format(inputFormat.parse(date))
        }

        @Throws(ParseException::class)
        fun isDateTodaysDate(date: String): Boolean {
            // Compares year and day-of-year instead of the full instant, so any time on the
            // current calendar day returns true. Both calendars use the default time zone.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
            val calendar = Calendar.getInstance()
            calendar.time = sdf.parse(date)
            val current = Calendar.getInstance()
            return current[Calendar.YEAR] == calendar[Calendar.YEAR] &&
                current[Calendar.DAY_OF_YEAR] == calendar[Calendar.DAY_OF_YEAR]
        }

        /**
         * check network availability and return true/False
         */
        fun isNetworkAvailable(context: Context): Boolean {
            // Only tests whether the system reports an active network; it does not probe whether
            // that network reaches any server.
            val connMgr =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return connMgr.activeNetworkInfo != null
        }

        /**
         * Builds a modal from R.layout.common_dialog in one of two modes: a read-only message, or
         * an input field whose trimmed text goes to the callback. The callback fires only from the
         * positive button. The negative button appears only when negativeBtnName is non-empty, and
         * it just dismisses. In editable mode the callback is used only if it is a ButtonMsgClick.
         */
        fun showCommonDialog(
            cntx: Context, title: String, msg: String, positiveBtnName: String,
            negativeBtnName: String, buttonClick: ButtonClick?, isMsgEditable: Boolean = false,
            isMsgMandatory: Boolean = false, msgHint: String = ""
        ) {
            val dialog = Dialog(cntx)
            // With cancel turned off, back presses and outside taps do nothing, so the buttons are
            // the only way to close the dialog.
            dialog.setCancelable(false)
            // The no-title feature must be requested before setContentView. Requesting a window
            // feature after content has been added throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.common_dialog)

            val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
            val tvMsg = dialog.findViewById<TextView>(R.id.tvMsg)
            val btnOk = dialog.findViewById<Button>(R.id.btnOk)
            val btnNegative = dialog.findViewById<Button>(R.id.btnNegative)

            tvTitle.text = title
            // if is message editable
            val etMsg = dialog.findViewById<EditText>(R.id.etMsg)
            val llEtHint = dialog.findViewById<LinearLayout>(R.id.llEtHint)
            val tvHint = dialog.findViewById<TextView>(R.id.tvHint)
            val tvRequired = dialog.findViewById<TextView>(R.id.tvRequired)

            // In editable mode msg is not shown at all. msgHint feeds both the label text and the
            // validation error.
            if (isMsgEditable) {
                tvMsg.visibility = View.GONE
                llEtHint.visibility = View.VISIBLE
                etMsg.visibility = View.VISIBLE
                etMsg.hint = "enter here"
                tvHint.text = "Please enter $msgHint"
                // This line only ever makes the required marker visible. When the field is not
                // mandatory, the marker keeps the visibility set in the layout.
                if (isMsgMandatory) tvRequired.visibility = View.VISIBLE
            } else {
                tvMsg.visibility = View.VISIBLE
                llEtHint.visibility = View.GONE
                etMsg.visibility = View.GONE
                tvMsg.text = msg
            }

            btnOk.text = positiveBtnName

            // An empty name means "no second button". The shorter overloads pass an empty string
            // for exactly this reason.
            if (!TextUtils.isEmpty(negativeBtnName)) {
                btnNegative.text = negativeBtnName
                btnNegative.visibility = View.VISIBLE
                btnNegative.setOnClickListener {
                    dialog.dismiss()
                }
            } else {
                btnNegative.visibility = View.GONE
            }

            btnOk.setOnClickListener { v ->
                if (isMsgEditable) {
                    if (isMsgMandatory) {
                        // Blank means empty after trimming, so input of only spaces fails. The
                        // error is set and the dialog stays open until real text is entered.
                        if (etMsg.text.toString().trim().isEmpty()) {
                            etMsg.error = "Please enter $msgHint"
                            return@setOnClickListener
                        } else {
                            etMsg.error = ""
                        }
                    }
                    // Disables the button for 500 ms before dispatching, so a repeat tap in that
                    // window is ignored. The read-only branch below does not do this.
                    preventTwoClick(v)
                    (buttonClick as? ButtonMsgClick)?.onClickWithMsg(etMsg.text.toString().trim())
                    dialog.dismiss()
                } else {
                    buttonClick?.onClick()
                    dialog.dismiss()
                }
            }

            // set dialog width as a fraction of the screen width
            val window = dialog.window

            // Width is the screen width in pixels times the value of R.dimen.taxListWindowWidth;
            // for example, 1080 px and 0.8 give 864 px. That resource must be a plain float, not a
            // dp dimension, for widthValue.float to read it correctly.
            if (window != null) {
                val metrics = DisplayMetrics()
                window.windowManager.defaultDisplay.getMetrics(metrics)
                val width = metrics.widthPixels
                val lp = WindowManager.LayoutParams()
                // Copying the current attributes first keeps gravity, flags and height as they
                // were, so only the width changes.
                lp.copyFrom(window.attributes)
                val widthValue = TypedValue()
                cntx.resources.getValue(R.dimen.taxListWindowWidth, widthValue, true)
                lp.width = (width * widthValue.float).toInt()
                window.attributes = lp
                // Replaces the default window background with a transparent one, so only what the
                // layout itself draws is visible.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            dialog.show()
        }

        /**
         * Passes a null callback, so the single button only dismisses the dialog.
         */
        fun showCommonDialog(cntx: Context, title: String, msg: String, buttonName: String) {
            showCommonDialog(cntx, title, msg, buttonName, null)
        }

        fun showCommonDialog(
            cntx: Context, title: String, msg: String, buttonName: String,
            buttonClick: ButtonClick?
        ) {
            // The empty negative name hides the second button, and the false argument keeps the
            // message read-only.
            showCommonDialog(cntx, title, msg, buttonName, "", buttonClick, false)
        }

        /**
         * Formats epoch milliseconds in the device time zone with the default pattern, so the
         * result can be parsed back by getCalObj or getTimeDifference.
         */
        fun convertDate(time: Long): String {
            val cal = Calendar.getInstance(Locale.ENGLISH)
            cal.timeInMillis = time
            return android.text.format.DateFormat.format("yyyy-MM-dd HH:mm:ss", cal)
                .toString()
        }

        fun getDateTimefromTimeDate(
            date: String,
            timeDatePattern: String = "dd-MM-yyyy HH:mm"
        ): String {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            val outPutFormat = SimpleDateFormat(timeDatePattern, Locale.ENGLISH)
            return outPutFormat.format(inputFormat.parse(date))
        }

        /**
         * Return Updated Date Time in required format
         */
        fun getAddedDateTime(
            calenderField: Int, value: Int, dateFormat: String = "yyyy-MM-dd HH:mm:ss"
        ): String {
            // Adds value to calenderField, a Calendar field constant, starting from the current
            // time; negative values move back. Calendar.add carries into larger fields, so 23:30
            // plus 45 in Calendar.MINUTE gives 00:15 on the next day.
            val sdf = SimpleDateFormat(dateFormat, Locale.ENGLISH)
            val cal = Calendar.getInstance(Locale.ENGLISH)
            cal.add(calenderField, value)
            return sdf.format(cal.time)
        }

        /**
         * The getter runs on each access, and the label depends only on GlobalConstants.LIVE.
         */
        val versionName: String get() {
            if (GlobalConstants.LIVE) {
                return "v6.9(95)"
            } else {
                return "6.9 (STAGING-95)"
            }
        }

        /***
         * @param text (string) line to append
         *
         * save order logs in a text file, cleared when the day changes
         */
        fun appendOrderLog(text: String) {
            // KEY_TODAY holds the last day, as yyyy-MM-dd, on which this log was written. On the
            // first call of a new day, the stored day is updated and the file is deleted before
            // appending, so the file keeps one day's lines. When the key is empty, the day is only
            // recorded and nothing is deleted.
            try {
                val logFile = File(
                    Environment.getExternalStorageDirectory().toString() + "/pp_order_app_logs.txt"
                )
                val todayDate =
                    MyPreference.getAppPrefString(MyPreference.KEY_TODAY)
                val formatController = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                val todayCurrentDate = Calendar.getInstance()
                val theDateCurrent = formatController.format(todayCurrentDate.time)
                if (todayDate.isNotEmpty()) {
                    val today = formatController.parse(todayDate)
                    val todayCal = Calendar.getInstance()
                    todayCal.time = today
                    // Year and day-of-year together identify a calendar day. Comparing day-of-year
                    // alone would treat the same date one year apart as equal.
                    if (todayCurrentDate[Calendar.YEAR] != todayCal[Calendar.YEAR] ||
                        todayCurrentDate[Calendar.DAY_OF_YEAR] != todayCal[Calendar.DAY_OF_YEAR]
                    ) {
                        MyPreference.writeSharedPreferences(MyPreference.KEY_TODAY, theDateCurrent)
                        val file =
                            File(Environment.getExternalStorageDirectory().toString() + "/pp_order_app_logs.txt")
                        // This points to the same path as logFile. After the delete, logFile no
                        // longer exists, so the check below creates it again.
                        file.delete()
                    }
                } else {
                    MyPreference.writeSharedPreferences(MyPreference.KEY_TODAY, theDateCurrent)
                }
                if (!logFile.exists()) {
                    try {
                        logFile.createNewFile()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        Log.e("Log Error", "" + e.message)
                    }
                }
                try {
                    //BufferedWriter for performance, true to set append to file flag
                    val buf = BufferedWriter(FileWriter(logFile, true))
                    buf.append(text)
                    buf.newLine()
                    buf.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                    Log.e("Log Error", "" + e.message)
                }
            } catch (e: Exception) {
                Log.e("Log Error", "" + e.message)
            }
        }

        /**
         * Save Online Status Log File
         */
        fun appendOnlineOrderLog(text: String) {
            // Puts the date into the file name, so each day writes a separate file and nothing is
            // deleted, unlike appendOrderLog. Each entry is prefixed with the current timestamp
            // and followed by two blank lines.
            val date = getCurrentDateTime("yyyy-MM-dd")
            val logFile = File(
                Environment.getExternalStorageDirectory().toString() + "/pp_online_order_status_log_" + date + ".txt"
            )
            // A failed createNewFile is only logged. FileWriter below then tries to create the
            // file itself, and its IOException is logged the same way.
            if (!logFile.exists()) {
                try {
                    logFile.createNewFile()
                } catch (e: IOException) {
                    Log.e("Error", "Log Failed")
                }
            }
            try {
                val buf = BufferedWriter(FileWriter(logFile, true))
                buf.append(getCurrentDateTime() + " : " + text)
                buf.newLine()
                buf.newLine()
                buf.newLine()
                buf.close()
            } catch (e: IOException) {
                Log.e("Error", "Log Failed")
            }
        }

        /**
         * Generate QR code and return bitmap
         */
        fun generateQRCode(data: String?): Bitmap? {
            // Null or empty data returns null without any encoding being tried.
            if (data == null || data.isEmpty()) return null
            // The bitmap and the bit matrix share one size, so each matrix cell maps to exactly
            // one pixel, including the quiet zone that the encoder adds.
            val size = 500
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val writer = MultiFormatWriter()
            try {
                val bitMatrix = writer.encode(data, BarcodeFormat.QR_CODE, size, size)
                // Setting pixels one by one makes 250,000 setPixel calls for 500 × 500, all on the
                // calling thread.
                for (x in 0 until size) {
                    for (y in 0 until size) {
                        bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                    }
                }
            } catch (e: WriterException) {
                Log.d("Pos", "generateQRCode: " + e.message)
                return null
            }
            return bitmap
        }

        /**
         * Prevent Two click
         */
        fun preventTwoClick(view: View) {
            // Re-enabling is posted to the view's own message queue and runs 500 ms later, so taps
            // in between are ignored.
            view.isEnabled = false
            view.postDelayed({ view.isEnabled = true }, 500)
        }

        fun convertDateToMilliseconds(dateString: String?, dateFormat: String): Long {
            // No Locale is passed, so parsing uses the device default. Unparsable text throws
            // ParseException, and a null string or parse result falls back to now.
            val sdf = SimpleDateFormat(dateFormat)
            val date: Date? = if (dateString == null) null else sdf.parse(dateString)
            return (date ?: Date()).time
        }

        @Throws(JSONException::class)
        fun getMasterRights(masterRightKey: String): MasterRightsChildPojo? {
            // The preference holds a JSON object whose members are objects. The member named
            // masterRightKey is serialized again and mapped by Gson into MasterRightsChildPojo. An
            // empty preference, an absent key, or a member that is not an object returns null,
            // while malformed JSON throws JSONException.
            val masterRights =
                MyPreference.getAppPrefString(MyPreference.KEY_MASTER_RIGHTS)
            if (masterRights == null || masterRights.isEmpty()) {
                return null
            }
            val routerObj = JSONObject(masterRights).optJSONObject(masterRightKey)
            return if (routerObj != null) Gson().fromJson(
                routerObj.toString(),
                MasterRightsChildPojo::class.java
            ) else null
        }

        fun isAppRunning(context: Context): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Walks only this app's own tasks and returns true as soon as a task's base activity
            // belongs to context.packageName.
            for (activity in manager.appTasks) {
                var packageName = ""
                // taskInfo.baseActivity needs API 23. Below that, packageName stays empty, the
                // isNotEmpty check fails for every task, and the method returns false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // A null baseActivity gives the text "null", which is compared against
                    // context.packageName like any other name.
                    packageName = if (activity.taskInfo.baseActivity == null) null.toString() else activity.taskInfo.baseActivity?.packageName.toString()
                }
                if (packageName.isNotEmpty() && packageName == context.packageName) {
                    return true
                }
            }
            return false
        }

        // convert string to printerconfig model from app preference
        fun strToPrinterConfigModel(): PrintConfigModel? {
            // Reads the string that printerConfigToStr saved under KEY_PRINTER_CONFIG. Whatever
            // the converter returns, null included, is passed straight to the caller.
            return PrinterConfigConverter().toPrintConfigModel(
                MyPreference.getAppPrefString(
                    MyPreference.KEY_PRINTER_CONFIG
                )
            )
        }

        // get printerconfig model and convert it to string and save it to app preference
        fun printerConfigToStr(model: PrintConfigModel) {
            // A null from the converter is stored as an empty string, so the key is written on
            // every call.
            MyPreference.writeSharedPreferences(
                MyPreference.KEY_PRINTER_CONFIG, PrinterConfigConverter().fromPrintConfigModel(
                    model
                ) ?: ""
            )
        }

        // get byte array command for paper cut according to selected command
        fun getCutPaperCommand(pos: Int): ByteArray {
            // Maps a selected index to a fixed byte sequence. Any index outside 0..4, negative
            // ones included, falls back to the same bytes as index 0.
            return when (pos) {
                0 -> byteArrayOf(29, 86, 102, 0)
                1 -> byteArrayOf(29, 86, 48)
                2 -> byteArrayOf(29, 86, 65, 0)
                3 -> byteArrayOf(27, 105)
                4 -> byteArrayOf(0x1B, 0x64, 0x30)
                else -> byteArrayOf(29, 86, 102, 0)
            }
        }

        // get display label for the order type id
        fun getOrderTypeLabel(orderTypeId: String?): String {

            // Only "H" and "D" are recognized, and the comparison is case-sensitive. Null, empty,
            // lowercase or any other id maps to Take Away.
            return if (orderTypeId == "H") {
                "Home Delivery"
            } else if (orderTypeId == "D") {
                "Dine In"
            } else {
                "Take Away"
            }
        }

        /**
         * The type of showToast's msgType parameter.
         */
        enum class MessageType {
            INFO, ERROR, WARNING
        }

        fun removeHtmlTag(htmlText: String): String {
            // The non-greedy .*? removes each <...> span on its own; for example, "<b>Hi</b>"
            // becomes "Hi". Because "." does not match line breaks, a tag split across lines is
            // kept, and entities such as &amp; are left as they are.
            return htmlText.replace("\\<.*?\\>".toRegex(), "")
        }

        // convert date and pass x minutes to add and return converted date
        fun addTimeIntoExistingTime(givenDate: String, addTime: Int): Date {
            // No Locale is passed, so parsing uses the device default. Any failure, unparsable
            // text included, returns the current time instead of throwing. Example: 10:50:00 plus
            // 15 gives 11:05:00 on the same day.
            val inputDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            try {
                val date: Date = inputDateFormat.parse(givenDate) // creating date object
                val calendar: Calendar = Calendar.getInstance() // getting a calendar
                calendar.time = date // setting date object
                calendar.add(Calendar.MINUTE, addTime) // adding mins
                return calendar.time // returns new date object
            } catch (e: Exception) {
                e.printStackTrace()
                return Date()
            }
        }

        // convert date and pass x minutes to add
        fun addTimeIntoExistingTimeForPrint(givenDate: String, addTime: Int): String {
            // Parses and formats with the same default-locale formatter, so a valid input comes
            // back in yyyy-MM-dd HH:mm:ss with the minutes added. On failure it returns the
            // formatted current time.
            val inputDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            try {
                val date: Date = inputDateFormat.parse(givenDate) // creating date object
                val calendar: Calendar = Calendar.getInstance() // getting a calendar
                calendar.time = date // setting date object
                calendar.add(Calendar.MINUTE, addTime) // adding mins
                return inputDateFormat.format(calendar.time) // returns formatted new date
            } catch (e: Exception) {
                e.printStackTrace()
                return inputDateFormat.format(Date())
            }
        }

        // convert date from server pattern to the given pattern, "-" on failure
        fun getDateTime(
            date: String,
            timeDatePattern: String = "yyyy-MM-dd HH:mm:ss",
            serverPattern: String = "yyyy-MM-dd HH:mm:ss",
        ): String {
            // Every exception is caught here, unlike in getDateTimefromTimeDate. When called with
            // only a date, both patterns match, so the input is re-formatted into the same
            // pattern, or "-" is returned if it does not parse.
            return try {
                val inputFormat = SimpleDateFormat(serverPattern, Locale.ENGLISH)
                val outPutFormat = SimpleDateFormat(timeDatePattern, Locale.ENGLISH)
                outPutFormat.format(inputFormat.parse(date))
            } catch (e: Exception) {
                Log.e("Date formate", "$e")
                "-"
            }
        }

        fun covertStringToDate(
            date: String,
            srcFormat: String = "yyyy-MM-dd HH:mm:ss",
        ): Date {
            // Throws ParseException on a mismatch; nothing is caught.
            return SimpleDateFormat(srcFormat, Locale.ENGLISH).parse(date)
        }

        fun myLogs(tag: String, msg: String?) {
        }

        /**
         * Scales by the display density: 16 dp on a density-2.0 screen gives 32 px. The result is
         * a Float and is not rounded.
         */
        fun dpToPx(cntx: Context, dip: Float): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dip, cntx.resources.displayMetrics
            )
        }

        /**
         * Any exception while making or showing the toast is only logged, so callers never receive
         * it.
         */
        fun showToast(cntx: Context, msg: String, msgType: MessageType) {
            try {
                Toast.makeText(cntx, msg, Toast.LENGTH_SHORT).show()
            } catch (e: java.lang.Exception) {
                Log.e("Error", "Toast Failed")
            }
        }

        /**
         * resolveActivity runs before the data URI is set, so it only checks that some app handles
         * ACTION_DIAL. The dialer opens prefilled with R.string.text_need_help_number; if no
         * dialer exists, nothing happens.
         */
        fun callPhone(context: Context) {
            val pm: PackageManager = context.packageManager
            val intent = Intent(Intent.ACTION_DIAL)
            if (intent.resolveActivity(pm) != null) {
                intent.data = Uri.parse("tel:${context.getString(R.string.text_need_help_number)}")
                context.startActivity(intent)
            }
        }

        /**
         * A SENDTO intent with a mailto URI resolves only to mail apps. The chooser opens only if
         * one resolves; otherwise the call does nothing.
         */
        fun sendEmail(context: Context) {
            val pm: PackageManager = context.packageManager
            val intent = Intent(
                Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@helpdesk.example", null)
            )
            if (intent.resolveActivity(pm) != null) {
                context.startActivity(
                    Intent.createChooser(
                        intent, "Send support email..."
                    )
                )
            }
        }
    }
}
