@file:JvmName("ConnectionLiveDataKt")

package com.mitario.network

/**
 * Log tag shared by the connection-monitoring code in this package.
 */
val TAG = "C-Manager"
