/*
 * Pairs the device with a server account through a random mapping code: it shows the code, lets
 * the user copy it, reset it or view it as a QR code, and asks the server whether the code has
 * been mapped to a sync code. Checks come either from a main-thread polling loop or from the
 * verify button, and both go through verifyMappingCode. On success that method fetches metadata,
 * stores the restaurant settings in preferences and opens ActivityLogin. Polling state lives in
 * isPollingActive, pollingAttempts and pollingRunnable, and stopPolling clears all three together.
 * The lifecycle stops polling in onStop and onDestroy and starts a fresh round in onRestart.
 */
package com.mitario.module.entersynccode

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData

import com.airbnb.lottie.LottieAnimationView
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest
import com.mitario.R
import com.mitario.module.sync.pojo.CheckMappedCodeRes
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.DownloadQrCode
import com.mitario.myutils.FailureToast
import com.mitario.myutils.HiveMqtt
import com.mitario.myutils.MyPreference
import com.mitario.myutils.NeedHelpDialog
import com.mitario.myutils.QrCodeDialogMappingCode
import com.mitario.myutils.QrCodeGenerate
import com.mitario.myutils.SuccessToast
import com.mitario.myutils.WarningToast
import com.mitario.network.ApiCall

import java.security.SecureRandom
import kotlin.math.sqrt

class ActivityEnterSyncCode : AppCompatActivity() {

    /**
     * Main-looper handler created in initializePolling; all polling posts go through it, so checks
     * and their UI updates run on the main thread.
     */
    private var pollingHandler: Handler? = null
    private var pollingRunnable: Runnable? = null
    /**
     * True while a polling round is running; startPolling returns early when it is set, and an
     * error answer schedules another check only while it stays true.
     */
    private var isPollingActive = false
    /**
     * Counts error answers in the current round. With maxPollingAttempts 10 and pollingInterval
     * 5000 ms, the first check runs at once, and each error answer schedules the next one 5 s
     * later, up to ten checks in total; after the tenth error answer stopPolling ends the round.
     */
    private var pollingAttempts = 0
    /**
     * Set by the verify button and cleared by startPolling; verifyMappingCode shows its network
     * and empty-code toasts only when this is true.
     */
    private var isManualVerify = false
    private val maxPollingAttempts = 10
    private val pollingInterval = 5000L

