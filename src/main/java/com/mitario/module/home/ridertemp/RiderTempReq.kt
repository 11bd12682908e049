/*
 * Request body for the rider temperature and mask call; Gson writes each @Expose field under its
 * @SerializedName key.
 */
package com.mitario.module.home.ridertemp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitario.myutils.MyPreference

class RiderTempReq {
    @SerializedName("api_flag")
    @Expose
    var apiFlag: Int? = null

    @SerializedName("sync_code")
    @Expose
    var syncCode: String = MyPreference.getAppPrefString(MyPreference.KEY_SYNC_CODE)

    @SerializedName("client_order_id")
    @Expose
    var clientOrderId: String? = null

    @SerializedName("outlet_id")
    @Expose
    var outletId: String? = null
    @SerializedName("is_mask")
    @Expose
    var isMask: Int? = null

    @SerializedName("unique_rider_number")
    @Expose
    var uniqueRiderNumber:String?=null

    @SerializedName("rbt")
    @Expose
    var rbt: String? = null

    /**
     * Filled with "1" or "2" by the dialog's radio group.
     */
    @SerializedName("unique_temperature_measured")
    @Expose
    var uniqueTemperatureMeasured:String?=null
}
