/*
 * Wraps the masked-contact lookup result, which is read from the "data" key.
 */
package com.mitario.module.home.zomato_phone

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MaskedContactDetailResponse(
    @SerializedName("data")
    @Expose
    val maskedContactDetail: MaskedContactDetail? = null,
    var message: String? = null,
    var status: String? = null
)
