/*
 * Gson request body pairing a nullable list of ZomatoParams with a request_type that defaults to
 * "2".
 */
package com.mitario.module.home.zomato_phone

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ZomatoInstructionReq {
    @SerializedName("params")
    @Expose
    var params: ArrayList<ZomatoParams>? = null

    @SerializedName("request_type")
    @Expose
    var request_type = "2"



}
