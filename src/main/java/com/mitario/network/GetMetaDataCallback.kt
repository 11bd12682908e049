/*
 * Handles the restaurant metadata response. When success is "1", it caches the first restaurant's
 * settings in shared preferences, and it posts the body to the given LiveData in every response
 * case. The preferences are written before the value is posted, so observers reacting to the
 * LiveData can already read the stored values. A transport failure posts a VerifyOrderRes with
 * success "0" and shows a toast.
 */
package com.mitario.network

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.mitario.MyApplication
import com.mitario.module.verifyorder.VerifyOrderRes
import com.mitario.myutils.MyPreference
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetMetaDataCallback(
    private val data: MutableLiveData<VerifyOrderRes>,
) :
    Callback<VerifyOrderRes> {
    override fun onResponse(
        call: Call<VerifyOrderRes>, response: Response<VerifyOrderRes>?
    ) {
        val res = response?.body()
        if (res?.success == "1") {
            // Only the first restaurant is cached. An empty or null list skips every write,
            // including webOrderFromOnline, even though that value comes from the response and not
            // from the restaurant.
            res.restaurants?.firstOrNull()?.let {
                MyPreference.writeSharedPreferences(
                    MyPreference.MIN_DELIVERY_TIME,
                    it.minimumDeliveryTime.toString()
                )
                MyPreference.writeSharedPreferences(MyPreference.RESTAURANT_ID, it.restaurantid)
                // Missing integer settings are stored as 0: for example, a null delivery_tracking
                // writes 0 and overwrites any earlier stored value.
                MyPreference.writeSharedPreferencesInteger(
                    MyPreference.DELIVERY_TRACKING, it.delivery_tracking ?: 0
                )
                MyPreference.writeSharedPreferencesInteger(
                    MyPreference.MINIMUM_PREP_TIME, it.minimum_prep_time ?: 0
                )
                MyPreference.writeSharedPreferencesInteger(
                    MyPreference.INVOICE_OOA, it.details?.invoiceOOA ?: 0
                )
                MyPreference.writeSharedPreferences(
                    MyPreference.WEB_ORDER_FROM_ONLINE,
                    res.webOrderFromOnline
                )
                MyPreference.writeSharedPreferences(
                    MyPreference.RESTAURANT_NAME,
                    it.details?.restaurantname
                )
            }
        }
        this.data.value = res
    }

    override fun onFailure(call: Call<VerifyOrderRes>, t: Throwable) {
        val failure = VerifyOrderRes().apply {
            success = "0"
        }
        data.value = failure
        Toast.makeText(MyApplication.instance(), t.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}
