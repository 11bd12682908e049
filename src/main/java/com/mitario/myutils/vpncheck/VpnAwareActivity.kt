package com.mitario.myutils.vpncheck

import androidx.appcompat.app.AppCompatActivity

/**
 * Extension function to check VPN if needed
 */
fun AppCompatActivity.checkVpnIfNeeded() {
    // Empty callback: nothing extra runs once the VPN check passes.
    VpnMonitorUtils.checkVpnOnResume(this) {}
}

/**
 * Extension function to start VPN monitoring
 */
fun AppCompatActivity.startVpnMonitoring() {
    VpnMonitorUtils.startPeriodicVpnCheck(this)
}

/**
 * Extension function to stop VPN monitoring
 */
fun AppCompatActivity.stopVpnMonitoring() {
    VpnMonitorUtils.stopPeriodicVpnCheck()
}
