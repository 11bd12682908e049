/*
 * Posts the store status body to the given LiveData. On a transport failure it posts a
 * StoreStatusRes with code "0" rather than a success field, and toasts the error.
 */
package com.mitario.network

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.mitario.MyApplication
import com.mitario.module.storestatus.StoreStatusRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetStoreStatusCallback(
    private val data: MutableLiveData<StoreStatusRes>,
) :
    Callback<StoreStatusRes> {
    override fun onResponse(
        call: Call<StoreStatusRes>, response: Response<StoreStatusRes>?
    ) {
        // A null body is posted as null, which observers must tell apart from the code "0" failure
        // object.
        data.value = response?.body()
    }

    override fun onFailure(call: Call<StoreStatusRes>, t: Throwable) {
        val failure = StoreStatusRes().apply { code = "0" }
        data.value = failure
        Toast.makeText(MyApplication.instance(), t.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}
