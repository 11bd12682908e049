/*
 * Passes a MarkOutOfStockRes result to LiveData. A response passes body() unchanged, which is null
 * for an error status. A failure is flagged only through error, holding the throwable's message,
 * and is also shown in a toast.
 */
package com.mitario.network

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.mitario.MyApplication
import com.mitario.module.home.markoutofstock.pojo.MarkOutOfStockRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MarkOutOfStockCallback(
    private val data: MutableLiveData<MarkOutOfStockRes>,
) :
    Callback<MarkOutOfStockRes> {
    override fun onResponse(call: Call<MarkOutOfStockRes>, response: Response<MarkOutOfStockRes>) {
        data.value = response.body()
    }

    override fun onFailure(call: Call<MarkOutOfStockRes>, t: Throwable) {
        data.value = MarkOutOfStockRes().apply { error = t.localizedMessage }
        Toast.makeText(MyApplication.instance(), t.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}
