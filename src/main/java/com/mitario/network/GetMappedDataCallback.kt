/*
 * Posts the mapped data response to the given LiveData. On a transport failure it posts a
 * MappedDataRes whose success is "0" and toasts the error message.
 */
package com.mitario.network

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.mitario.MyApplication
import com.mitario.module.itemonoff.mappeddata.MappedDataRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetMappedDataCallback(
    private val data: MutableLiveData<MappedDataRes>,
) :
    Callback<MappedDataRes> {
    override fun onResponse(
        call: Call<MappedDataRes>, response: Response<MappedDataRes>?
    ) {
        // A null response or a null body is posted as null, so observers must handle that case
        // apart from success "0".
        data.value = response?.body()
    }

    override fun onFailure(call: Call<MappedDataRes>, t: Throwable) {
        val failure = MappedDataRes().apply { success = "0" }
        data.value = failure
        Toast.makeText(MyApplication.instance(), t.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}
