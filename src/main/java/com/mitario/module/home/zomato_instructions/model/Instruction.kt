/*
 * One instruction entry parsed by Gson: id and itmid as Long, status as Boolean and type as a
 * string. Each stays null when its key is absent.
 */
package com.mitario.module.home.zomato_instructions.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Instruction {
    @SerializedName("id")
    @Expose
    var id: Long? = null

    @SerializedName("status")
    @Expose
    var status: Boolean? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("itmid")
    @Expose
    var itmid: Long? = null
}
