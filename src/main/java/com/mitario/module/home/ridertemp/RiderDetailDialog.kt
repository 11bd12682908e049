/*
 * Collects rider phone, body temperature, a high-temperature answer and mask status for one order
 * and sends them through ApiCall.zomatoRiderTempMask. apiFlag picks the mode: 1 hides phone and
 * temperature and requires a mask answer, 2 requires a phone number, and 3 requires both. onCreate
 * parses the order JSON once to prefill the rider phone and take the outlet id, then wires the
 * listeners. On submit, the click handler validates the fields, builds a RiderTempReq and observes
 * the result with the host activity as lifecycle owner. It closes the dialog when the server's
 * error strings are empty and otherwise shows their messages in a common dialog.
 */
package com.mitario.module.home.ridertemp

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner

import com.mitario.R
import com.mitario.module.home.HomeActivity
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfoConverter
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.MyUtils
import com.mitario.network.ApiCall
import com.mitario.rvutils.CustomSpinnerAdapter

/**
 * The activity serves as dialog context, as lifecycle owner for the API result and as host for the
 * error dialog.
 */
class RiderDetailDialog(
    private val cntx: HomeActivity,
    private val orderInfo: OrderInfo,
    private val apiFlag: Int
) :
    Dialog(cntx) {
    /**
     * Set once in onCreate; if parsing yields null, no phone is prefilled and outletId is sent as
     * null.
     */
    private var orderInnerInfo: OrderInnerInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window feature must be requested before setContentView or the call fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background leaves only the layout's own drawing visible instead of
        // the default dialog frame.
        window?.setBackgroundDrawable(
            ColorDrawable(
                android.graphics.Color.TRANSPARENT
            )
        )
        setContentView(R.layout.dialog_rider_info)
        findViewById<EditText>(R.id.etZomatoOrderId).setText(orderInfo.clientOrderId)
        // Shown read-only; the request takes the id from orderInfo, not from this field.
        findViewById<EditText>(R.id.etZomatoOrderId).isEnabled = false

        orderInnerInfo = OrderInnerInfoConverter().toOrderInfo(
            orderInfo.orderJson
        )
        orderInnerInfo?.riderInfo?.riderPhoneNumber?.let {
            findViewById<EditText>(R.id.etRiderPhone).setText(it)
        }
        // Mask-only mode, so the phone and temperature inputs and the high-temperature question
        // are hidden.
        if (apiFlag == 1) {
            findViewById<LinearLayout>(R.id.llRiderPhone).visibility = View.GONE
            findViewById<EditText>(R.id.etRiderPhone).visibility = View.GONE
            findViewById<TextView>(R.id.tvBodyTemp).visibility = View.GONE
            findViewById<EditText>(R.id.etBodyTemperature).visibility = View.GONE
            findViewById<TextView>(R.id.txtHighTemp).visibility = View.GONE
            findViewById<RadioGroup>(R.id.rgHighTemp).visibility = View.GONE
        }

        // The mask notice appears only in the modes that validate the mask answer.
        if (apiFlag == 1 || apiFlag == 3) findViewById<TextView>(R.id.tvMaskRequired).visibility =
            View.VISIBLE
        else findViewById<TextView>(R.id.tvMaskRequired).visibility = View.GONE

        val strYesNo: Array<String> = context.resources.getStringArray(R.array.mask_wearing)
        val adapter = CustomSpinnerAdapter(context, true, strYesNo)
        findViewById<AppCompatSpinner>(R.id.sprMask).adapter = adapter
        // Position 0 counts as no answer: submit rejects it in modes 1 and 3, and only position 1
        // maps to isMask 1.
        findViewById<AppCompatSpinner>(R.id.sprMask).setSelection(0)

        findViewById<Button>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }

        findViewById<EditText>(R.id.etRiderPhone).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The live error appears only in modes 2 and 3, matching the check on submit.
                if (s.isNullOrEmpty() && (apiFlag == 2 || apiFlag == 3)) {
                    findViewById<EditText>(R.id.etRiderPhone).error = "Please enter rider phone no."
                } else findViewById<EditText>(R.id.etRiderPhone).error = null
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })


        findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            CommonMethods.preventTwoClick(it)
            val request = RiderTempReq()
            request.apiFlag = apiFlag
            request.clientOrderId = orderInfo.clientOrderId
            request.outletId = orderInnerInfo?.restaurant?.restID
            // Trimmed, so a phone made only of spaces counts as empty.
            val phone = findViewById<EditText>(R.id.etRiderPhone).text.toString().trim()
            if (phone.isEmpty() && (apiFlag == 2 || apiFlag == 3)) {
                findViewById<EditText>(R.id.etRiderPhone).error = "Please enter rider phone no."
                // Returning here sends nothing, and the mask check is not reached until a phone is
                // entered.
                return@setOnClickListener
            } else findViewById<EditText>(R.id.etRiderPhone).error = null

            if (findViewById<AppCompatSpinner>(R.id.sprMask).selectedItemPosition == 0 && (apiFlag == 1 || apiFlag == 3)) {
                findViewById<TextView>(R.id.txtMaskError).text = context.getString(R.string.mask_error)
                findViewById<TextView>(R.id.txtMaskError).visibility = View.VISIBLE
                return@setOnClickListener
            } else findViewById<TextView>(R.id.txtMaskError).visibility = View.GONE

            // Example: position 1 gives 1, position 2 gives 0, and in mode 2 an untouched spinner
            // at 0 also gives 0.
            request.isMask =
                if (findViewById<AppCompatSpinner>(R.id.sprMask).selectedItemPosition == 1) 1 else 0
            request.uniqueRiderNumber =
                findViewById<EditText>(R.id.etRiderPhone).text.toString().trim()
            request.rbt = findViewById<EditText>(R.id.etBodyTemperature).text.toString().trim()
            // "1" only when the Yes button is checked; "2" for any other state, including none
            // checked.
            request.uniqueTemperatureMeasured =
                if (findViewById<RadioGroup>(R.id.rgHighTemp).checkedRadioButtonId == R.id.rbHighTempYes)
                    "1" else "2"

            // The safe call skips observing when the call returns null, and the observer is tied
            // to the activity's lifecycle rather than the dialog's.
            ApiCall.getInstance().zomatoRiderTempMask(request)?.observe(cntx) {
                if (apiFlag == 3) {
                    // Success is judged by equality with "", so a null error field counts as a
                    // failure and keeps the dialog open.
                    if (it.tempError == "" && it.maskError == "") dismiss() else showErrorDialog(
                            it.tempMessage ?: "",
                            it.maskMessage ?: ""
                    )
                } else if (apiFlag == 1) {
                    if (it.maskError == "") dismiss() else showErrorDialog(
                            "",
                            it.maskMessage ?: ""
                    )
                } else if (apiFlag == 2) {
                    if (it.tempError == "") dismiss() else showErrorDialog(it.tempMessage ?: "", "")
                }
            }
        }
    }

    /**
     * Builds a two-line message, temperature first and mask second; trimIndent strips the shared
     * indentation, and an empty argument leaves its line empty.
     */
    private fun showErrorDialog(tempError: String, maskError: String) {
        MyUtils.showCommonDialog(
            cntx, "Error",
            """
                $tempError
                $maskError
            """.trimIndent(), "OK"
        )
    }
}
