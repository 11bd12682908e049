package com.mitario.module.itemonoff.areawiseitem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddonItem {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("online_menu_status")
    @Expose
    var onlineMenuStatus: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null
}
