/*
 * Gson response holder for rider details: a success flag, a message, and the rider list read from
 * the "data" key.
 */
package com.mitario.module.home.get_rider_details

import com.google.gson.annotations.SerializedName

open class GetRiderDetails {

    @SerializedName("success")
    var success: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("data")
    var riderData: List<RiderData>? = null
}
