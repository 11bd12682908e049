/*
 * A Gson model of one store's open state, identifier and client restaurant id, where is_open is
 * held as nullable text rather than a boolean.
 */
package com.mitario.module.storestatus

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Store {
    @Expose
    @SerializedName("is_open")
    var isOpen: String? = null

    @Expose
    @SerializedName("identifier")
    var identifier: String? = null

    @Expose
    @SerializedName("client_restaurant_id")
    var clientRestaurantId: String? = null
}
