/*
 * One rider as parsed by Gson, with id, name and phone all kept as nullable strings.
 */
package com.mitario.module.home.get_rider_details

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RiderData {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("phone")
    @Expose
    var phone: String? = null
}
