/*
 * Callbacks BaseActivity forwards after a printer connection succeeds or fails.
 */
package com.mitario.module.home

interface BaseActivityListener {
    fun onPrinterConnected();
    fun onPrinterUnableConnect();

}
