/*
 * Posts the version check body to the given LiveData. On a transport failure it posts an
 * OrderVersionRes with success "0" whose message repeats the error, and also shows that error as a
 * toast.
 */
package com.mitario.network

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.mitario.MyApplication
import com.mitario.module.splash.OrderVersionRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetVersionCallback(
    private val data: MutableLiveData<OrderVersionRes>,
) :
    Callback<OrderVersionRes> {
    override fun onResponse(
        call: Call<OrderVersionRes>, response: Response<OrderVersionRes>?
    ) {
        // A null body from a non-2xx response is posted as null, unlike the failure path, which
        // always posts an object.
        data.value = response?.body()
    }

    override fun onFailure(call: Call<OrderVersionRes>, t: Throwable) {
        val failure = OrderVersionRes().apply {
            success = "0"
            message = t.localizedMessage
        }
        data.value = failure
        Toast.makeText(MyApplication.instance(), t.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}
