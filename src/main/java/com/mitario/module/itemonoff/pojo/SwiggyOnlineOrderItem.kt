/*
 * Gson-mapped lists of item strings to enable and to disable; both default to empty, so a missing
 * key gives an empty list, not null.
 */
package com.mitario.module.itemonoff.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SwiggyOnlineOrderItem  {
    @SerializedName("enable_item_arary")
    @Expose
    var enableItemArary: List<String>? = ArrayList()

    @SerializedName("disable_item_arary")
    @Expose
    var disableItemArary: List<String>? = ArrayList()
}
