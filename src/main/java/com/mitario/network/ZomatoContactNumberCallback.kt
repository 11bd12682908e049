/*
 * Hands a Zomato contact number request's result to the given LiveData. A response passes its
 * parsed body, which is null for an unsuccessful HTTP status.
 */
package com.mitario.network

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.mitario.MyApplication
import com.mitario.module.home.zomato_phone.ZomatoPhoneRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ZomatoContactNumberCallback(
    private val data: MutableLiveData<ZomatoPhoneRes>,
) :
    Callback<ZomatoPhoneRes> {
    override fun onResponse(call: Call<ZomatoPhoneRes>, response: Response<ZomatoPhoneRes>) {
        data.value = response.body()
    }

    override fun onFailure(call: Call<ZomatoPhoneRes>, t: Throwable) {
        // On failure, status "0" marks the fallback, the throwable's message rides along, and the
        // same message is toasted.
        data.value = ZomatoPhoneRes().apply {
            status = "0"
            message = t.localizedMessage
        }
        Toast.makeText(MyApplication.instance(), t.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}
