/*
 * Holds one Retrofit-generated IRetrofitService, built at construction against GlobalConstants.URL
 * with the shared client from HttpClientController and a Gson converter.
 */
package com.mitario.network

import com.mitario.myutils.GlobalConstants
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class WebService {

    private lateinit var iRetrofitService : IRetrofitService

    companion object {
        val instance by lazy {
            WebService()
        }
        /**
         * The property instance already compiles to a getInstance getter, so this function needs
         * another JVM name to avoid a signature clash.
         */
        @JvmName("instanceOf") fun getInstance() = instance
    }

    init {
        // Runs during construction, so the service is set before it can be read, and Retrofit
        // throws if the base URL is malformed.
        init(GlobalConstants.URL)
    }

    private fun init(baseUrl: String) {
        this.iRetrofitService = createRetrofit(baseUrl).create(IRetrofitService::class.java)
    }

    private fun createRetrofit(baseUrl :String): Retrofit {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(HttpClientController.instance.httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit
    }

    val service: IRetrofitService get() = iRetrofitService
}
