/*
 * Gson-mapped data class for a rider's otp, stage and message, each nullable and with no default.
 */
package com.mitario.module.home.pojo.orderdetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RInfo(

    @Expose
    @SerializedName("otp")
    var otp: String?,

    @Expose
    @SerializedName("stage")
    var stage: String?,

    @Expose
    @SerializedName("msg")
    var msg: String?,
)
