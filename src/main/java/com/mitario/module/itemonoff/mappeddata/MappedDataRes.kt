package com.mitario.module.itemonoff.mappeddata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MappedDataRes {
    @SerializedName("success")
    @Expose
    var success: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("msg")
    @Expose
    var msg: String? = null

    @SerializedName("mapped_data")
    @Expose
    var mappedData: List<MappedDatum>? = null
}
