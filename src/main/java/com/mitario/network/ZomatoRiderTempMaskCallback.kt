/*
 * Hands a ZomatoRiderTempMask request's result to the given LiveData. A response passes its parsed
 * body, which may be null for an unsuccessful status.
 */
package com.mitario.network

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.mitario.MyApplication
import com.mitario.module.home.ridertemp.RiderTempRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ZomatoRiderTempMaskCallback(
    private val data: MutableLiveData<RiderTempRes>,
) :
    Callback<RiderTempRes> {
    override fun onResponse(call: Call<RiderTempRes>, response: Response<RiderTempRes>) {
        data.value = response.body()
    }

    override fun onFailure(call: Call<RiderTempRes>, t: Throwable) {
        // On failure, success "0" and the throwable's message reach observers, and the message is
        // toasted.
        data.value = RiderTempRes().apply {
            success = "0"
            message = t.localizedMessage
        }
        Toast.makeText(MyApplication.instance(), t.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}
