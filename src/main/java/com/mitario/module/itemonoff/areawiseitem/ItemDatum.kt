/*
 * Gson model for one item row with optional addons and variations; every wire field is nullable,
 * so a missing key leaves it null.
 */
package com.mitario.module.itemonoff.areawiseitem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ItemDatum {
    @SerializedName("addon_based_on")
    @Expose
    var addonBasedOn: String? = null

    @SerializedName("addon_data")
    @Expose
    var addonData: List<AddonDatum>? = null

    @SerializedName("addon_group_ids")
    @Expose
    var addonGroupIds: String? = null

    @SerializedName("allow_addon")
    @Expose
    var allowAddon: String? = null

    @SerializedName("allow_variation")
    @Expose
    var allowVariation: Int? = null

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    /*
    * Following two values are not coming in response
    * */
    var isChecked: Boolean = true
    var isChanged: Boolean = false

    @SerializedName("online_menu_status")
    @Expose
    var onlineMenuStatus: String? = null

    @SerializedName("price")
    @Expose
    var price: String? = null

    @SerializedName("variation")
    @Expose
    var variation: List<Variation>? = null
}
