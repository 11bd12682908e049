/*
 * Passes a login call's result to LiveData. On a response it passes body(), which is null for an
 * error status. On a failure it passes success "0" with the throwable's message and shows the same
 * message in a toast.
 */
package com.mitario.network

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.mitario.MyApplication
import com.mitario.module.entersynccode.LoginRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginCallback(
    private val data: MutableLiveData<LoginRes>,
) :
    Callback<LoginRes> {
    override fun onResponse(call: Call<LoginRes>, response: Response<LoginRes>) {
        data.value = response.body()
    }

    override fun onFailure(call: Call<LoginRes>, t: Throwable) {
        data.value = LoginRes().apply {
            success = "0"
            message = t.localizedMessage
        }
        Toast.makeText(MyApplication.instance(), t.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}
