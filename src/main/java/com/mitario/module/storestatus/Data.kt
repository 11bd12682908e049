/*
 * Carries one restaurant id, set at construction and written as restaurant_id.
 */
package com.mitario.module.storestatus

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data (restaurantId: String) {
    @Expose
    @SerializedName("restaurant_id")
    var restaurantId = restaurantId
}
