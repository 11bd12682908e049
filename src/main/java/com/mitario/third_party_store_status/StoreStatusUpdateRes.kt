/*
 * Gson response model for a store status update. The two vals are filled only by Gson's reflective
 * parsing and stay null when their keys are absent.
 */
package com.mitario.third_party_store_status

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StoreStatusUpdateRes {
	@SerializedName("error")
	@Expose
	var error: String? = null

	@SerializedName("error_message")
	@Expose
	val error_message: List<String>? = null

	@SerializedName("whatsapp_message")
	@Expose
	val whatsapp_message: String? = null
}
