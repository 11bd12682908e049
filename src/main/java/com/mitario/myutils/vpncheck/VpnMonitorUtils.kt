package com.mitario.myutils.vpncheck

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Window
import com.mitario.databinding.DialogVpnWarningBinding
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.WarningToast

class VpnMonitorUtils {

    companion object {
        /**
         * A single dialog is shared across all activities, so at most one warning shows at a time.
         */
        private var vpnDialog: Dialog? = null
        /**
         * Bound to the main looper so checks and dialog display run on the UI thread.
         */
        private val handler = Handler(Looper.getMainLooper())
        private var vpnCheckRunnable: Runnable? = null
        /**
         * 15 × 60 × 1000 = 900,000 ms between checks.
         */
        private const val VPN_CHECK_INTERVAL = 15 * 60 * 1000L // 15 minutes in milliseconds

        /**
         * Check VPN status when activity resumes
         * @param activity The current activity
         * @param showCallback Callback invoked when VPN is disabled by user
         */
        fun checkVpnOnResume(activity: Activity, showCallback: () -> Unit) {
            // When LIVE is false, no VPN check happens and no dialog appears.
            if (!GlobalConstants.LIVE){
                return
            }

            // Don't show if dialog is already showing
            if (vpnDialog?.isShowing == true) return

            if (VpnDetectionUtils.isVpnActive(activity)) {
                showVpnDialog(activity, showCallback)
            }
        }

        /**
         * Show VPN detection dialog (can only be closed when VPN is disabled)
         */
        fun showVpnDialog(activity: Activity, showCallback: () -> Unit) {
            // Don't show if already showing
            if (vpnDialog?.isShowing == true) return

            vpnDialog = VpnWarningDialog(activity, object : VpnDetectionUtils.VpnCheckCallback {
                override fun onVpnDisabled() {
                    // Drops the reference so the companion no longer holds the dismissed dialog or
                    // its activity.
                    vpnDialog = null
                    showCallback()
                }
            })
            vpnDialog?.show()
        }

        /**
         * Dismiss VPN dialog programmatically
         */
        fun dismissVpnDialog() {
            vpnDialog?.dismiss()
            vpnDialog = null
        }

        /**
         * Start periodic VPN checking (every 15 minutes)
         */
        fun startPeriodicVpnCheck(activity: Activity) {
            if (!GlobalConstants.LIVE){
                return
            }
            // Removes any pending runnable first, so only one chain of checks is posted on the
            // shared handler.
            stopPeriodicVpnCheck() // Stop any existing check

            vpnCheckRunnable = Runnable {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    checkVpnOnResume(activity) {
                        // Callback when VPN is disabled
                        scheduleNextCheck(activity) // Schedule next check after user responds
                    }
                }
                // Posts the next run after each check, so the cycle repeats every interval while
                // the activity lives.
                scheduleNextCheck(activity) // Schedule next check
            }

            // Schedule the first check
            scheduleNextCheck(activity)
        }

        /**
         * Stop periodic VPN checking
         */
        fun stopPeriodicVpnCheck() {
            vpnCheckRunnable?.let { handler.removeCallbacks(it) }
            vpnCheckRunnable = null
        }

        private fun scheduleNextCheck(activity: Activity) {
            // Once the activity is finishing or destroyed nothing more is posted, so the cycle
            // ends on its own.
            if (!activity.isFinishing && !activity.isDestroyed) {
                vpnCheckRunnable?.let {
                    handler.removeCallbacks(it)
                    handler.postDelayed(it, VPN_CHECK_INTERVAL)
                }
            }
        }
    }

    /**
     * Internal VPN warning dialog that cannot be dismissed by user
     * Only closes when VPN is actually disabled
     */
    private class VpnWarningDialog(
        context: Context,
        private val callback: VpnDetectionUtils.VpnCheckCallback
    ) : Dialog(context) {

        private var binding: DialogVpnWarningBinding? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            binding = DialogVpnWarningBinding.inflate(layoutInflater)
            setContentView(binding?.root!!)

            // Back press and outside taps cannot close it; the only way out is btnCheckAgain once
            // VPN is off.
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            binding?.btnCheckAgain?.setOnClickListener {
                checkVpnAndProceed()
            }
        }

        private fun checkVpnAndProceed() {
            // Check current VPN status
            if (VpnDetectionUtils.isVpnActive(context)) {
                // VPN still active - keep dialog open
                WarningToast(
                    context,
                    "VPN Active",
                    "Please disable VPN to continue using the app"
                )
            } else {
                // VPN is off - close dialog and callback
                dismiss()
                // Dismissed before the callback runs, so the callback never sees this dialog as
                // showing.
                callback.onVpnDisabled()
            }
        }
    }
}
