/*
 * Posts the rider list body to the given LiveData. On a transport failure it posts a
 * GetRiderDetails with success "0" and a fixed message, and shows the real error as a toast.
 */
package com.mitario.network

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.mitario.MyApplication
import com.mitario.module.home.get_rider_details.GetRiderDetails
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetRiderListCallback(
    private val data: MutableLiveData<GetRiderDetails>,
) :
    Callback<GetRiderDetails> {
    override fun onResponse(
        call: Call<GetRiderDetails>, response: Response<GetRiderDetails>
    ) {
        // The response parameter is non-null here; only a null body, for example on a non-2xx
        // status, posts null.
        data.value = response.body()
    }

    override fun onFailure(call: Call<GetRiderDetails>, t: Throwable) {
        val failure = GetRiderDetails().apply {
            success = "0"
            message = "Something went wrong."
        }
        data.value = failure
        Toast.makeText(MyApplication.instance(), t.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}
