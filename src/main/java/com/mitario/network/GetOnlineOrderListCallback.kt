/*
 * Stores the online order list result in the LiveData held by the given ApiCall instead of one
 * passed in. It also saves the order status update URL that the result carries in shared
 * preferences.
 */
package com.mitario.network

import android.widget.Toast
import com.mitario.MyApplication
import com.mitario.module.home.pojo.GetMitaRioRes
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.MyPreference
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Results go into apiCall.dataGetMitaRioRes rather than a passed LiveData. oid decides the
 * update flag.
 */
class GetOnlineOrderListCallback(
    private val oid: String,
    private val apiCall: ApiCall,
) :
    Callback<GetMitaRioRes> {
    override fun onResponse(
        call: Call<GetMitaRioRes>, response: Response<GetMitaRioRes>?
    ) {
        if (response != null) {
            // isUpdate is true only when oid has a non-whitespace character, so "" or " " gives
            // false. A null body skips this step, posts null, and then the let block below does
            // nothing.
            response.body()?.isUpdate = oid.isNotBlank()
            apiCall.dataGetMitaRioRes.value = response.body()
        } else {
            apiCall.dataGetMitaRioRes.value = GetMitaRioRes()
        }
        apiCall.dataGetMitaRioRes.value?.let {
            val url = it.orderStatusUpdateUrl
            // Only a non-empty URL is written, after trimming, so a response without a URL keeps
            // the previously stored one.
            if (!url.isNullOrEmpty()) {
                MyPreference.writeSharedPreferences(
                    MyPreference.KEY_UPDATE_ORDER_STATUS_API,
                    url.trim()
                )
            }
        }
    }

    override fun onFailure(call: Call<GetMitaRioRes>, t: Throwable) {
        // On failure an empty GetMitaRioRes is posted, so observers of the shared LiveData still
        // receive a value.
        apiCall.dataGetMitaRioRes.value = GetMitaRioRes()
        Toast.makeText(MyApplication.instance(), t.localizedMessage, Toast.LENGTH_SHORT).show()
        // Failure details are evaluated but not used
        "SyncOrderApi Response Failure ----- \n ${CommonMethods.getCurrentDateTime()}"
        GlobalConstants.GET_PETPOOJA_ORDER
        t.message.toString()
    }
}
