/*
 * Shows a dialog that either offers a tap-to-dial customer number with its PIN or only a cancel
 * notice, depending on whether editing is allowed. onCreate builds the layout, recolours titles
 * and the background, then calls setCustomerEditAllowedBasedFlow. In the allowed flow, the number
 * comes from oosCustomerInfo if it is present; otherwise it comes from an asynchronous
 * masked-contact API call. Either source writes phoneNumber, which the dial click reads later, so
 * a tap made before the API answers does nothing.
 */
package com.mitario.module.home.zomato_phone

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import com.mitario.R
import com.mitario.module.home.HomeActivity
import com.mitario.module.home.pojo.orderdetail.OOSCustomerInfo
import com.mitario.myutils.CommonMethods
import com.mitario.network.ApiCall

class FetchMaskedNumberDialogZomato(
    val cntx: HomeActivity,
    private val fetchMaskedNumberReq: MaskedContactDetailRequest?,
    private val oosCustomerInfo: OOSCustomerInfo?,
    private val oosCustomerEditAllow : String?
) : Dialog(cntx){


    /**
     * Stays null until a source supplies a number; the dial handler skips the dial while it is
     * null.
     */
    private var phoneNumber : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The layout must be set before any findViewById call below, or those lookups would fail.
        setContentView(R.layout.dialog_mark_out_stock_pin)
        // Runs before the recolouring, but it touches only group visibility, the click handler and
        // the note, so the order among these steps does not matter.
        setCustomerEditAllowedBasedFlow(oosCustomerEditAllow)
        findViewById<TextView>(R.id.txtWhatToDoNextTitle).setTextColor(ContextCompat.getColor(cntx,R.color.zomato_color))
        findViewById<TextView>(R.id.txtWhenSpeakingWithCustomerTitle).setTextColor(ContextCompat.getColor(cntx,R.color.zomato_color))
        findViewById<LinearLayout>(R.id.vMarkOutStockPinBG).backgroundTintList = ContextCompat.getColorStateList(cntx, R.color.zomato_color)
        findViewById<TextView>(R.id.txtWhatToDoNextTwo).text = cntx.getString(R.string.inform_customer_zomato)
        findViewById<TextView>(R.id.txtWhenSpeakingWithCustomerTwo).text = cntx.getString(R.string.don_t_worry_customer_busy_zomato)
        findViewById<AppCompatImageView>(R.id.btnMarkOutStockPinClose).setOnClickListener {
            dismiss()
        }

    }

    /**
     * Only the exact string "1" enables the call flow; null or any other value shows only the
     * cancel notification group.
     */
    private fun setCustomerEditAllowedBasedFlow(basedFlow: String?) {
        if (basedFlow=="1"){
            findViewById<Group>(R.id.groupWhatToDoNext).visibility=View.VISIBLE
            findViewById<Group>(R.id.groupWhenSpeakingWithCustomer).visibility=View.VISIBLE
            findViewById<Group>(R.id.groupCall).visibility=View.VISIBLE
            findViewById<Group>(R.id.groupCancelNotification).visibility=View.GONE

            // The dial intent only fills in the dialer with the number and does not place the
            // call; any exception from starting it is swallowed.
            findViewById<RelativeLayout>(R.id.txtMarkOutStockPinCustomerPhoneTitle).setOnClickListener {
                phoneNumber?.let {
                    try {
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse("tel:$phoneNumber")
                        cntx.startActivity(intent)
                    } catch (e: Exception) {
                    }
                }
            }
            // Local customer info takes precedence, so the API is called only when it is null and
            // a request object exists.
            if(oosCustomerInfo != null){
                findViewById<TextView>(R.id.txtMarkOutStockPinNote).visibility = View.VISIBLE
                findViewById<TextView>(R.id.txtMarkOutStockPinNote).text = cntx.getString(R.string.use_pin_if_asked_during_the_call,oosCustomerInfo.pin)
                phoneNumber = oosCustomerInfo.number
            }else if (fetchMaskedNumberReq != null) {
                // The observer is tied to the activity's lifecycle, so results stop arriving once
                // the activity is destroyed.
                ApiCall.getInstance().zomatoFetchMaskedContactNumberApi(fetchMaskedNumberReq)
                    .observe(cntx) { response ->
                        if (response?.maskedContactDetail != null) {
                            val maskedContactDetail = response.maskedContactDetail
                            findViewById<TextView>(R.id.txtMarkOutStockPinNote).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.txtMarkOutStockPinNote).text =
                                cntx.getString(R.string.use_pin_if_asked_during_the_call, maskedContactDetail?.pin ?: "")
                            phoneNumber = maskedContactDetail?.number
                        } else if (response?.message != null) {
                            // An error dialog appears only when there is no contact detail but
                            // there is a message; a null response is ignored.
                            response?.message?.let { CommonMethods.showCommonDialog(cntx,"Error", it,"OK") }
                        }
                    }
            }

        }else{
            // Hides all call-related groups and leaves phoneNumber unset, so no dial handler is
            // attached.
            findViewById<Group>(R.id.groupWhatToDoNext).visibility=View.GONE
            findViewById<Group>(R.id.groupWhenSpeakingWithCustomer).visibility=View.GONE
            findViewById<Group>(R.id.groupCall).visibility=View.GONE
            findViewById<Group>(R.id.groupCancelNotification).visibility=View.VISIBLE
        }
    }
}