    /**
     * Treats the screen as a tablet when any one of three tests passes: a physical diagonal of at
     * least 8 inches, a large or bigger size class at density 2.0 or lower, or both sides at least
     * 600 dp. For example, 1200 x 1920 px at density 2.0 gives 600 x 960 dp and passes the last
     * test.
     */
    private fun isTablet(): Boolean {
        val metrics = resources.displayMetrics
        val widthDp = metrics.widthPixels / metrics.density
        val heightDp = metrics.heightPixels / metrics.density
        val screenInches = calculateScreenDiagonalInches(metrics.widthPixels, metrics.heightPixels, metrics.xdpi, metrics.ydpi)

        val size = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK

        return screenInches >= 8.0 ||
                (size >= Configuration.SCREENLAYOUT_SIZE_LARGE && metrics.density <= 2.0f) ||
                (widthDp >= 600 && heightDp >= 600)
    }
    /**
     * Converts each side to inches with its own axis dpi and applies Pythagoras; 1080 x 1920 px at
     * 400 dpi on both axes gives 2.7 x 4.8 inches, a diagonal of about 5.51.
     */
    private fun calculateScreenDiagonalInches(widthPixels: Int, heightPixels: Int, xdpi: Float, ydpi: Float): Double {
        val widthInches = widthPixels / xdpi
        val heightInches = heightPixels / ydpi
        return sqrt((widthInches * widthInches + heightInches * heightInches).toDouble())
    }
    /**
     * Code currently on screen; copy, QR, reset and every server check read this field, so a reset
     * changes what later checks ask about.
     */
    private var mappingCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_enter_sync_code)

        // Must run before any other polling call because it creates pollingHandler; startPolling
        // posts through a null-safe call and would post nothing without it.
        initializePolling()

        // Generate and display mapping code
        mappingCode = generateMappingCode()
        findViewById<TextView>(R.id.tvMappingCode)?.text = mappingCode

        // Add click listeners
        findViewById<ImageView>(R.id.ivCopyMappingCode)?.setOnClickListener {
            copyMappingCodeToClipboard()
        }

        findViewById<ImageView>(R.id.ivHelpMappingCode)?.setOnClickListener {
            showMappingCodeHelp()
        }

        findViewById<TextView>(R.id.tvResetCodeLink)?.setOnClickListener {
            resetMappingCode()
        }

        // Reads the popup preference, with empty as the default, and writes the same value back.
        val data = MyPreference.getAppPrefString(MyPreference.ZOMATE_AUTO_ACCEPT_POPUP, "")

        MyPreference.writeSharedPreferences(MyPreference.ZOMATE_AUTO_ACCEPT_POPUP, data)
        // Stops the MQTT service and cancels every pending job tagged upload_job before pairing
        // starts.
        stopService(Intent(this, HiveMqtt::class.java))

        val allJobs: Set<JobRequest> = JobManager.instance().getAllJobRequestsForTag("upload_job")
        if (allJobs.isNotEmpty()) {
            JobManager.instance().cancelAllForTag("upload_job")
        }



        findViewById<AppCompatTextView>(R.id.btnVerifyMappingCode).setOnClickListener { v ->
            CommonMethods.preventTwoClick(v)
            findViewById<View>(R.id.lottie_transition).visibility = View.VISIBLE
            // The flag is set and polling stopped before the check, so this check shows toasts and
            // its error answer does not schedule a polling retry.
            isManualVerify = true
            stopPolling() // Stop background polling
            verifyMappingCode()
        }

        findViewById<AppCompatTextView>(R.id.btnGenerateQR)?.setOnClickListener {
            generateQRCode()
        }
    }

    /**
     * Builds each character by drawing a SecureRandom index into a 63-symbol alphabet (26 lower,
     * 26 upper, 10 digits and the hyphen); the default length of 16 gives 63^16 possible codes.
     */
    private fun generateMappingCode(length: Int = 16): String {
        val allowedChars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789-"
        val random = SecureRandom()
        return (1..length)
            .map { allowedChars[random.nextInt(allowedChars.length)] }
            .joinToString("")
    }

    /**
     * Puts the current code on the primary clipboard as plain text, then plays the icon feedback
     * and shows a success toast.
     */
    private fun copyMappingCodeToClipboard() {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Mapping Code", mappingCode)
        clipboard.setPrimaryClip(clip)

        showCopySuccessFeedback()
        SuccessToast(this, "Copied", "Mapping code copied to clipboard")
    }

    /**
     * Swaps the copy icon for a check mark, pulses it, and restores the saved drawable after 3000
     * ms; returns at once when the layout has no copy icon.
     */
    private fun showCopySuccessFeedback() {
        val copyIcon = findViewById<ImageView>(R.id.ivCopyMappingCode) ?: return

        // Store original drawable
        val originalDrawable = copyIcon.drawable

        // Change to success icon
        copyIcon.setImageResource(R.drawable.ic_check_gray_24dp)

        // Create scale-up and scale-down animation
        val scaleUpX = ObjectAnimator.ofFloat(copyIcon, "scaleX", 1f, 1.2f)
        val scaleUpY = ObjectAnimator.ofFloat(copyIcon, "scaleY", 1f, 1.2f)
        val scaleDownX = ObjectAnimator.ofFloat(copyIcon, "scaleX", 1.2f, 1f)
        val scaleDownY = ObjectAnimator.ofFloat(copyIcon, "scaleY", 1.2f, 1f)

        scaleUpX.duration = 150
        scaleUpY.duration = 150
        scaleDownX.duration = 150
        scaleDownY.duration = 150

        scaleUpX.interpolator = DecelerateInterpolator()
        scaleUpY.interpolator = DecelerateInterpolator()
        scaleDownX.interpolator = DecelerateInterpolator()
        scaleDownY.interpolator = DecelerateInterpolator()

        // Chain animations
        scaleUpX.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                scaleDownX.start()
                scaleDownY.start()
            }
        })

        scaleDownX.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Animation complete
            }
        })

        scaleUpX.start()
        scaleUpY.start()

        // Restore original icon after delay
        Handler(Looper.getMainLooper()).postDelayed({
            copyIcon.setImageDrawable(originalDrawable)
        }, 3000)
    }

    /**
     * Replaces and shows the code, then restarts polling so the new round checks the new code with
     * its attempt count back at zero.
     */
    private fun resetMappingCode() {
        mappingCode = generateMappingCode()
        findViewById<TextView>(R.id.tvMappingCode)?.text = mappingCode
        resetPolling()
        SuccessToast(this, "Reset", "New mapping code generated")
    }

    /**
     * stopPolling must come first, because startPolling returns early while isPollingActive is
     * still true.
     */
    private fun resetPolling() {
        stopPolling()
        startPolling()
    }

    /**
     * Clears the active flag, removes any pending delayed check and resets the count; a server
     * answer that arrives later sees the flag false and schedules nothing.
     */
    private fun stopPolling() {
        isPollingActive = false
        pollingRunnable?.let {
            pollingHandler?.removeCallbacks(it)
        }
        pollingRunnable = null
        pollingAttempts = 0
    }

    private fun showMappingCodeHelp() {
        NeedHelpDialog(this).show()
    }

    /**
     * Returns the server check for the given code as LiveData from the shared ApiCall instance.
     */
    fun checkMappedCodeUsingApiCall(mapCode: String): LiveData<CheckMappedCodeRes> {
        return ApiCall.getInstance().checkMappedCode(mapCode)
    }

    /**
     * Encodes the current code as a QR bitmap and shows it in a dialog whose download action saves
     * that same bitmap; any exception thrown while generating or showing it ends in a failure
     * toast with the exception message.
     */
    private fun generateQRCode() {
        try {
            val qrBitmap = QrCodeGenerate.generateQrBitmap(mappingCode)
            val qrResponse = QrCodeResponse(mappingCode, qrBitmap)

            val qrDialog = QrCodeDialogMappingCode(this, qrResponse)

            qrDialog.setOnDownloadClickListener {
                // Download QR code
                val downloader = DownloadQrCode(this)
                downloader.startDownloadingQrCode(qrBitmap, mappingCode)
            }

            qrDialog.show()
        } catch (e: Exception) {
            FailureToast(this, "Error", "Failed to generate QR code: ${e.message}")
        }
    }

    /**
     * Starts a round only when none is active: it resets the count, clears isManualVerify and
     * posts the runnable at once. The runnable checks the flag and count again when it runs, so a
     * stale post stops the round instead of checking.
     */
    private fun startPolling() {
        if (isPollingActive) return

        isPollingActive = true
        pollingAttempts = 0
        isManualVerify = false

        pollingRunnable = object : Runnable {
            override fun run() {
                if (isPollingActive && pollingAttempts < maxPollingAttempts) {
                    verifyMappingCode()
                } else {
                    stopPolling()
                }
            }
        }
        pollingHandler?.post(pollingRunnable!!)
    }

    /**
     * Makes no server call when there is no network or the code is empty. A non-empty error field
     * counts as a failed attempt and, while polling is active, schedules the next check or ends
     * the round at the limit. An empty error means the code is mapped: polling stops and the
     * returned sync code is used to fetch metadata.
     */
    private fun verifyMappingCode() {

        if (!CommonMethods.isNetworkAvailable(this)) {
            findViewById<View>(R.id.lottie_transition).visibility = View.GONE
            if (isManualVerify)
                WarningToast(this, "Network !!!", R.string.text_internet_not_available)
            return
        }

        if (mappingCode.isEmpty()) {
            if (isManualVerify) {
                FailureToast(this, "Error", "Mapping code is empty")
            }
            return
        }

        if (isManualVerify) {
            findViewById<View>(R.id.lottie_transition).visibility = View.VISIBLE
        }

        // The loading animation is shown for every answer and hidden again on an error answer or
        // once the metadata answer arrives.
        checkMappedCodeUsingApiCall(mappingCode).observe(this) { checkMappedCodeRes: CheckMappedCodeRes? ->
            findViewById<View>(R.id.lottie_transition).visibility = View.VISIBLE
            if (checkMappedCodeRes != null) {
                if (!checkMappedCodeRes.error.isNullOrEmpty()) {
                    findViewById<View>(R.id.lottie_transition).visibility = View.GONE
                    if (isPollingActive) {
                        pollingAttempts++
                        // Schedule next check if still active
                        if (pollingAttempts < maxPollingAttempts) {
                            scheduleNextPolling()
                        } else {
                            stopPolling()
                        }
                    }
                } else {
                    // Stop polling on success
                    stopPolling()

                    var syncCode = ""
                    // A mapped answer without a sync code only shows a toast; no metadata call is
                    // made.
                    syncCode = checkMappedCodeRes.sync_code ?: ""

                    if (syncCode.isEmpty()) {
                        Toast.makeText(this, "Please enter sync code.", Toast.LENGTH_SHORT).show()
                    } else {
                        ApiCall.getInstance().getMetaData(syncCode).observe(this) { metaDataRes ->
                            findViewById<LottieAnimationView>(R.id.lottie_transition).visibility = View.GONE
                            // Only a success value equal to the string "1" counts; anything else,
                            // including a null response, shows the server message in a toast.
                            if (metaDataRes != null && metaDataRes.success == "1") {
                                Log.e("~Web order Online", "" + metaDataRes.webOrderFromOnline)
                                // All preferences are cleared when the stored sync code differs
                                // from the new one. This must happen before the writes below, or
                                // it would erase them.
                                if (MyPreference.getAppPrefString(MyPreference.KEY_SYNC_CODE) != syncCode) {
                                    MyPreference.removeAllPref()
                                }
                                MyPreference.writeSharedPreferences(MyPreference.WEB_ORDER_FROM_ONLINE, metaDataRes.webOrderFromOnline)


                                // Only the first restaurant is stored. With a null or empty list
                                // no restaurant keys are written, yet the login screen still
                                // opens. Null integer fields are stored as 0.
                                val restaurant = metaDataRes.restaurants?.firstOrNull()

                                restaurant?.let {
                                    MyPreference.writeSharedPreferences(MyPreference.KEY_SYNC_CODE, syncCode)
                                    MyPreference.writeSharedPreferences(MyPreference.RESTAURANT_ID, it.restaurantid)
                                    MyPreference.writeSharedPreferences(MyPreference.MIN_DELIVERY_TIME, it.minimumDeliveryTime.toString())
                                    MyPreference.writeSharedPreferencesInteger(MyPreference.DELIVERY_TRACKING, it.delivery_tracking ?: 0)
                                    MyPreference.writeSharedPreferencesInteger(MyPreference.MINIMUM_PREP_TIME, it.minimum_prep_time ?: 0)
                                    it.details?.let {
                                        MyPreference.writeSharedPreferences(MyPreference.RESTAURANT_NAME, it.restaurantname)
                                        MyPreference.writeSharedPreferencesInteger(MyPreference.INVOICE_OOA, it.invoiceOOA ?: 0)
                                    }
                                }

                                val freezedVersion = "6.9"

                                val value = freezedVersion.toDoubleOrNull()

                                val appVersion = metaDataRes.applicationVersion
                                if (appVersion != null) {
                                    val value1 = appVersion.toDoubleOrNull()
                                    if (value1 != null) {
                                    }
                                }

                                val blockedVersions: ArrayList<Int>? =
                                    if (intent.getIntegerArrayListExtra("version") != null &&
                                        !intent.getIntegerArrayListExtra("version")!!.isEmpty()
                                    ) {
                                        intent.getIntegerArrayListExtra("version")
                                    } else {
                                        null
                                    }

                                try {
                                    if (blockedVersions != null && !blockedVersions.isEmpty()) {
                                        blockedVersions.contains(Build.VERSION.SDK_INT)
                                    }
                                } catch (e: Exception) {
                                }


                                // Opens the login screen and finishes this one, so Back does not
                                // return to pairing.
                                startActivity(Intent(this, ActivityLogin::class.java))
                                finish()

                            } else {
                                Toast.makeText(this, " " + metaDataRes?.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Creates the main-looper handler and starts the first round from onCreate.
     */
    private fun initializePolling() {
        pollingHandler = Handler(Looper.getMainLooper())
        startPolling()
    }

    /**
     * Stopping here removes any pending check while the screen is not visible.
     */
    override fun onStop() {
        super.onStop()
        stopPolling()
    }

    /**
     * onRestart only follows onStop, which already cleared the flag, so this starts a new round of
     * up to ten checks.
     */
    override fun onRestart() {
        super.onRestart()
        startPolling()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopPolling()
    }

    /**
     * Re-posts the same runnable after 5000 ms, behind the same flag and limit checks the runnable
     * applies when it runs.
     */
    private fun scheduleNextPolling() {
        if (isPollingActive && pollingAttempts < maxPollingAttempts) {
            pollingRunnable?.let {
                pollingHandler?.postDelayed(it, pollingInterval)
            }
        }
    }
}
