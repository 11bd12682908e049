/*
 * Gson model for one instruction entry; the annotated fields are filled from JSON keys, while the
 * item fields carry no mapping annotations.
 */
package com.mitario.module.home.zomato_instructions.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InstructionDetails {

    @SerializedName("id")
    @Expose
    var id: Long? = null

    @SerializedName("asset_url")
    @Expose
    val asset_url: String? = null

    @SerializedName("key")
    @Expose
    val key: String? = null

    @SerializedName("value")
    @Expose
    val value: String? = null

    @SerializedName("type")
    @Expose
    val type: String? = null

    /**
     * The JSON key "tags" is read into the property named tag, so the two names differ.
     */
    @SerializedName("tags")
    @Expose
    val tag: List<String>? = null


    @SerializedName("action")
    @Expose
    var action: Int? = null

    var itemId: String? = null
    var itemName: String? = null
    var itemQuantity: String? = null


}
