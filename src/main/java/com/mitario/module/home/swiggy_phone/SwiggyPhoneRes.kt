/*
 * Gson response with status, message and a nested Data holding a pin and a number; when the data
 * key is missing, data is null and only the outer fields carry values.
 */
package com.mitario.module.home.swiggy_phone

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SwiggyPhoneRes {
    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("data")
    @Expose
    var data: Data? = null

    /**
     * Filled by Gson from the data object of the response.
     */
    class Data {
        @SerializedName("pin")
        @Expose
        var pin: String? = null

        @SerializedName("number")
        @Expose
        var number: String? = null
    }
}
