/*
 * Gson request body for a store status update, sent under the exact snake_case names given by
 * SerializedName. Fields left null are omitted under Gson's default settings, while the Int fields
 * are always written.
 */
package com.mitario.third_party_store_status

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StoreStatusUpdateReq {
	@SerializedName("check_outlet_status")
	@Expose
	var check_outlet_status: Int = 0

	@SerializedName("identifier")
	@Expose
	var identifier: String? = null

	@SerializedName("log")
	@Expose
	var log: String? = null

	@SerializedName("r_t_z")
	@Expose
	var r_t_z: String? = null

	@SerializedName("store_on_off")
	@Expose
	var store_on_off: Int = 0

	@SerializedName("client_restaurant_id")
	@Expose
	var client_restaurant_id: String? = null

	@SerializedName("reason")
	@Expose
	var reason: String? = null

	@SerializedName("turn_on_time")
	@Expose
	var turn_on_time: String? = null

	@SerializedName("user_id")
	@Expose
	var user_id: String? = null

	/**
	 * Unlike the other Int fields, this one starts at 1, and from_where starts at "2". Both are
	 * sent with those values unless a caller overwrites them.
	 */
	@SerializedName("e_s_s")
	@Expose
	var e_s_s: Int = 1

	@SerializedName("from_where")
	@Expose
	var from_where: String? = "2"
}
