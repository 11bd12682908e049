package com.mitario.network

import com.mitario.myutils.CommonMethods
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The sync-date heartbeat ignores the reply; a failure is only logged.
 */
class SyncDateCallback : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {}

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        CommonMethods.myLogs("SyncDate", "failure :: ${t.localizedMessage}")
    }
}
