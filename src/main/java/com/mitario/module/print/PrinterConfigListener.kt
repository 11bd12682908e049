/*
 * Callbacks that a printer row raises when it is tapped to remove or edit.
 */
package com.mitario.module.print

interface PrinterConfigListener {
    fun onDeleteListener()
    fun onEditListener()
}
