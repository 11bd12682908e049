/*
 * Splits a receipt line of maxWidth characters into fixed columns for index, quantity and price,
 * plus three single-space gaps, and gives the item name whatever remains.
 */
package com.mitario.myutils.printer;

public class PrinterConfig {
     int maxWidth;
     public int indexLenght;
     public int spaceLenght;
     public int itemNameLenght;
     public int qtyLenght;
     public int priceLenght;

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getIndexLenght() {
        return indexLenght;
    }

    public int getSpaceLenght() {
        return spaceLenght;
    }

    public int getItemNameLenght() {
        return itemNameLenght;
    }

    public int getQtyLenght() {
        return qtyLenght;
    }

    public int getPriceLenght() {
        return priceLenght;
    }

    //max width of a line in characters
    public PrinterConfig(int maxWidth) {
        this.maxWidth = maxWidth;
        if (maxWidth == 32) {
            indexLenght = 2;
            spaceLenght = 1;
            qtyLenght = 3;
           priceLenght =6;
            // Both branches use the same widths, so the item name gets maxWidth - 14 characters,
            // which is 18 for a 32-character line.
            itemNameLenght = maxWidth - indexLenght - qtyLenght - priceLenght - spaceLenght * 3;
        } else {
            indexLenght = 2;
            spaceLenght = 1;
            qtyLenght = 3;
            priceLenght =6;
            itemNameLenght = maxWidth - indexLenght - qtyLenght - priceLenght - spaceLenght * 3;
        }


    }


}
