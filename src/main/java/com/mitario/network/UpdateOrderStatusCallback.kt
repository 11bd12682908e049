/*
 * Hands an order status update's outcome to the given LiveData. onResponse passes the parsed body,
 * which Retrofit leaves null when the HTTP status is not successful.
 */
package com.mitario.network

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.mitario.MyApplication
import com.mitario.module.home.pojo.updateorder.UpdateMitaRioRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateOrderStatusCallback(
    private val data: MutableLiveData<UpdateMitaRioRes>,
) :
    Callback<UpdateMitaRioRes> {
    override fun onResponse(call: Call<UpdateMitaRioRes>, response: Response<UpdateMitaRioRes>) {
        data.value = response.body()
    }

    override fun onFailure(call: Call<UpdateMitaRioRes>, t: Throwable) {
        // On a network or parsing failure, observers get success "0" with the throwable's message,
        // so they can tell it apart by success. The same message is also toasted.
        data.value = UpdateMitaRioRes().apply {
            success = "0"
            message = t.localizedMessage
        }
        Toast.makeText(MyApplication.instance(), t.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}
