/*
 * Sends one item on/off request to the billing server when built and reports the result to a
 * callback. init stores the request and callback, then callApi enqueues a Retrofit call. Unlike
 * the other sender, a null error field also counts as success, and failures with no body pass a
 * fresh default response that carries no error message.
 */
package com.mitario.module.itemonoff

import com.mitario.module.itemonoff.pojo.OnlineOrderItemOnOffRes
import com.mitario.module.itemonoff.pojo.ZomatoOnlineOrderItemOnOffReq
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.OnlineItemOnOffCallBack
import com.mitario.network.WebService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SyncZomatoOutletItemsApi(zomatoItemSyncReq: ZomatoOnlineOrderItemOnOffReq, onlineItemOnOffCallBack: OnlineItemOnOffCallBack<OnlineOrderItemOnOffRes>) {
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private var zomatoItemSyncReq: ZomatoOnlineOrderItemOnOffReq? = null
    private var onlineItemOnOffCallBack: OnlineItemOnOffCallBack<OnlineOrderItemOnOffRes>? = null

    private fun callApi() {
        val retrofitService = WebService.instance.service
        retrofitService.zomatoOnlineOrderItemOnOff(GlobalConstants.BILLING_SERVER_URL + "items/pos_item_onoff/" + 3, zomatoItemSyncReq!!).enqueue(object : Callback<OnlineOrderItemOnOffRes?> {
            override fun onFailure(call: Call<OnlineOrderItemOnOffRes?>, t: Throwable) {
                // The Throwable is dropped, so the callback cannot tell a network failure from a
                // missing body.
                onlineItemOnOffCallBack?.onFailure(OnlineOrderItemOnOffRes())
            }

            override fun onResponse(call: Call<OnlineOrderItemOnOffRes?>, response: Response<OnlineOrderItemOnOffRes?>) {
                if (response.body() != null) {
                    // A body whose error is null or empty is a success, and any other value goes
                    // to onFailure with the body as given.
                    if (response.body()?.error.isNullOrEmpty()) {
                        onlineItemOnOffCallBack?.onSuccess(response.body()!!)
                    } else {
                        onlineItemOnOffCallBack?.onFailure(response.body()!!)
                    }
                } else {
                    // Retrofit gives no body for non-2xx replies, so these also reach the callback
                    // as an empty default response.
                    onlineItemOnOffCallBack?.onFailure(OnlineOrderItemOnOffRes())
                }
            }
        })
    }

    /**
     * As with the init block above, this must follow the property declarations, or their = null
     * initializers would clear the fields after the call was queued.
     */
    init {
        this.zomatoItemSyncReq = zomatoItemSyncReq
        this.onlineItemOnOffCallBack = onlineItemOnOffCallBack
        callApi()
    }
}
