package com.mitario.module.itemonoff.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OnlineOrderItemStatus {
    @SerializedName("zomato")
    @Expose
    var zomato: Map<String, OnlineOrderItemInner>?= LinkedHashMap()

    @SerializedName("swiggy")
    @Expose
    var swiggy: Map<String, OnlineOrderItemInner>?= LinkedHashMap()
}
