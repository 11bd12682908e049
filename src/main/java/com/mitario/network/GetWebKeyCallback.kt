/*
 * Sends a WebKeyRes call's result to LiveData. A response passes body() as is, which is null for
 * an error status. A failure passes success "0" with the throwable's message and shows a toast.
 */
package com.mitario.network

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.mitario.MyApplication
import com.mitario.module.itemonoff.pojo.webkey.WebKeyRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetWebKeyCallback(
    private val data: MutableLiveData<WebKeyRes>,
) :
    Callback<WebKeyRes> {
    override fun onResponse(call: Call<WebKeyRes>, response: Response<WebKeyRes>) {
        data.value = response.body()
    }

    override fun onFailure(call: Call<WebKeyRes>, t: Throwable) {
        // Setting value directly relies on Retrofit calling back on the main thread, which is its
        // Android default.
        data.value = WebKeyRes().apply {
            success = "0"
            message = t.localizedMessage
        }
        Toast.makeText(MyApplication.instance(), t.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}
