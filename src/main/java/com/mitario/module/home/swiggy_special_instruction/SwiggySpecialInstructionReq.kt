/*
 * Request body for accepting or rejecting an order's special instruction, serialized by Gson. The
 * dialog fills orderId, action and user_id, while from keeps its default.
 */
package com.mitario.module.home.swiggy_special_instruction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitario.myutils.GlobalConstants

class SwiggySpecialInstructionReq {
    /**
     * action : 1 (accept) / 2 (reject)
     */

    @SerializedName("order_id")
    @Expose
    var orderId: String? = null

    @SerializedName("action")
    @Expose
    var action: String? = null

    @SerializedName("from")
    @Expose
    var from: String = "1"

    @SerializedName("user_id")
    @Expose
    var user_id: String = GlobalConstants.SWIGGY_USERID
}
