/*
 * Passes a SwiggyPhoneRes result to LiveData. On a response it passes body(), which is null for an
 * error status. On a failure it flags the error through status "0", not success, carries the
 * throwable's message, and shows a toast.
 */
package com.mitario.network

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.mitario.MyApplication
import com.mitario.module.home.swiggy_phone.SwiggyPhoneRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SwiggyContactNumberCallback(
    private val data: MutableLiveData<SwiggyPhoneRes>,
) :
    Callback<SwiggyPhoneRes> {
    override fun onResponse(call: Call<SwiggyPhoneRes>, response: Response<SwiggyPhoneRes>) {
        data.value = response.body()
    }

    override fun onFailure(call: Call<SwiggyPhoneRes>, t: Throwable) {
        data.value = SwiggyPhoneRes().apply {
            status = "0"
            message = t.localizedMessage
        }
        Toast.makeText(MyApplication.instance(), t.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}
