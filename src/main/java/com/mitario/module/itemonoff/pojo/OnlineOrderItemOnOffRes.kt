package com.mitario.module.itemonoff.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OnlineOrderItemOnOffRes {
    @SerializedName("error")
    @Expose
    var error: String? = null
}
