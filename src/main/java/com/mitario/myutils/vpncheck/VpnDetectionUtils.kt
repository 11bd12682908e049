/*
 * Detects whether network traffic goes through a VPN and, if so, holds the caller behind a warning
 * dialog that cannot be cancelled. checkAndShowVpnDialog is the entry point. It calls
 * onVpnDisabled right away when GlobalConstants.LIVE is false or no VPN is found; otherwise it
 * shows VpnWarningDialog. The dialog's check-again button reruns isVpnActive and only dismisses
 * and calls onVpnDisabled once no VPN is found.
 */
package com.mitario.myutils.vpncheck

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.Window

import com.mitario.databinding.DialogVpnWarningBinding
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.WarningToast

class VpnDetectionUtils {
    companion object {
        /**
         * Checks if a VPN connection is active
         */
        fun isVpnActive(context: Context): Boolean {
            // When LIVE is false, detection is skipped and the result is always "no VPN".
            if (!GlobalConstants.LIVE) return false

            try {
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                
                // For Android 6.0 and above
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On Android 6.0 and above, only the active network is inspected. No active
                    // network, or no capabilities for it, counts as no VPN.
                    val activeNetwork = cm.activeNetwork ?: return false
                    val caps = cm.getNetworkCapabilities(activeNetwork) ?: return false
                    return caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                }
                
                // For older versions, check every network
                val networks = cm.allNetworks
                // Any single network with VPN transport is enough to report true.
                for (network in networks) {
                    val caps = cm.getNetworkCapabilities(network)
                    if (caps?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) {
                        return true
                    }
                }
            } catch (e: Exception) {
                // Any exception is printed and falls through to false, so a failed lookup counts
                // as no VPN.
                e.printStackTrace()
            }
            
            return false
        }

        /**
         * Checks VPN status and shows warning dialog if VPN is active
         */
        fun checkAndShowVpnDialog(context: Context, callback: VpnCheckCallback) {
            // Same LIVE guard as isVpnActive, so the callback runs immediately instead of showing
            // the dialog.
            if (!GlobalConstants.LIVE) {
                callback.onVpnDisabled()
                return
            }
            if (isVpnActive(context)) {
                // The callback now waits on the dialog; the caller goes on only after a later
                // check finds no VPN.
                val dialog = VpnWarningDialog(context, callback)
                dialog.show()
            } else {
                callback.onVpnDisabled()
            }
        }
    }

    interface VpnCheckCallback {
        fun onVpnDisabled()
    }

    private class VpnWarningDialog(
        context: Context,
        private val callback: VpnCheckCallback
    ) : Dialog(context) {
        private var binding: DialogVpnWarningBinding? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            binding = DialogVpnWarningBinding.inflate(layoutInflater)
            setContentView(binding?.root!!)
            // Back and outside taps cannot close the dialog, so the only way out is the
            // check-again path, which calls the callback.
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            binding?.btnCheckAgain?.setOnClickListener {
                checkVpnAndProceed()
            }
        }

        private fun checkVpnAndProceed() {
            // While a VPN is still active, it shows a toast and keeps the dialog open. Otherwise
            // it dismisses first and then notifies the callback.
            if (isVpnActive(context)) {
                WarningToast(
                    context,
                    "VPN Active",
                    "Please disable VPN to continue using the app"
                )
            } else {
                dismiss()
                callback.onVpnDisabled()
            }
        }
    }
}
