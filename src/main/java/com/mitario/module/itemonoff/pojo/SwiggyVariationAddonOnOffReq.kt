/*
 * Gson request body for switching a Swiggy variation or add-on on or off, identified by several
 * ids plus item stock, sync code and menu trigger.
 */
package com.mitario.module.itemonoff.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SwiggyVariationAddonOnOffReq {
    @SerializedName("mapped_id")
    @Expose
    var mappedId: String? = null

    @SerializedName("menu_trigger_for")
    @Expose
    var menuTriggerFor: String? = null

    /**
     * Nullable Int, so an unset type or flag stays null and a default Gson omits it instead of
     * sending 0.
     */
    @SerializedName("type")
    @Expose
    var type: Int? = null

    @SerializedName("flag")
    @Expose
    var flag: Int? = null

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("item_id")
    @Expose
    var itemId: String? = null

    @SerializedName("area_id")
    @Expose
    var areaId: String? = null

    @SerializedName("item_in_stock")
    @Expose
    var itemInStock: String? = null

    @SerializedName("external_item_id")
    @Expose
    var externalItemId: String? = null

    @SerializedName("sync_code")
    @Expose
    var syncCode: String? = null
    @SerializedName("variant_group_id")
    @Expose
    var variantGroupId: String? = null
}
