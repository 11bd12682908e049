/*
 * Turns the outcome of a Retrofit call into a CheckMappedCodeRes posted to the given LiveData.
 * Observers always receive a non-null object that carries either the server's body or an error
 * text, and a transport failure also shows a short toast.
 */
package com.mitario.network

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.mitario.MyApplication
import com.mitario.module.sync.pojo.CheckMappedCodeRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckMappedCodeCallback(
    private val data: MutableLiveData<CheckMappedCodeRes>,
) :
    Callback<CheckMappedCodeRes> {
    override fun onResponse(
        call: Call<CheckMappedCodeRes>, response: Response<CheckMappedCodeRes>
    ) {
        val temp = response.body()
        if (temp != null) {
            if (temp.error.isNullOrEmpty().not()) {
                data.value = response.body()
            } else {
                data.value = response.body()
            }
        } else {
            // A null body, as Retrofit gives for non-2xx responses, is replaced by an object whose
            // error is "No response", so observers still get a value.
            val fail = CheckMappedCodeRes().apply { error = "No response" }
            data.value = fail
        }
    }

    override fun onFailure(call: Call<CheckMappedCodeRes>, t: Throwable) {
        val fail = CheckMappedCodeRes().apply { error = t.localizedMessage }
        data.value = fail
        Toast.makeText(MyApplication.instance(), t.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}
