package com.mitario.module.itemonoff.pojo.webkey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WebKeyReq {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("code")
    @Expose
    var code: String? = null
}
