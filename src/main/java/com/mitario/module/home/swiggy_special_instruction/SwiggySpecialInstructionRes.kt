/*
 * Response of the special-instruction call as read by Gson. The dialog checks status, message and
 * whether data is null. Because data has a private setter, only deserialization fills it, not
 * Kotlin callers.
 */
package com.mitario.module.home.swiggy_special_instruction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SwiggySpecialInstructionRes {

    @SerializedName("status")
    @Expose
    internal var status: String? = null

    @SerializedName("data")
    @Expose
    internal var data: Data? = null
        private set

    @SerializedName("message")
    @Expose
    internal var message: String? = null

    class Data {
        @SerializedName("referenceId")
        @Expose
        
        var referenceId: String? = null
    }
}
