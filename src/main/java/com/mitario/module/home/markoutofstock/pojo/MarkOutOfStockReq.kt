/*
 * Gson request body for marking an order's items out of stock. It has the same shape as
 * GenericOrderMarkOutOfStockReq, but adds provider_name and customer_edit_allow and lacks
 * reject_order_reason. The sync code and user names come from preferences at construction time,
 * and null fields are omitted under Gson's defaults.
 */
package com.mitario.module.home.markoutofstock.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitario.myutils.MyPreference

class MarkOutOfStockReq {
    @SerializedName("sync_code")
    @Expose
    var syncCode: String? = MyPreference.getAppPrefString(MyPreference.KEY_SYNC_CODE)

    @SerializedName("site_user_name")
    @Expose
    var siteUserName: String? = MyPreference.getAppPrefString(MyPreference.KEY_USER_NAME)

    @SerializedName("site_user_original_name")
    @Expose
    var siteUserOriginalName: String? = MyPreference.getAppPrefString(MyPreference.KEY_USER_NAME)

    @SerializedName("provider_name")
    @Expose
    var providerName: String? = null

    @SerializedName("menu_trigger_for")
    @Expose
    var menuTriggerFor: String? = null

    @SerializedName("pending_order_id")
    @Expose
    var pendingOrderId: String? = null

    @SerializedName("client_order_id")
    @Expose
    var clientOrderId: String? = null

    @SerializedName("pending_order_status")
    @Expose
    var pendingOrderStatus: String? = null

    @SerializedName("client_restaurant_id")
    @Expose
    var clientRestaurantId: String? = null

    /**
     * Each entry is serialized as an object with item_id, item_in_stock and parent_item_id.
     */
    @SerializedName("items")
    @Expose
    var markOutOfStockItems: List<MarkOutOfStockItem>? = null

    /**
     * Defaults to "2", unlike the "1" in GenericOrderMarkOutOfStockReq, so a caller that needs the
     * other value must set it.
     */
    @SerializedName("reject_order")
    @Expose
    var rejectOrder : String = "2"

    @SerializedName("pos_request_flag")
    @Expose
    var posRequestFlag : String = "2"

    @SerializedName("all_tp_outoff_stock")
    @Expose
    var allTpOutoffStock : String? = null

    @SerializedName("customer_edit_allow")
    @Expose
    var customerEditAllow : String? = null
}
