package com.mitario.module.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitario.module.home.pojo.OrderInfo

class GetMitaRioResponse {
    @SerializedName("OrderInfo")
    @Expose
    var orderInfo: MutableList<OrderInfo>? = null

    @SerializedName("current_page")
    @Expose
    var currentPage: Int? = null

    @SerializedName("next_page")
    @Expose
    var nextPage: Int? = null
}
