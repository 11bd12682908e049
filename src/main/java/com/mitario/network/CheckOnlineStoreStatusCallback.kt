package com.mitario.network

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.mitario.MyApplication
import com.mitario.module.storeonoff.StoreOnOffStatusRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckOnlineStoreStatusCallback(
    private val data: MutableLiveData<StoreOnOffStatusRes>,
) :
    Callback<StoreOnOffStatusRes> {
    /**
     * Any response posts body(), which Retrofit leaves null for error status codes, so observers
     * must handle null.
     */
    override fun onResponse(
        call: Call<StoreOnOffStatusRes>, response: Response<StoreOnOffStatusRes>?
    ) {
        data.value = response?.body()
    }

    /**
     * Failure posts an empty default object instead of null.
     */
    override fun onFailure(call: Call<StoreOnOffStatusRes>, t: Throwable) {
        data.value = StoreOnOffStatusRes()
        Toast.makeText(MyApplication.instance(), t.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}
