/*
 * Request body with restID, username and password, each written under its SerializedName key;
 * Gson's default settings leave null fields out.
 */
package com.mitario.module.entersynccode

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginReq {
    @SerializedName("restID")
    @Expose
    var restID: String? = null

    @SerializedName("username")
    @Expose
    var username: String? = null

    @SerializedName("password")
    @Expose
    var password: String? = null
}
