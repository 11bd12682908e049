/*
 * Sends a variation/addon on-off request to the online server and reports the outcome through an
 * OnlineItemOnOffCallBack. Creating the object starts the call at once from a background thread,
 * and Retrofit's enqueue then runs the request and delivers onResponse or onFailure. A reply
 * reaches onSuccess only when its body exists and its error field is empty; every other outcome
 * goes to onFailure.
 */
package com.mitario.myutils

import android.content.Context
import android.os.AsyncTask
import com.mitario.module.itemonoff.pojo.SwiggyOnlineOrderItemOnOffRes
import com.mitario.module.itemonoff.pojo.SwiggyVariationAddonOnOffReq
import com.mitario.network.WebService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SyncSwiggyVariationAddonApi(private val context: Context, swiggyVariationAddonOnOffReq: SwiggyVariationAddonOnOffReq, onlineItemOnOffCallBack: OnlineItemOnOffCallBack<SwiggyOnlineOrderItemOnOffRes>) {

    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private var swiggyVariationAddonOnOffReq = SwiggyVariationAddonOnOffReq()
    private var onlineItemOnOffCallBack: OnlineItemOnOffCallBack<SwiggyOnlineOrderItemOnOffRes>? = null

    init {

        this.onlineItemOnOffCallBack = onlineItemOnOffCallBack
        this.swiggyVariationAddonOnOffReq = swiggyVariationAddonOnOffReq

        // There is no separate start method: construction alone triggers the request, so each
        // instance sends one call.
        AsyncTask.execute {
            callApi()
        }
    }

    private fun callApi() {
        val url: String = GlobalConstants.ONLINE_SERVER_URL + "syncs/pos_addon_variation_toggle/3"
        WebService.instance.service.swiggyVariationAddonOnOff(url,swiggyVariationAddonOnOffReq).enqueue(object : Callback<SwiggyOnlineOrderItemOnOffRes> {
            override fun onFailure(call: Call<SwiggyOnlineOrderItemOnOffRes>, t: Throwable) {
                // The Throwable is dropped, and the caller gets a new response object with only
                // error set, not the cause.
                val swiggyOnlineOrderItemOnOffRes = SwiggyOnlineOrderItemOnOffRes()
                swiggyOnlineOrderItemOnOffRes.error = ""
                onlineItemOnOffCallBack?.onFailure(swiggyOnlineOrderItemOnOffRes)
            }

            override fun onResponse(call: Call<SwiggyOnlineOrderItemOnOffRes>, response: Response<SwiggyOnlineOrderItemOnOffRes>) {
                // A null body, as with a non-2xx reply, is reported as a transport failure.
                if (response.body() != null) {
                    val swiggyOnlineOrderItemOnOffRes = response.body()
                    // A body whose error is non-empty goes to onFailure unchanged, so the caller
                    // can read the server's error text.
                    if (swiggyOnlineOrderItemOnOffRes?.error?.isEmpty()!!) {
                        onlineItemOnOffCallBack?.onSuccess(swiggyOnlineOrderItemOnOffRes)
                    } else {
                        onlineItemOnOffCallBack?.onFailure(swiggyOnlineOrderItemOnOffRes)
                    }
                } else {
                    // response.message() only reaches the Throwable, which onFailure ignores.
                    onFailure(call, Throwable(response.message()))
                }
            }
        })

    }
}
