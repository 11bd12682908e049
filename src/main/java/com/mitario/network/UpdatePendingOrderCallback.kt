/*
 * Passes the result of a pending-order update to the given LiveData. Any HTTP response yields its
 * parsed body, null if Retrofit has none. A failure yields an object carrying only the throwable's
 * message, which is also toasted.
 */
package com.mitario.network

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.mitario.MyApplication
import com.mitario.module.home.advance_order.pojo.UpdatePendingOrderRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdatePendingOrderCallback(
    private val data: MutableLiveData<UpdatePendingOrderRes>,
) :
    Callback<UpdatePendingOrderRes> {
    override fun onResponse(call: Call<UpdatePendingOrderRes>, response: Response<UpdatePendingOrderRes>) {
        data.value = response.body()
    }

    override fun onFailure(call: Call<UpdatePendingOrderRes>, t: Throwable) {
        data.value = UpdatePendingOrderRes().apply { message = t.localizedMessage }
        Toast.makeText(MyApplication.instance(), t.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}
