/*
 * Forwards each click in the reject reason dialog to HomeActivity.rejectReasonClick. It passes the
 * clicked view along with the order, row, dialog, reason box and shared selected-reason reference,
 * so that method sees the reason as it stands at click time.
 */
package com.mitario.module.home

import android.app.Dialog
import android.view.View
import android.widget.EditText
import com.mitario.module.home.pojo.OrderInfo
import kotlin.jvm.internal.Ref

/**
 * Click listener for the reject reason dialog.
 */
class RejectDialogClickListener(
    private val orderInfo: OrderInfo,
    private val defaultSelectedReason: Ref.ObjectRef<String>,
    private val activity: HomeActivity,
    private val position: Int,
    private val dialog: Dialog,
    private val extReason: EditText
) : View.OnClickListener {
    override fun onClick(v: View?) {
        HomeActivity.rejectReasonClick(
            orderInfo,
            defaultSelectedReason,
            activity,
            position,
            dialog,
            extReason,
            v
        )
    }
}
