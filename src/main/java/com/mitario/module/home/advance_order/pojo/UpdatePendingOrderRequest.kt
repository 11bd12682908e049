/*
 * Wraps a list of UpdatePendingOrder entries under the update_pending_data key. The list is null
 * until set.
 */
package com.mitario.module.home.advance_order.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdatePendingOrderRequest {
    @SerializedName("update_pending_data")
    @Expose
    var updatePendingData: List<UpdatePendingOrder>? = null
}
