/*
 * One Gson entry pairing an order id and a user id with a mark_preparing value. All three are
 * nullable strings that default to null.
 */
package com.mitario.module.home.advance_order.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdatePendingOrder(
        @SerializedName("order_id")
        @Expose
        var order_id: String? = null,
        @SerializedName("user_id")
        @Expose
        var user_id: String? = null,
        @SerializedName("mark_preparing")
        @Expose
        var mark_preparing: String? = null
)
