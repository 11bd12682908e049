/*
 * Delivers a third-party store status update to the given LiveData: the parsed body on a response,
 * or an object whose error holds the failure's message.
 */
package com.mitario.network

import androidx.lifecycle.MutableLiveData
import com.mitario.third_party_store_status.StoreStatusUpdateRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateThirdPartyStoreStatusCallback(
    private val data: MutableLiveData<StoreStatusUpdateRes>,
) :
    Callback<StoreStatusUpdateRes> {
    override fun onResponse(call: Call<StoreStatusUpdateRes>, response: Response<StoreStatusUpdateRes>) {
        data.value = response.body()
    }

    override fun onFailure(call: Call<StoreStatusUpdateRes>, t: Throwable) {
        // No toast here, so observers alone must report a failure.
        data.value = StoreStatusUpdateRes().apply { error = t.localizedMessage }
    }
}
