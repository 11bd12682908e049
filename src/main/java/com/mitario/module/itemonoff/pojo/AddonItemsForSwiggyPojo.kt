/*
 * Gson-mapped add-on item with its group, price, type and online menu status, plus two local flags
 * for UI state that start checked and unchanged.
 */
package com.mitario.module.itemonoff.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddonItemsForSwiggyPojo {

    @SerializedName("addon_item_id")
    @Expose
    var addon_item_id: String = ""
    @SerializedName("group_id")
    @Expose
    var group_id: String = ""
    @SerializedName("group_name")
    @Expose
    var group_name: String = ""
    @SerializedName("addon_item_name")
    @Expose
    var addon_item_name: String? = null
    @SerializedName("price")
    @Expose
    var price: Int? = null
    @SerializedName("type")
    @Expose
    var type: String? = null
    @SerializedName("online_menu_status")
    @Expose
    var online_menu_status: String? = null

    var isChecked : Boolean = true
    var isChanged : Boolean = false
}
