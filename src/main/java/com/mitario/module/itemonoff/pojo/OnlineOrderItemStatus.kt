/*
 * Groups item statuses by platform, each a map from a string key to its OnlineOrderItemInner.
 */
package com.mitario.module.itemonoff.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OnlineOrderItemStatus {
    /**
     * Starts empty and stays so when the key is absent; the nullable type allows an explicit JSON
     * null.
     */
    @SerializedName("zomato")
    @Expose
    var zomato: MutableMap<String, OnlineOrderItemInner>?= LinkedHashMap()

    @SerializedName("swiggy")
    @Expose
    var swiggy: MutableMap<String, OnlineOrderItemInner>?= LinkedHashMap()
}
