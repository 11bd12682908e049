/*
 * Dialog that guides the user in contacting a customer about out-of-stock items. When customer
 * edit is allowed, it takes the number and PIN from the given customer info. If that info is
 * absent, it asks the server for a masked number and fills the PIN note from the reply. Tapping
 * the phone title opens the dialer with whatever number has been stored by then. For any other
 * edit flag it shows only the cancellation notice and makes no call.
 */
package com.mitario.module.home.markoutofstock

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window

import androidx.lifecycle.Observer

import com.mitario.R
import com.mitario.module.home.HomeActivity
import com.mitario.module.home.markoutofstock.pojo.FetchMaskedNumberReq
import com.mitario.module.home.pojo.orderdetail.OOSCustomerInfo
import com.mitario.myutils.MyUtils
import com.mitario.network.ApiCall

import kotlinx.android.synthetic.main.dialog_mark_out_stock_pin.*

class FetchMaskedNumberDialog(
    val cntx: HomeActivity,
    private val fetchMaskedNumberReq: FetchMaskedNumberReq?,
    private val oosCustomerInfo: OOSCustomerInfo?,
    private val oosCustomerEditAllow: String?
) : Dialog(cntx) {
    // Stays null until the customer info or the API reply supplies a number, and taps on the phone
    // title do nothing while it is null.
    private var phoneNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = this.window
        // A transparent window background leaves only the layout's own background visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_mark_out_stock_pin)

        // The synthetic view references used by the flow resolve only after setContentView, so
        // this call must come after it.
        setCustomerEditAllowedBasedFlow(oosCustomerEditAllow)

        btnMarkOutStockPinClose.setOnClickListener {
            dismiss()
        }
    }

    // With customer edit allowed ("1") shows the call steps and the masked number/PIN,
    // otherwise only the cancellation notice.
    private fun setCustomerEditAllowedBasedFlow(oosCustomerEditAllow: String?) {
        if (oosCustomerEditAllow == "1") {
            groupWhatToDoNext.visibility = View.VISIBLE
            groupWhenSpeakingWithCustomer.visibility = View.VISIBLE
            groupCall.visibility = View.VISIBLE
            groupCancelNotification.visibility = View.GONE

            txtMarkOutStockPinCustomerPhoneTitle.setOnClickListener {
                if (phoneNumber != null) {
                    try {
                        // The dial action opens the dialer with the number filled in but does not
                        // place the call; the catch covers a device with no app to handle it.
                        val intent = Intent("android.intent.action.DIAL")
                        intent.data = Uri.parse("tel:" + phoneNumber)
                        cntx.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Customer info passed in takes priority, so no network request is made in that case.
            if (oosCustomerInfo != null) {
                txtMarkOutStockPinNote.visibility = View.VISIBLE
                txtMarkOutStockPinNote.text = cntx.getString(
                    R.string.use_pin_if_asked_during_the_call,
                    oosCustomerInfo.pin
                )
                phoneNumber = oosCustomerInfo.number
            } else {
                // When both the request and the customer info are null, nothing is fetched and the
                // phone number stays null.
                fetchMaskedNumberReq?.let {
                    // The LiveData is observed with the activity as lifecycle owner, so replies
                    // arrive only while the activity is active.
                    ApiCall.getInstance().fetchMaskedNumber(it).observe(cntx, Observer { res ->
                        if (res != null) {
                            // A null or empty error means success; a success reply without
                            // maskNumberData changes nothing on screen.
                            if (res.error.isNullOrEmpty()) {
                                val maskNumberData = res.maskNumberData
                                if (maskNumberData != null) {
                                    txtMarkOutStockPinNote.visibility = View.VISIBLE
                                    txtMarkOutStockPinNote.text = cntx.getString(
                                        R.string.use_pin_if_asked_during_the_call,
                                        maskNumberData.pin
                                    )
                                    phoneNumber = maskNumberData.number
                                }
                            } else {
                                // The error is non-empty in this branch, so the non-null assertion
                                // holds.
                                MyUtils.showCommonDialog(cntx, "Error", res.error!!, "OK")
                            }
                        }
                    })
                }
            }
        } else {
            groupWhatToDoNext.visibility = View.GONE
            groupWhenSpeakingWithCustomer.visibility = View.GONE
            groupCall.visibility = View.GONE
            groupCancelNotification.visibility = View.VISIBLE
        }
    }
}
