/*
 * Mutable model for one item's id, name, price, quantity and stock flags.
 */
package com.mitario.module.swiggy_reject_reason.model

data class ItemOutOfStock(
    var id: String?,
    var item: String?,
    var price: String?,
    var quantity: String? = "0",
    var markOutOfStock: Boolean = false,
    var availableIn: String? = "2",
    var addons: String? = null
) {
    /**
     * The getter builds "Dosa  x 2" from item "Dosa" and quantity "2"; the setter stores the whole
     * value into item.
     */
    var finalItemName: String
        get() = "$item  x $quantity"
        set(value) {
            item = value
        }
}
