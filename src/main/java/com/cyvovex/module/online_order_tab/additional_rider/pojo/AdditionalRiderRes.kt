/*
 * Gson response wrapper whose single nullable field is read from the JSON key a_r_res.
 */
package com.cyvovex.module.online_order_tab.additional_rider.pojo

import com.google.gson.annotations.SerializedName
import com.mitario.module.home.advance_order.pojo.ARRes

data class AdditionalRiderRes (
    @SerializedName("a_r_res") var aRRes: ARRes?
)
