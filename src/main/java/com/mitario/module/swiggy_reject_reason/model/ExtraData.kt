/*
 * Gson model for optional extra fields, mapped from snake_case JSON keys; every field defaults to
 * null, so an absent key stays null.
 */
package com.mitario.module.swiggy_reject_reason.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExtraData(
        @Expose
        @SerializedName("oos_item_ids")
        var moos: MutableMap<String?, String?>? = null,

        @Expose
        @SerializedName("nxt_avbl_time")
        var availableAt: String? = null,

        @Expose
        @SerializedName("delivery_tracking")
        var delivery_tracking: Int? = null,
)
