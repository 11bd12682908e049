/*
 * Passes an ARRes result to LiveData. On a response it passes body(), which is null for an error
 * status. On a failure it builds an ARRes from two arguments and shows a toast.
 */
package com.mitario.network

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.mitario.MyApplication
import com.mitario.module.home.advance_order.pojo.ARRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MarkPreparingApiCallback(
    private val data: MutableLiveData<ARRes>,
) :
    Callback<ARRes> {
    override fun onResponse(call: Call<ARRes>, response: Response<ARRes>) {
        data.value = response.body()
    }

    override fun onFailure(call: Call<ARRes>, t: Throwable) {
        // The throwable's message and "0" go in as the constructor's two arguments, in that order.
        data.value = ARRes(t.localizedMessage, "0")
        Toast.makeText(MyApplication.instance(), t.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}
