/*
 * Request body for the masked-contact lookup, which sends restaurant, order, request-type flag and
 * user ids under snake_case keys.
 */
package com.mitario.module.home.zomato_phone

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All four fields are non-null, so a caller must supply every value to build a request.
 */
data class MaskedContactDetailRequest(
    @SerializedName("client_restaurant_id")
    @Expose
    val clientRestaurantId: String,
    @SerializedName("order_id")
    @Expose
    val orderId: String,
    @SerializedName("request_type_flag")
    @Expose
    val requestTypeFlag: String,
    @SerializedName("user_id")
    @Expose
    val userId: String
)
