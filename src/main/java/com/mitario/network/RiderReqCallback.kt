/*
 * Passes an ARRes result to LiveData. On a response it passes body(), which is null for an error
 * status. On a failure it builds ARRes(message, "0") and shows a toast.
 */
package com.mitario.network

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.mitario.module.home.advance_order.pojo.ARRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Like the other callbacks, but the failure toast uses the caller's context.
 */
class RiderReqCallback(
    private val data: MutableLiveData<ARRes>,
    private val context: Context,
) :
    Callback<ARRes> {
    override fun onResponse(call: Call<ARRes>, response: Response<ARRes>) {
        data.value = response.body()
    }

    override fun onFailure(call: Call<ARRes>, t: Throwable) {
        data.value = ARRes(t.localizedMessage, "0")
        Toast.makeText(context, t.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}
