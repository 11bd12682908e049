/*
 * Gson model of one line item in an order, with quantities and prices kept as the strings they
 * arrive as. Besides the wire fields it carries app-side state, an out-of-stock mark and two
 * instruction lists, that no key maps to. mapToItemOutOfStock copies its identifying fields into
 * an ItemOutOfStock.
 */
package com.mitario.module.home.pojo.orderdetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitario.module.home.zomato_instructions.model.InstructionDetails
import com.mitario.module.swiggy_reject_reason.model.ItemOutOfStock

class OrderItem {
    @SerializedName("is_item_found")
    @Expose
    var isItemFound: String? = null



    @SerializedName("id")
    @Expose
    var id: String? = null
    @SerializedName("quantity")
    @Expose
    var quantity: String? = null
    @SerializedName("is_treat_item")
    @Expose
    var isTreatItem: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("price")
    @Expose
    var price: String? = null

    @SerializedName("original_price")
    @Expose
    var originalPrice: String? = null

    @SerializedName("packing_charges")
    @Expose
    var packingCharges: String? = null

    @SerializedName("addons")
    @Expose
    var addons: String? = null

    /**
     * No wire key maps here, so the server never sets it and it starts false; the default Gson in
     * OrderInnerInfoConverter still stores it under its field name.
     */
    var isMarkOutOfStock: Boolean = false

    var instructionList: List<InstructionDetails>? = null         //for zomato
    var cakeInstructionList: List<InstructionDetails>? = null     //for zomato

    /**
     * id, name, price and quantity are passed by position, so their order must match
     * ItemOutOfStock's leading parameters; addons is passed by name.
     */
    fun mapToItemOutOfStock() = ItemOutOfStock(
        id,
        name,
        price,
        quantity,
        addons = addons
    )
}
