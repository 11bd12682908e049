/*
 * Shows a transparent, untitled dialog that asks the network layer for an order's contact number
 * and shows the outcome. onCreate sets the layout and title, starts the request, and disables the
 * cancel button until the observed response arrives. The request carries the order's client id, a
 * constant user id and a restaurant id parsed from the order JSON. The registered listener gets a
 * number only when the status is "success" and the number is non-empty, so it must be set before
 * that response arrives.
 */
package com.mitario.module.home.zomato_phone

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

class ZomatoPhoneDialog constructor(val cntx: HomeActivity, private val orderInfo: OrderInfo) :
    Dialog(cntx) {

    /**
     * Optional; when null, a found number is still shown in the dialog but passed to no one.
     */
    private var iDialogListener: IDialogListener? = null

    fun setIDialogListener(iDialogListener: IDialogListener) {
        this.iDialogListener = iDialogListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_zomato_phone)

        findViewById<TextView>(R.id.dialogZomatoContactTitle).text =
            "Order No. (" + orderInfo.clientOrderId + ")"

        callZomatoApi()

        // The observer in callZomatoApi re-enables this button, so it cannot dismiss the dialog
        // while the lookup is pending.
        findViewById<Button>(R.id.btnZomatoPhoneCancel).isEnabled = false
        findViewById<Button>(R.id.btnZomatoPhoneCancel).setOnClickListener { dismiss() }


    }

    private fun callZomatoApi() {
        val req = ZomatoGetPhoneReq()

        val orderInnerInfoConverter =
            OrderInnerInfoConverter()

        val orderInnerInfo = orderInnerInfoConverter.toOrderInfo(orderInfo.orderJson)

        req.orderId = orderInfo.clientOrderId
        req.user_id = GlobalConstants.ZOMATO_USERID
        req.client_restaurant_id =
            orderInnerInfo?.restaurant?.restID ?: ""

        // Bound to the activity's lifecycle rather than the dialog's, so the callback can still
        // run after the dialog is dismissed while the activity is alive.
        ApiCall.getInstance()
            .zomatoContactNumber(req).observe(cntx, {

                val btnZomatoPhoneCancel = findViewById<Button>(R.id.btnZomatoPhoneCancel)
                btnZomatoPhoneCancel.isEnabled = true

                // Stays empty when the status is "success" but no phone data came back, and then
                // the message view keeps its current text.
                var msg = ""
                if (it != null) {
                    if (it.status == "success") {
                        val zomatoPhoneData = it.zomatoPhoneData
                        if (zomatoPhoneData != null) {
                            if (zomatoPhoneData.contactNumber.isNullOrEmpty()) {
                                msg = zomatoPhoneData.message ?: ""

                            } else {
                                // The listener is told before the dialog text changes, and the !!
                                // relies on the non-empty check above.
                                iDialogListener?.onSuccess(
                                    orderInfo,
                                    zomatoPhoneData.contactNumber!!
                                )

                                msg = "Contact Number: " + zomatoPhoneData.contactNumber!!

                            }

                        }

                    } else {
                        msg = it.message ?: ""
                    }

                    if (msg.isNotEmpty()) {
                        findViewById<TextView>(R.id.tvZomatoPhoneMessage).text = msg

                    }

                }

            })
    }

    interface IDialogListener {
        fun onSuccess(orderInfo: OrderInfo, contactNumber: String)
    }
}
