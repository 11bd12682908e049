/*
 * Holds four read-only nullable strings that Gson fills by reflection from the JSON keys pos_type,
 * restaurant_name, sync_code and restaurant_id; any absent key stays null.
 */
package com.mitario.module.sync.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PosData {
    @SerializedName("pos_type")
    @Expose
    val pos_type: String? = null

    @SerializedName("restaurant_name")
    @Expose
    val restaurant_name: String? = null

    @SerializedName("sync_code")
    @Expose
    val sync_code: String? = null


    @SerializedName("restaurant_id")
    @Expose
    val restaurant_id: String? = null

}
