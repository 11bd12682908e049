/*
 * One Gson-serialized params entry: the caller sets outlet and reference ids, while ref_type, type
 * and from_where start at fixed strings.
 */
package com.mitario.module.home.zomato_phone

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ZomatoParams {
    @SerializedName("outlet_id")
    @Expose
    var outlet_id: String? = null

    @SerializedName("ref_id")
    @Expose
    var ref_id: String? = null

    @SerializedName("ref_type")
    @Expose
    var ref_type = "ORDER"

    @SerializedName("type")
    @Expose
    var type = "SUPPORT_CONCIERGE"

    @SerializedName("from_where")
    @Expose
    var from_where = "3"


}
