/*
 * Gson model for an online order's extra data: GST details, delivery-charge taxes, extra item
 * entries, out-of-stock ids, timing strings and instructions.
 */
package com.mitario.module.home.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitario.module.home.zomato_instructions.model.InstructionInfo

/**
 * Every property defaults to null, so Kotlin also emits a no-argument constructor that Gson can
 * call. "oos_item_ids" is parsed from a JSON object into a string-to-string map.
 */
data class OnlineOrderExtraData(
    @SerializedName("gst_detail")
    @Expose
    var gstDetails: OnlineOrderGSTDetails? = null,

    @SerializedName("d_charge")
    @Expose
    var dCharge: OnlineOrderDcharge? = null,

    @SerializedName("orderItem")
    @Expose
    var orderItem: MutableList<OnlineOrderExtraOrderItem>? = null,

    @SerializedName("oos_item_ids")
    @Expose
    var moos: Map<String, String>? = null,

    @SerializedName("adv_rm_l")
    @Expose
    var advanceOrderRemindLatter: String? = null,

    @SerializedName("nxt_avbl_time")
    @Expose
    var nextAvailableTime: String? = null,

    @SerializedName("p_s_t")
    @Expose
    var p_s_t: String? = null,

    @SerializedName("s_t")
    @Expose
    var s_t: String? = null,

    @SerializedName("instructions")
    @Expose
    var instructions: InstructionInfo? = null
)
