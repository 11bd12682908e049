/*
 * Gson model of a reply carrying just a message and a status string.
 */
package com.mitario.module.home.advance_order.pojo

import com.google.gson.annotations.SerializedName

data class ARRes (

        @SerializedName("message") var message : String?,
        @SerializedName("status") var status : String?

)
