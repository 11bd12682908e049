/*
 * Delivers the masked-number result to the given LiveData. It posts the parsed body on any
 * response, or an empty FetchMaskedNumberRes plus a toast when the call fails before any response
 * arrives.
 */
package com.mitario.network

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.mitario.MyApplication
import com.mitario.module.home.markoutofstock.pojo.FetchMaskedNumberRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FetchMaskedNumberCallback(
    private val data: MutableLiveData<FetchMaskedNumberRes>,
) :
    Callback<FetchMaskedNumberRes> {
    override fun onResponse(
        call: Call<FetchMaskedNumberRes>, response: Response<FetchMaskedNumberRes>?
    ) {
        // No status check is made here: a non-2xx response gives a null body, and that null
        // reaches observers unchanged.
        data.value = response?.body()
    }

    override fun onFailure(call: Call<FetchMaskedNumberRes>, t: Throwable) {
        data.value = FetchMaskedNumberRes()
        Toast.makeText(MyApplication.instance(), t.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}
