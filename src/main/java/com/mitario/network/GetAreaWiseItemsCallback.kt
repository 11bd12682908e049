/*
 * Posts the area-wise item response to the given LiveData. On a network failure it posts an
 * AreaWiseItemRes whose success is "0", so observers can tell the failure apart, and then toasts
 * the error.
 */
package com.mitario.network

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.mitario.MyApplication
import com.mitario.module.itemonoff.areawiseitem.AreaWiseItemRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetAreaWiseItemsCallback(
    private val data: MutableLiveData<AreaWiseItemRes>,
) :
    Callback<AreaWiseItemRes> {
    override fun onResponse(
        call: Call<AreaWiseItemRes>, response: Response<AreaWiseItemRes>?
    ) {
        // A non-2xx response yields a null body, which is posted as null rather than as a success
        // "0" object.
        data.value = response?.body()
    }

    override fun onFailure(call: Call<AreaWiseItemRes>, t: Throwable) {
        val failure = AreaWiseItemRes().apply {
            success = "0"
        }
        data.value = failure
        Toast.makeText(MyApplication.instance(), t.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}
