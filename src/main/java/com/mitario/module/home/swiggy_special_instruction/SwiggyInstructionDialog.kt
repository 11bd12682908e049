/*
 * Shows an order's special-instruction text and lets the user accept or reject it. onCreate parses
 * the order JSON and renders its description as HTML. The parsed siAct value decides whether the
 * accept/reject buttons or a read-only status line is shown. A button press calls
 * acceptRejectSwiggyInstruction with ACCEPT or REJECT. On success the listener gets the order and
 * the chosen code and the dialog closes; otherwise the server message replaces the instruction
 * text and the buttons are hidden.
 */
package com.mitario.module.home.swiggy_special_instruction

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.mitario.R
import com.mitario.module.home.HomeActivity
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfoConverter
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.GlobalConstants
import com.mitario.network.ApiCall

class SwiggyInstructionDialog(
    val cntx: HomeActivity,
    private val orderInfo: OrderInfo,
) : Dialog(cntx) {

    interface IDialogListener {
        fun onSuccess(orderInfo: OrderInfo, acceptRejectStatus: String)
    }

    private var iDialogListener: IDialogListener? = null
    /**
     * Action codes sent in the request's action field: "1" accepts and "2" rejects. "1" is also
     * the siAct value that the status line reads as Accepted.
     */
    val ACCEPT = "1"
    val REJECT = "2"

    fun setIDialogListener(iDialogListener: IDialogListener) {
        this.iDialogListener = iDialogListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_swiggy_instruction)
        val converter = OrderInnerInfoConverter()
        val order = converter.toOrderInfo(orderInfo.orderJson)
        // The Html.fromHtml overload that takes flags exists from API 24 (N), so older devices use
        // the single-argument form. A null description renders as empty text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            findViewById<TextView>(R.id.tvSwiggyInstruction).text =
                Html.fromHtml(order?.order?.description ?: "", Html.FROM_HTML_MODE_COMPACT)
        } else {
            findViewById<TextView>(R.id.tvSwiggyInstruction).text =
                Html.fromHtml(order?.order?.description ?: "")
        }

        findViewById<TextView>(R.id.dialogSwiggyContactTitle).text =
            "Order No. (${orderInfo.clientOrderId})"
        // A null, empty or "0" siAct means no decision has been made yet, so the buttons are
        // shown. Any other value hides them; "1" reads as Accepted and every other value, for
        // example "2", reads as Rejected.
        if (order?.siAct.isNullOrEmpty().not() && order?.siAct != "0") {
            findViewById<Button>(R.id.btnSwiggyInstructionAccept).visibility = View.GONE
            findViewById<Button>(R.id.btnSwiggyInstructionReject).visibility = View.GONE
            findViewById<View>(R.id.view2).visibility = View.GONE
            findViewById<TextView>(R.id.tvSwiggyInstructionStatus).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvSwiggyInstructionStatus).text =
                "Special Instruction Status : ${if(order?.siAct=="1") "Accepted" else "Rejected"}"
        }else{
            findViewById<Button>(R.id.btnSwiggyInstructionAccept).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnSwiggyInstructionReject).visibility = View.VISIBLE
            findViewById<View>(R.id.view2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvSwiggyInstructionStatus).visibility = View.GONE
        }

        findViewById<AppCompatImageView>(R.id.imgClose).setOnClickListener {
            dismiss()
        }

        findViewById<Button>(R.id.btnSwiggyInstructionAccept).setOnClickListener {
            CommonMethods.preventTwoClick(it)
            acceptRejectSwiggyInstruction(ACCEPT)
        }

        findViewById<Button>(R.id.btnSwiggyInstructionReject).setOnClickListener {
            CommonMethods.preventTwoClick(it)
            acceptRejectSwiggyInstruction(REJECT)
        }
    }

    private fun acceptRejectSwiggyInstruction(acceptReject: String) {
        val req = SwiggySpecialInstructionReq()
        req.orderId = orderInfo.clientOrderId
        req.action = acceptReject
        req.user_id = orderInfo.userId ?: GlobalConstants.SWIGGY_USERID
        ApiCall.instance.swiggySpecialInstruction(req).observe(cntx) { res ->
            if (res != null) {
                // Here success means status "0" with non-null data. Status "0" with null data does
                // nothing and leaves the dialog open. Any other status shows res.message in the
                // instruction view and hides both buttons and view2, so the dialog offers no
                // retry.
                if (res.status == "0") {
                    if (res.data != null) {
                        iDialogListener?.onSuccess(orderInfo, acceptReject)
                        dismiss()
                    }
                } else {
                    findViewById<TextView>(R.id.tvSwiggyInstruction).text = res.message?:""
                    findViewById<Button>(R.id.btnSwiggyInstructionAccept).visibility = View.GONE
                    findViewById<Button>(R.id.btnSwiggyInstructionReject).visibility = View.GONE
                    findViewById<View>(R.id.view2).visibility = View.GONE
                }
            }
        }
    }
}
