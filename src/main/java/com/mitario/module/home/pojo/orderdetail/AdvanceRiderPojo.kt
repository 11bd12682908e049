/*
 * A data class of three nullable values parsed by Gson. It has no no-argument constructor, so keys
 * missing from the JSON leave their fields null.
 */
package com.mitario.module.home.pojo.orderdetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdvanceRiderPojo(

    @Expose
    @SerializedName("ar_n")
    var arN: String?,

    @Expose
    @SerializedName("ar_p")
    var arP: String?,

    @Expose
    @SerializedName("ar_s")
    var arS: String?
)
