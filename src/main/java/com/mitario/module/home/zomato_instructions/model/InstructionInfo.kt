/*
 * Groups parsed instruction entries into per-key lists under "itm" and one flat list under "ord".
 */
package com.mitario.module.home.zomato_instructions.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InstructionInfo(
    @SerializedName("itm")
    @Expose
    val itm: Map<String, List<InstructionDetails>>? = null,
    @SerializedName("ord")
    @Expose
    val ord: List<InstructionDetails>? = null
)
