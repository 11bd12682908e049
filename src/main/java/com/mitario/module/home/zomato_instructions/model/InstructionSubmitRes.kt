/*
 * Response to an instruction submit, which holds the server's message and status text.
 */
package com.mitario.module.home.zomato_instructions.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InstructionSubmitRes(
    @SerializedName("message")
    @Expose
    var message: String?,
    @SerializedName("status")
    @Expose
    var status: String?
)
