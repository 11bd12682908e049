/*
 * Gson response with status, message and a nested Data. The JSON key data maps to zomatoPhoneData,
 * and Data carries its own message and code alongside contactNumber, separate from the outer
 * message.
 */
package com.mitario.module.home.zomato_phone

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ZomatoPhoneRes {
    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("data")
    @Expose
    var zomatoPhoneData: Data? = null

    /**
     * Filled from the data object; its message can differ from the outer one.
     */
    class Data {
        @SerializedName("contactNumber")
        @Expose
        var contactNumber: String? = null

        @SerializedName("message")
        @Expose
        var message: String? = null

        @SerializedName("code")
        @Expose
        var code: String? = null
    }
}
