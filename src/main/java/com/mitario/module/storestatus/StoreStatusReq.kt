/*
 * Wraps a Data id under the JSON key data; it stays null until assigned.
 */
package com.mitario.module.storestatus

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StoreStatusReq {
    @Expose
    @SerializedName("data")
    var data: Data? = null
}
