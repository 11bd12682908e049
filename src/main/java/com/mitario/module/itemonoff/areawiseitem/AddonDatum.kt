package com.mitario.module.itemonoff.areawiseitem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddonDatum {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("addon_item")
    @Expose
    var addonItem: List<AddonItem>? = null
}
