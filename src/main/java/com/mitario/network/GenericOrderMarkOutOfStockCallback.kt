/*
 * Feeds the mark-out-of-stock result into the given LiveData. It posts the body as parsed on a
 * response, or a default MarkOutOfStockRes and a toast when the call fails before any response.
 */
package com.mitario.network

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.mitario.MyApplication
import com.mitario.module.home.markoutofstock.pojo.MarkOutOfStockRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GenericOrderMarkOutOfStockCallback(
    private val data: MutableLiveData<MarkOutOfStockRes>,
) :
    Callback<MarkOutOfStockRes> {
    override fun onResponse(
        call: Call<MarkOutOfStockRes>, response: Response<MarkOutOfStockRes>?
    ) {
        // A null body, for example from a non-2xx status, is posted as null rather than as the
        // default object.
        data.value = response?.body()
    }

    override fun onFailure(call: Call<MarkOutOfStockRes>, t: Throwable) {
        data.value = MarkOutOfStockRes()
        Toast.makeText(MyApplication.instance(), t.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}
