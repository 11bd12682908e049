package com.mitario.module.storeonoff

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RequestData {
    @SerializedName("requestType")
    @Expose
    var requestType: String? = null

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("serviceType")
    @Expose
    var serviceType: String? = null

    @SerializedName("outletDeliveryStatus")
    @Expose
    var outletDeliveryStatus: String? = null

    @SerializedName("reason")
    @Expose
    var reason: String? = null
}
