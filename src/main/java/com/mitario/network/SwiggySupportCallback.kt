/*
 * Passes a SwiggySupportRes result to LiveData. On a response it passes body(), which is null for
 * an error status. On a failure it passes success "0" with the throwable's message and shows the
 * same text in a short toast.
 */
package com.mitario.network

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.mitario.MyApplication
import com.mitario.module.home.pojo.swiggysupport.SwiggySupportRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SwiggySupportCallback(
    private val data: MutableLiveData<SwiggySupportRes>,
) :
    Callback<SwiggySupportRes> {
    override fun onResponse(call: Call<SwiggySupportRes>, response: Response<SwiggySupportRes>) {
        data.value = response.body()
    }

    override fun onFailure(call: Call<SwiggySupportRes>, t: Throwable) {
        data.value = SwiggySupportRes().apply {
            success = "0"
            message = t.localizedMessage
        }
        Toast.makeText(MyApplication.instance(), t.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}
