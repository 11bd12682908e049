/*
 * Hands a masked contact detail request's result to the given LiveData. A response passes its
 * parsed body, which may be null for an unsuccessful status.
 */
package com.mitario.network

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.mitario.MyApplication
import com.mitario.module.home.zomato_phone.MaskedContactDetailResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ZomatoFetchMaskedContactNumberCallback(
    private val data: MutableLiveData<MaskedContactDetailResponse>,
) :
    Callback<MaskedContactDetailResponse> {
    override fun onResponse(call: Call<MaskedContactDetailResponse>, response: Response<MaskedContactDetailResponse>) {
        data.value = response.body()
    }

    override fun onFailure(call: Call<MaskedContactDetailResponse>, t: Throwable) {
        // On failure, the fallback is built with only the message argument, so every other
        // constructor parameter keeps its default. The message is also toasted.
        data.value = MaskedContactDetailResponse(message = t.localizedMessage)
        Toast.makeText(MyApplication.instance(), t.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}
