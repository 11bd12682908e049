package com.mitario.myutils.printer;

/**
 * One item row of a printed bill: name, quantity and amount as text.
 */
public class PojoPrintItemRow {
    private final String itemName;
    private final String qty;
    private final String amount;

    public PojoPrintItemRow(String itemName, String qty, String amount) {
        this.itemName = itemName;
        this.qty = qty;
        this.amount = amount;
    }

    public String getItemName() {
        return itemName;
    }

    public String getQty() {
        return qty;
    }

    public String getAmount() {
        return amount;
    }
}
