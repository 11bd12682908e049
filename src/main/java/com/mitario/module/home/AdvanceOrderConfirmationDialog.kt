/*
 * Shows a modal confirmation for an advance order, titled with the order's client order id and,
 * when the stored order JSON converts, its notes rendered as HTML. Accept dismisses the dialog and
 * then calls the listener's onAcceptClick; close and cancel only dismiss, so the listener hears
 * nothing of a decline.
 */
package com.mitario.module.home

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.mitario.R
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfoConverter
import com.mitario.myutils.CommonMethods

class AdvanceOrderConfirmationDialog(context: Context, var orderInfo: OrderInfo,var listener:AdvanceOrderConfirmationDialogClickListener) : Dialog(context) {
    interface AdvanceOrderConfirmationDialogClickListener
    {
        fun onAcceptClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, since Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_advance_order_confirmation)

        findViewById<TextView>(R.id.txtAdvanceOrder).text =
            "Zomato (Advance Order) - ${orderInfo.clientOrderId}"

        // If conversion yields null or no order, the note view keeps whatever its layout holds; an
        // empty description sets it to an empty string.
        OrderInnerInfoConverter().toOrderInfo(orderInfo.orderJson)?.order?.let { order ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // API 24 and up needs the flags overload; older devices use the single-argument
                // form.
                findViewById<TextView>(R.id.txtOrderNote).text = Html.fromHtml(
                    if (order.description.isNullOrEmpty()) "" else ("Notes: ${order.description}"),
                    Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                findViewById<TextView>(R.id.txtOrderNote).text = Html.fromHtml(
                    if (order.description.isNullOrEmpty()) "" else ("Notes: ${order.description}")
                )
            }
        }

        findViewById<Button>(R.id.btnAccept).setOnClickListener {
            CommonMethods.preventTwoClick(it)

            dismiss()
            // Runs only after the dialog is dismissed.
            listener.onAcceptClick()

        }

        findViewById<AppCompatImageView>(R.id.btnClose).setOnClickListener {

            dismiss()
        }

        findViewById<Button>(R.id.btnCancel).setOnClickListener {

            dismiss()
        }
    }
}
