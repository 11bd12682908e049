/*
 * Posts a map code to the sync service's check_mapped_code endpoint and hands the outcome back as
 * LiveData. The caller gets the LiveData at once. It is filled later from Retrofit's callback, or
 * immediately when there is no network. Each path sets one value: either the parsed response or an
 * empty CheckMappedCodeRes whose error field holds "No Internet", "No response" or the failure's
 * message. The network check uses the application instance rather than the stored context.
 */
package com.mitario.module.sync.api

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.mitario.MyApplication
import com.mitario.module.sync.pojo.CheckMappedCodeRes
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.MyUtils
import com.mitario.network.WebService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckMappedCodeApi(
    private val mapCode: String,
    private val context: Context
) {
    /**
     * This path is appended to the fixed base URL, and the full URL is handed to the service call.
     */
    private val apiName = "syncs/check_mapped_code"

    /**
     * Request Body fields:
     * {
     *     "map_code": "ept",
     *     "from_where": "android"
     * }
     */
    fun checkMappedCode(): LiveData<CheckMappedCodeRes> {
        val liveData = MutableLiveData<CheckMappedCodeRes>()

        // When this is false, no request is built or sent.
        if (MyUtils.isNetworkAvailable(MyApplication.instance())) {
            // Build request body
            val requestBody: Map<String, String> = HashMap<String, String>().apply {
                // For mapCode "ept" the body carries map_code=ept and from_where=android.
                put("map_code", mapCode)
                put("from_where", "android")
            }

            // Build full URL
            val fullUrl = "https://sync.example/" + apiName

            val call: Call<CheckMappedCodeRes> = WebService.getInstance()
                .service
                .checkMappedCode(fullUrl, requestBody)

            CommonMethods.myLogs("CheckMappedCodeApi", "request :: ${Gson().toJson(requestBody)}")

            // Retrofit delivers these callbacks on the Android main thread, which setting
            // LiveData.value requires.
            call.enqueue(object : Callback<CheckMappedCodeRes> {
                override fun onResponse(call: Call<CheckMappedCodeRes>, response: Response<CheckMappedCodeRes>) {
                    // body() is null for non-2xx responses or an empty body, and that case is
                    // reported as "No response".
                    val checkMappedCodeRes = response.body()
                    if (checkMappedCodeRes != null) {
                        if (checkMappedCodeRes.error.isNullOrEmpty()) {
                            liveData.value = checkMappedCodeRes
                        } else {
                            liveData.value = checkMappedCodeRes
                        }
                    } else {
                        val errorRes = CheckMappedCodeRes()
                        errorRes.error = "No response"
                        liveData.value = errorRes
                    }
                }

                override fun onFailure(call: Call<CheckMappedCodeRes>, t: Throwable) {
                    val errorRes = CheckMappedCodeRes()
                    errorRes.error = t.localizedMessage
                    liveData.value = errorRes
                }
            })
        } else {
            // The offline value is set synchronously, so the method must be called on the main
            // thread for this assignment to work.
            val errorRes = CheckMappedCodeRes()
            errorRes.error = "No Internet"
            liveData.value = errorRes
        }

        return liveData
    }
}
