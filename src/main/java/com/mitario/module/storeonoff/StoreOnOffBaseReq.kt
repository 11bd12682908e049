/*
 * A Gson request envelope that wraps RequestData with a sync code, biller names and a client
 * restaurant id; all fields stay null until set.
 */
package com.mitario.module.storeonoff

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StoreOnOffBaseReq {
    @Expose
    @SerializedName("sync_code")
    var syncCode: String? = null

    @Expose
    @SerializedName("biller_name")
    var billerName: String? = null

    @Expose
    @SerializedName("biller_user_name")
    var billerUserName: String? = null

    /**
     * The Kotlin name differs from its JSON key, and only the annotation decides the key.
     */
    @Expose
    @SerializedName("petpoojaapp_client_res_id")
    var clientRestId: String? = null

    @Expose
    @SerializedName("request_data")
    var requestData: RequestData? = null
}
