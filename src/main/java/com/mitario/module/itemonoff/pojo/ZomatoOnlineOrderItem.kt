/*
 * One Gson-mapped item of a Zomato on/off request: item id and stock value.
 */
package com.mitario.module.itemonoff.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ZomatoOnlineOrderItem{
   
    @SerializedName("item_id")
    @Expose
    var itemId: String? = null

    @SerializedName("item_in_stock")
    @Expose
    var itemInStock: String? = null

    /**
     * Defaults to "0", kept when the JSON lacks parent_id or code never sets it.
     */
    @SerializedName("parent_id")
    @Expose
    var parentId: String? = "0"
}
