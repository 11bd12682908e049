/*
 * Shows a dialog that fetches a contact number and PIN for one order and displays them. onCreate
 * sets the title from the order's client id and calls callSwiggyApi. That method builds a request
 * from the order and its parsed order JSON, then observes the network result with the host
 * activity as lifecycle owner. A non-empty number is passed to the listener from
 * setIDialogListener, so set it before the result arrives.
 */
package com.mitario.module.home.swiggy_phone

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.mitario.R
import com.mitario.module.home.HomeActivity
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfoConverter
import com.mitario.myutils.GlobalConstants
import com.mitario.network.ApiCall

class SwiggyPhoneDialog(
    val cntx: HomeActivity,
    private val orderInfo: OrderInfo,
) : Dialog(cntx, ) {

    /**
     * Callback for a successful lookup; it receives the original order and response data whose
     * number is non-empty.
     */
    interface IDialogListener{
        fun onSuccess(orderInfo: OrderInfo,swiggyPhoneResData:SwiggyPhoneRes.Data)
    }

    private var iDialogListener:IDialogListener?=null

    fun setIDialogListener(iDialogListener: IDialogListener) {
        this.iDialogListener = iDialogListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_swiggy_phone)

        findViewById<TextView>(R.id.dialogSwiggyContactTitle).text =
            "Order No. (${orderInfo.clientOrderId})"

        callSwiggyApi()

        // Disabled here and re-enabled by the observer on each emission, so this button only
        // closes the dialog once the request has answered.
        findViewById<Button>(R.id.btnSwiggyPhoneCancel).isEnabled = false
        findViewById<Button>(R.id.btnSwiggyPhoneCancel).setOnClickListener {
            dismiss()
        }
    }

    private fun callSwiggyApi() {
        val req = SwiggyPhoneReq()
       var converter = OrderInnerInfoConverter()
        val orderInfo1 = converter.toOrderInfo(orderInfo.orderJson)

        req.orderId = orderInfo.clientOrderId
        // If the order JSON parses to null or has no restaurant, an empty string is sent as the
        // restaurant id.
        req.client_restaurant_id =orderInfo1?.restaurant?.restID?:""
        req.user_id = orderInfo.userId ?: GlobalConstants.SWIGGY_USERID
        ApiCall.instance.swiggyContactNumber(req).observe(cntx) { res ->
            findViewById<Button>(R.id.btnSwiggyPhoneCancel).isEnabled = true
            if (res != null) {
                var message = ""
                // Only a status of exactly "success" reads the data; any other status shows the
                // server message instead. Example: "success" with number "X" and an empty pin
                // notifies the listener and shows "Contact Number: X", and the PIN view keeps its
                // layout text.
                if (res.status == "success") {
                    val data = res.data
                    if (data != null) {
                        if (data.number.isNullOrEmpty().not()) {
                            iDialogListener?.onSuccess(orderInfo,data)
                            message = "Contact Number: ${data.number}"
                        }
                        if (data.pin.isNullOrEmpty().not()) {
                            findViewById<TextView>(R.id.tvSwiggyPIN).text = "Pin : ${data.pin}"
                        }
                    }
                }else{
                    message = res.message ?: ""
                }

                // An empty message, such as a success with no number, leaves the message view's
                // existing text unchanged.
                if (message.isNotEmpty()) {
                    findViewById<TextView>(R.id.tvSwiggyPhoneMessage).text = message
                }
            }
        }
    }
}
