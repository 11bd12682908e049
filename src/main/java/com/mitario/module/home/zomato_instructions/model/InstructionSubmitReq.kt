/*
 * Request body for submitting instructions, which carries the order id, the instruction list and a
 * source value.
 */
package com.mitario.module.home.zomato_instructions.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InstructionSubmitReq {

    @SerializedName("order_id")
    @Expose
    var order_id: String? = null

    @SerializedName("instructions")
    @Expose
    var instructions: List<Instruction>? = null

    @SerializedName("from")
    @Expose
    var from: String = "3"


}
