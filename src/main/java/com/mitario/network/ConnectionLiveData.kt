/*
 * Publishes whether any network that advertises internet capability has also passed the
 * DoesNetworkHaveInternet probe. Activation resets both sets and registers a callback; onAvailable
 * marks a network as probing and tests it on the IO dispatcher, a passing result moves it to
 * validNetworks on the main thread, and onLost drops it from both sets.
 */
package com.mitario.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkRequest
import android.util.Log
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections

class ConnectionLiveData(context: Context): LiveData<Boolean>() {
    private val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    /**
     * Holds only networks whose probe succeeded; the LiveData value is true exactly when this set
     * is non-empty.
     */
    val validNetworks: MutableSet<Network> = Collections.synchronizedSet(HashSet())
    /**
     * A plain HashSet, read and written only inside synchronized(validNetworks).
     */
    private val probingNetworks: MutableSet<Network> = HashSet()
    private fun checkValidNetworks() {
        // postValue lets this run from any thread, so with one valid network observers get true
        // and with none they get false.
        postValue(validNetworks.size > 0)
    }

    override fun onActive() {
        // Each activation registers a fresh callback, which reports current networks again through
        // onAvailable, so old entries are cleared first.
        synchronized(validNetworks) {
            validNetworks.clear()
            probingNetworks.clear()
        }
        checkValidNetworks()
        networkCallback =  createNetworkCallback()
        val networkRequestBuilder = NetworkRequest.Builder().addCapability(NET_CAPABILITY_INTERNET).build()
        cm.registerNetworkCallback(networkRequestBuilder, networkCallback)

    }

    override fun onInactive() {
        cm.unregisterNetworkCallback(networkCallback)
    }

    private fun createNetworkCallback() = object : ConnectivityManager.NetworkCallback(){
        override fun onAvailable(network: Network) {
            Log.d(TAG, "onAvailable: $network")

            val networkCapability = cm.getNetworkCapabilities(network)
            val hasInternetCapability = networkCapability?.hasCapability(NET_CAPABILITY_INTERNET)

            Log.d(TAG, "onAvailable: $network, $hasInternetCapability")
            if(hasInternetCapability == true){
                synchronized(validNetworks) { probingNetworks.add(network) }
                CoroutineScope(Dispatchers.IO).launch {

                    val doesNetworkHaveInternet = DoesNetworkHaveInternet.execute(network.socketFactory)
                    if(doesNetworkHaveInternet){

                        withContext(Dispatchers.Main) {
                            Log.d(TAG, "onAvailable: adding network. $network")
                            synchronized(validNetworks) {
                                // remove returns false when onLost ran during the probe, so a
                                // network lost mid-probe is never added back.
                                if (probingNetworks.remove(network)) validNetworks.add(network)
                            }
                            checkValidNetworks()
                        }

                    }

                }

            }

        }

        override fun onLost(network: Network) {
            Log.d(TAG, "onLost: $network")
            synchronized(validNetworks) {
                probingNetworks.remove(network)
                validNetworks.remove(network)
            }
            checkValidNetworks()
        }
    }

}

val TAG = "C-Manager"
