package com.mitario.myutils.printer

/**
 * One item line of a printed bill table.
 */
class PojoPrintItemRow {
    var itemName: String? = null
    var qty: String? = null
    var amount: String? = null
}
