/*
 * Holds the tax entries parsed from a "d_charge" JSON object; the list and each entry may be null.
 */
package com.mitario.module.home.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OnlineOrderDcharge {
    @SerializedName("taxes")
    @Expose
    var taxes: MutableList<OnlineOrderExtraTax?>? = null
}
