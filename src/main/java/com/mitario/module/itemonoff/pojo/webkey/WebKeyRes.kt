package com.mitario.module.itemonoff.pojo.webkey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WebKeyRes {
    @SerializedName("success")
    @Expose
    var success: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("data")
    @Expose
    var data: String? = null
}
