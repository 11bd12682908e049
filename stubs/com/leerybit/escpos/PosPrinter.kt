// Stands in for PosPrinter of com.leerybit:escpos (not served by any registry): a printer of a given line width.
package com.leerybit.escpos

open class PosPrinter(private val charsOnLine: Int) {
    open fun getCharsOnLine(): Int = charsOnLine
}
