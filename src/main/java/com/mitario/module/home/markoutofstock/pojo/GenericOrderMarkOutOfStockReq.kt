/*
 * Gson request body that reports an order's out-of-stock items together with rejection fields. The
 * sync code and both user-name fields are read from preferences when the instance is constructed,
 * so values stored later do not reach it.
 */
package com.mitario.module.home.markoutofstock.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitario.myutils.MyPreference

class GenericOrderMarkOutOfStockReq {
    @SerializedName("sync_code")
    @Expose
    var syncCode: String? = MyPreference.getAppPrefString(MyPreference.KEY_SYNC_CODE)

    @SerializedName("site_user_name")
    @Expose
    var siteUserName: String? = MyPreference.getAppPrefString(MyPreference.KEY_USER_NAME)

    /**
     * Filled from the same preference key as siteUserName, so the two match unless one of them is
     * reassigned.
     */
    @SerializedName("site_user_original_name")
    @Expose
    var siteUserOriginalName: String? = MyPreference.getAppPrefString(MyPreference.KEY_USER_NAME)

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

    @SerializedName("items")
    @Expose
    var markOutOfStockItems: List<MarkOutOfStockItem>? = null

    /**
     * Defaults to "1", while MarkOutOfStockReq defaults the same key to "2". posRequestFlag
     * defaults to "2" in both classes.
     */
    @SerializedName("reject_order")
    @Expose
    var rejectOrder : String = "1"

    @SerializedName("pos_request_flag")
    @Expose
    var posRequestFlag : String = "2"

    @SerializedName("reject_order_reason")
    @Expose
    var rejectOrderReason : String? = null

    @SerializedName("all_tp_outoff_stock")
    @Expose
    var allTpOutoffStock : String? = null
}
