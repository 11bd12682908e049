/*
 * Gson model for one variation of an item, shaped like ItemDatum except that its variation field
 * is a single string.
 */
package com.mitario.module.itemonoff.areawiseitem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Variation {
    @SerializedName("addon_data")
    @Expose
    var addonData: List<AddonDatum>? = null

    @SerializedName("addon_group_ids")
    @Expose
    var addonGroupIds: String? = null

    @SerializedName("id")
    @Expose
    var id: String? = null

    /*
     * Following two values are not coming in response
     * */
    var isChecked: Boolean = true
    /**
     * As in ItemDatum, these local flags start checked and unchanged for each parsed variation.
     */
    var isChanged: Boolean = false

    @SerializedName("name")
    @Expose
    var name: String? = null
        /**
         * Outside code cannot assign name, but Gson still fills it by reflection on the field.
         */
        private set

    @SerializedName("online_menu_status")
    @Expose
    var onlineMenuStatus: String? = null

    @SerializedName("price")
    @Expose
    var price: String? = null

    @SerializedName("variation")
    @Expose
    var variation: String? = null
}
