package com.mitario.module.storestatus

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StoreStatusRes {
    @SerializedName("code")
    @Expose
    var code: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null
}
