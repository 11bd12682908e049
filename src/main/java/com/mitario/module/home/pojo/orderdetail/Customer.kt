/*
 * Customer details parsed by Gson. Latitude and longitude arrive as strings, so callers must parse
 * them before any numeric use; the JSON key cust_uid maps to custUid.
 */
package com.mitario.module.home.pojo.orderdetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Customer {
    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("phone")
    @Expose
    var phone: String? = null

    @SerializedName("address")
    @Expose
    var address: String? = null

    @SerializedName("latitude")
    @Expose
    var latitude: String? = null

    @SerializedName("longitude")
    @Expose
    var longitude: String? = null

    @SerializedName("cust_uid")
    @Expose
    var custUid: String? = null
}
