package com.mitario.module.itemonoff.areawiseitem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AreaWiseItemRes {
    @SerializedName("success")
    @Expose
    var success: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("items")
    @Expose
    var itemData: List<ItemDatum>? = null
}
