/*
 * Represents one entry of VerifyOrderRes.restaurants, combining id, status and timing values with
 * a nested Details object that Gson builds from the details key.
 */
package com.mitario.module.verifyorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Restaurant {
    @SerializedName("restaurantid")
    @Expose
    var restaurantid: String? = null

    @SerializedName("active")
    @Expose
    var active: String? = null

    /**
     * Held as Int, so a fractional or non-numeric JSON value makes Gson fail.
     */
    @SerializedName("minimum_delivery_time")
    @Expose
    var minimumDeliveryTime: Int? = null

    @SerializedName("minimum_prep_time")
    @Expose
    var minimum_prep_time: Int? = null

    @SerializedName("details")
    @Expose
    var details: Details? = null

    @SerializedName("delivery_tracking")
    @Expose
    var delivery_tracking: Int? = null
}
