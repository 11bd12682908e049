/*
 * Gson-mapped reply of the e-bill check, with every field a nullable string.
 * SubscriptionExpiredActivity reads success and ebill_service as "1"/"0" flags.
 */
package com.mitario.module.home.check_e_bill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CheckEBillServiceRes {
    @SerializedName("success")
    @Expose
    var success: String? = null

    @SerializedName("ebill_service")
    @Expose
    var ebill_service: String? = null

    @SerializedName("ebill_expiry")
    @Expose
    var ebill_expiry: String? = null

    @SerializedName("day_diff")
    @Expose
    var day_diff: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

}
