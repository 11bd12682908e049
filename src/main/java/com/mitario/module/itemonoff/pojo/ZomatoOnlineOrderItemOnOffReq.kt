/*
 * Gson request body for switching Zomato items on or off, with timing, sync, mapping and biller
 * fields.
 */
package com.mitario.module.itemonoff.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ZomatoOnlineOrderItemOnOffReq {

    /**
     * Kotlin name differs from the JSON key; Gson reads and writes it as items.
     */
    @SerializedName("items")
    @Expose
    var itemZomatoes: List<ZomatoOnlineOrderItem>? = null

    @SerializedName("custom_date")
    @Expose
    var customDate: String? = null

    @SerializedName("auto_turnon_time")
    @Expose
    var autoTurnonTime: String? = null

    @SerializedName("menu_trigger_for")
    @Expose
    var menuTriggerFor: String? = null

    @SerializedName("sync_code")
    @Expose
    var syncCode: String? = null

    @SerializedName("mapped_id")
    @Expose
    var mappedId: String? = null

    /**
     * These three default to empty strings, not null, so a default Gson still sends them when
     * unset.
     */
    @SerializedName("biller_user_name")
    @Expose
    var biller_user_name: String? = ""

    @SerializedName("biller_name")
    @Expose
    var biller_name: String? = ""

    @SerializedName("pos")
    @Expose
    var pos: String? = ""
}
