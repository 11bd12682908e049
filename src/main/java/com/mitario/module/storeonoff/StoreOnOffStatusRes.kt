package com.mitario.module.storeonoff

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An empty error means success; null means no answer from the server.
 */
class StoreOnOffStatusRes {
    @SerializedName("error")
    @Expose
    var error: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("outletDeliveryStatus")
    @Expose
    var outletDeliveryStatus: String? = null
}
