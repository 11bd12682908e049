/*
 * Passes a SwiggySpecialInstructionRes result to LiveData. On a response it passes body()
 * unchanged, which Retrofit leaves null for an error status. On a failure it builds an object with
 * status "0" and the throwable's message.
 */
package com.mitario.network

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.mitario.MyApplication
import com.mitario.module.home.swiggy_special_instruction.SwiggySpecialInstructionRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SwiggySpecialInstructionCallback(
    private val data: MutableLiveData<SwiggySpecialInstructionRes>,
) :
    Callback<SwiggySpecialInstructionRes> {
    override fun onResponse(call: Call<SwiggySpecialInstructionRes>, response: Response<SwiggySpecialInstructionRes>) {
        data.value = response.body()
    }

    override fun onFailure(call: Call<SwiggySpecialInstructionRes>, t: Throwable) {
        data.value = SwiggySpecialInstructionRes().apply {
            status = "0"
            message = t.localizedMessage
        }
        // The toast uses the application context, so it still shows after the screen that made the
        // call has gone.
        Toast.makeText(MyApplication.instance(), t.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}
