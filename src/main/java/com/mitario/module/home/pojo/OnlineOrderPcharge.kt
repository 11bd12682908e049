/*
 * Wraps the list of extra taxes. Both the list and its entries may be null.
 */
package com.mitario.module.home.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class  OnlineOrderPcharge{

    @Expose
    @SerializedName("taxes")
    var taxes: List<OnlineOrderExtraTax?>? = null

}
