/*
 * Gson model of the rider on an order: name, phone, status, a bag otp with its label, a nested
 * RInfo, a list of AdvanceRiderPojo entries and some short-keyed string fields.
 */
package com.mitario.module.home.pojo.orderdetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RiderInfo {
    @SerializedName("rider_name")
    @Expose
    var riderName: String? = null

    /**
     * No wire key maps here, so riderId is only set in app code.
     */
    var riderId: String? = null

    @SerializedName("rinfo")
    @Expose
    var rinfo: RInfo? = null

    @SerializedName("rider_phone_number")
    @Expose
    var riderPhoneNumber: String? = null

    @SerializedName("rider_status")
    @Expose
    var riderStatus: String? = null

    /**
     * Reads bag_otp, which is separate from rinfo.otp.
     */
    @SerializedName("bag_otp")
    @Expose
    var otp: String? = null

    @SerializedName("bag_otp_label")
    @Expose
    var otp_message: String? = null

    @SerializedName("a_r")
    @Expose
    var a_r: MutableList<AdvanceRiderPojo>? = null

    @SerializedName("w_n")
    @Expose
    var w_n: String? = null

    @SerializedName("w_ph")
    @Expose
    var w_ph: String? = null

    @SerializedName("w_s")
    @Expose
    var w_s: String? = null
}
