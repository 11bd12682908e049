/*
 * Passes a successful out-of-stock dialog result on to the activity's masked-number step,
 * forwarding the request and edit-allowed flag unchanged with a null second argument.
 */
package com.mitario.module.home

import com.mitario.module.home.markoutofstock.MarkOutOfStockDialog
import com.mitario.module.home.markoutofstock.pojo.FetchMaskedNumberReq

/**
 * Listener for mark-out-of-stock dialog responses.
 */
class MarkOutOfStockListener(
    private val activity: HomeActivity
) : MarkOutOfStockDialog.IDialogListener {
    override fun onSuccess(
        fetchMaskedNumberReq: FetchMaskedNumberReq,
        oosCustomerEditAllow: String?
    ) {
        activity.fetchMaskedNumberDialog(fetchMaskedNumberReq, null, oosCustomerEditAllow)
    }
}
