/*
 * Hands a Retrofit call's outcome to the LiveData passed in, where observers read it. Setting
 * value needs the main thread, and Retrofit delivers callbacks on Android's main looper.
 */
package com.mitario.network

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.mitario.MyApplication
import com.mitario.module.storeonoff.StoreOnOffStatusRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateOnlineStoreStatusCallback(
    private val data: MutableLiveData<StoreOnOffStatusRes>,
) :
    Callback<StoreOnOffStatusRes> {
    override fun onResponse(call: Call<StoreOnOffStatusRes>, response: Response<StoreOnOffStatusRes>) {
        data.value = response.body()
    }

    override fun onFailure(call: Call<StoreOnOffStatusRes>, t: Throwable) {
        // On failure, observers still get a value (a default object), so they are not left
        // waiting, and the throwable's message is toasted.
        data.value = StoreOnOffStatusRes()
        Toast.makeText(MyApplication.instance(), t.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}
