/*
 * Sends one item on/off request to the billing server as soon as it is built and reports the
 * result to a callback. init stores the request and callback, then callApi enqueues a Retrofit
 * call whose reply arrives later. A body with an empty error goes to onSuccess, a body with a
 * non-empty error goes to onFailure, and a missing body becomes a failure whose error holds the
 * message.
 */
package com.mitario.module.itemonoff

import com.mitario.module.itemonoff.pojo.SwiggyOnlineOrderItemOnOffReq
import com.mitario.module.itemonoff.pojo.SwiggyOnlineOrderItemOnOffRes
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.OnlineItemOnOffCallBack
import com.mitario.network.WebService

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SyncSwiggyOutletItemsApi(swiggyOnlineOrderItemOnOffReq: SwiggyOnlineOrderItemOnOffReq, onlineItemOnOffCallBack: OnlineItemOnOffCallBack<SwiggyOnlineOrderItemOnOffRes?>) {
    private var onlineItemOnOffCallBack: OnlineItemOnOffCallBack<SwiggyOnlineOrderItemOnOffRes?>? = null
    private var swiggyOnlineOrderItemOnOffReq: SwiggyOnlineOrderItemOnOffReq? = null

    private fun callApi() {
        val retrofitService = WebService.instance.service
        retrofitService.swiggyOnlineOrderItemOnOff(GlobalConstants.BILLING_SERVER_URL + "items/pos_item_onoff/" + 3, swiggyOnlineOrderItemOnOffReq!!).enqueue(object : Callback<SwiggyOnlineOrderItemOnOffRes?> {
            override fun onFailure(call: Call<SwiggyOnlineOrderItemOnOffRes?>, t: Throwable) {
                // A transport failure gets a fresh response whose error holds the exception's
                // message, so the callback always receives something to show.
                onlineItemOnOffCallBack?.onFailure(SwiggyOnlineOrderItemOnOffRes().apply { error = t.localizedMessage })
            }

            override fun onResponse(call: Call<SwiggyOnlineOrderItemOnOffRes?>, response: Response<SwiggyOnlineOrderItemOnOffRes?>) {
                // A null body, as Retrofit gives for non-2xx replies, is reported as a transport failure.
                if (response.body() != null) {
                    // Success requires the error field to be an empty string.
                    if (response.body()?.error?.isEmpty()!!) {
                        val swiggyOnlineOrderItemOnOffRes = response.body()
                        onlineItemOnOffCallBack?.onSuccess(swiggyOnlineOrderItemOnOffRes)
                    } else {
                        val swiggyOnlineOrderItemOnOffRes = response.body()
                        onlineItemOnOffCallBack?.onFailure(swiggyOnlineOrderItemOnOffRes)
                    }
                } else {
                    // Sending the missing body through this callback's own onFailure turns the
                    // HTTP status message into the error text.
                    onFailure(call, Throwable(response.message()))
                }
            }
        })
    }

    /**
     * The init block comes after the property declarations because Kotlin runs initializers in
     * source order; above them, the = null initializers would wipe the fields after callApi had
     * read them.
     */
    init {
        this.onlineItemOnOffCallBack = onlineItemOnOffCallBack
        this.swiggyOnlineOrderItemOnOffReq = swiggyOnlineOrderItemOnOffReq
        // Building the object is enough to start the request, and nothing here cancels it.
        callApi()
    }
}
