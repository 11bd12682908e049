package com.mitario.module.sync.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A null or empty error means the code is mapped and sync_code holds the restaurant's sync code.
 */
class CheckMappedCodeRes {
    @SerializedName("error")
    @Expose
    var error: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("sync_code")
    @Expose
    var sync_code: String? = null

    @SerializedName("pos_data")
    @Expose
    var pos_data: PosData? = null
}
