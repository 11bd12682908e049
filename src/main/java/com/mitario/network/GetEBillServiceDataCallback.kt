/*
 * Posts the e-bill service response to the given LiveData. When the call fails without any
 * response, it posts a CheckEBillServiceRes with success "0" and shows the error text as a toast.
 */
package com.mitario.network

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.mitario.MyApplication
import com.mitario.module.home.check_e_bill.CheckEBillServiceRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetEBillServiceDataCallback(
    private val data: MutableLiveData<CheckEBillServiceRes>,
) :
    Callback<CheckEBillServiceRes> {
    override fun onResponse(
        call: Call<CheckEBillServiceRes>, response: Response<CheckEBillServiceRes>?
    ) {
        // The body is posted without a status check, so a non-2xx response delivers null to
        // observers rather than the success "0" object.
        data.value = response?.body()
    }

    override fun onFailure(call: Call<CheckEBillServiceRes>, t: Throwable) {
        val failure = CheckEBillServiceRes().apply {
            success = "0"
        }
        data.value = failure
        Toast.makeText(MyApplication.instance(), t.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}
