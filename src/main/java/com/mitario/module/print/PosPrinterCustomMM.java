/*
 * Printer subclass that reports a per-line character count fixed by its constructor argument
 * instead of a built-in width.
 */
package com.mitario.module.print;

import com.leerybit.escpos.PosPrinter;

public class PosPrinterCustomMM extends PosPrinter {

    int maxChar;

    public PosPrinterCustomMM(int maxCHar) {
        super(maxCHar);
        maxChar = maxCHar;
    }

    @Override
    public int getCharsOnLine() {
        return maxChar;
    }
}
