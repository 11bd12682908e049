/*
 * Gson model for the rider request response, whose JSON "title" key populates message.
 */
package com.mitario.module.home.additional_rider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RiderRequestRes(
    @Expose
    @SerializedName("status")
    var status: String? = null,
    @Expose
    @SerializedName("title")
    var message: String? = null
)
