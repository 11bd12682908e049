/*
 * One entry in the items array of the out-of-stock requests, carrying an item id, its stock flag
 * and its parent item id.
 */
package com.mitario.module.home.markoutofstock.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MarkOutOfStockItem {
    @SerializedName("item_id")
    @Expose
    var itemId: String? = null

    @SerializedName("item_in_stock")
    @Expose
    var itemInStock: String? = null

    @SerializedName("parent_item_id")
    @Expose
    var parentItemId: String? = null
}
