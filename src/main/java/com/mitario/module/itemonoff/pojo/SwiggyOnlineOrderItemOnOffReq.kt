/*
 * Gson request body for turning Swiggy items on or off; fields left null are omitted by a default
 * Gson.
 */
package com.mitario.module.itemonoff.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SwiggyOnlineOrderItemOnOffReq {
    /**
     * Each element maps string keys to string lists, so several keyed groups fit in one request.
     */
    @SerializedName("items")
    @Expose
    var items: List<Map<String,List<String>>>? = null

    @SerializedName("toTime")
    @Expose
    var toTime: String? = null

    @SerializedName("fromTime")
    @Expose
    var fromTime: String? = null

    @SerializedName("menu_trigger_for")
    @Expose
    var menuTriggerFor: String? = null

    @SerializedName("sync_code")
    @Expose
    var syncCode: String? = null

    @SerializedName("mapped_id")
    @Expose
    var mappedId: String? = null
}
