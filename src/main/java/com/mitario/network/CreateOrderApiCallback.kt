/*
 * Posts the create-order response body to the given LiveData. On a transport failure it instead
 * posts a placeholder with success "0" and shows the error as a toast.
 */
package com.mitario.network

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.mitario.MyApplication
import com.mitario.module.createorder.CreateOrderRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateOrderApiCallback(
    private val data: MutableLiveData<CreateOrderRes>,
) :
    Callback<CreateOrderRes> {
    override fun onResponse(
        call: Call<CreateOrderRes>, response: Response<CreateOrderRes>?
    ) {
        // A null response or a null body posts null, so observers must treat null as a failed
        // order as well as success "0".
        data.value = response?.body()
    }

    override fun onFailure(call: Call<CreateOrderRes>, t: Throwable) {
        data.value = CreateOrderRes().apply { success = "0" }
        Toast.makeText(MyApplication.instance(), t.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}
