package com.mitario.network

import android.util.Log
import com.mitario.myutils.GlobalConstants
import java.io.IOException
import java.net.InetSocketAddress
import javax.net.SocketFactory

/**
 * Blocking probe (call it off the main thread): a network counts as online when a socket made by
 * its factory reaches the app's server.
 */
object DoesNetworkHaveInternet {
    fun execute(socketFactory: SocketFactory): Boolean = try {
        socketFactory.createSocket().use { it.connect(InetSocketAddress(GlobalConstants.SERVER_HOST, 8080), 1500) }
        true
    } catch (e: IOException) {
        Log.e(TAG, "No internet connection. $e")
        false
    }
}
