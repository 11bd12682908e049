package com.mitario.module.itemonoff.mappeddata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One outlet mapped to an aggregator. Serializable so it can travel in a fragment's arguments.
 */
class MappedDatum : Serializable {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("user_id")
    @Expose
    var userId: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("identifier")
    @Expose
    var identifier: String? = null

    @SerializedName("client_restaurant_id")
    @Expose
    var clientRestaurantId: String? = null

    @SerializedName("restaurant_area_id")
    @Expose
    var restaurantAreaId: String? = null

    @SerializedName("user_name")
    @Expose
    var userName: String? = null

    @SerializedName("autoaccept")
    @Expose
    var autoaccept: String? = null
}
