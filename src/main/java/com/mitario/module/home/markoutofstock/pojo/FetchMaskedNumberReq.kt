/*
 * Gson request body for fetching a masked number for an order, holding order, provider and
 * restaurant identifiers. Each field is written under its SerializedName key, and Gson's default
 * settings leave out null fields. syncCode is read from stored preferences when the object is
 * constructed.
 */
package com.mitario.module.home.markoutofstock.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitario.myutils.MyPreference

class FetchMaskedNumberReq {

    @SerializedName("sync_code")
    @Expose
    var syncCode: String? = MyPreference.getAppPrefString(MyPreference.KEY_SYNC_CODE)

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

}
