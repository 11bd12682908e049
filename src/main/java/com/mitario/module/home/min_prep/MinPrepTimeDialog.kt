/*
 * Shows a dialog for changing one order's minimum preparation time in one-unit steps, then hands
 * the chosen value back through a listener. onCreate parses the order JSON into orderInnerInfo and
 * takes minPrepTime from it. For user ids other than the three platform constants, a missing or
 * non-positive value falls back to a stored preference. Bulk orders of those platforms get greyed,
 * disabled step buttons. The add and remove handlers read the displayed number, check it against a
 * bound that depends on userId, and either change the text or show a range error. Save parses the
 * text and reports it to the listener before dismissing.
 */
package com.mitario.module.home.min_prep

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import com.mitario.R
import com.mitario.module.home.HomeActivity
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfoConverter
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.MyPreference

@SuppressLint("SetTextI18n")
class MinPrepTimeDialog(
    val cntx: HomeActivity,
    private val orderInfo: OrderInfo,
) : Dialog(cntx) {

    /**
     * Optional receiver of the saved value; if it is never set, Save only dismisses the dialog.
     */
    private var iDialogListener: IDialogListener? = null
    fun setIDialogListener(iDialogListener: IDialogListener) {
        this.iDialogListener = iDialogListener
    }

    /**
     * Base value that every step bound and error message is measured from, fixed once in onCreate.
     * The step handlers dereference it with !!.
     */
    private var minPrepTime: Int? = null

    /**
     * Parsed once in onCreate and read again by the step handlers and setTimeError for the
     * increaseTime and decreaseTime limits.
     */
    private var orderInnerInfo: OrderInnerInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_min_prep_time)

        orderInnerInfo = OrderInnerInfoConverter().toOrderInfo(orderInfo.orderJson)

        findViewById<TextView>(R.id.txtMinPrepTimeOrderNo).text =
            "(${orderInfo.userName} - ${orderInfo.clientOrderId})"

        // A missing or non-numeric field gives null here, e.g. "abc" becomes null.
        minPrepTime = orderInnerInfo?.order?.minPrepTime?.toIntOrNull()

        // Only orders outside the three platform ids use the preference, and only when the JSON
        // value is absent, zero or negative; "0" in the JSON becomes the stored value, or 0 if
        // none is stored. For these orders minPrepTime is never null after this step.
        if (
            orderInfo.userId != GlobalConstants.SWIGGY_USERID &&
            orderInfo.userId != GlobalConstants.TOING_USERID &&
            orderInfo.userId != GlobalConstants.ZOMATO_USERID &&
            (minPrepTime ?: 0) <= 0
        ) {
            minPrepTime =
                MyPreference.getAppPrefInt(MyPreference.MINIMUM_PREP_TIME, 0)
        }

        // For these two ids, bulkOrder "2" locks the value: both step buttons are tinted grey and
        // disabled so it cannot be changed. The JSON is parsed again here, and any exception is
        // printed instead of aborting onCreate.
        if (orderInfo.userId == GlobalConstants.SWIGGY_USERID || orderInfo.userId == GlobalConstants.TOING_USERID) {
            try {
                val orderObject = OrderInnerInfoConverter().toOrderInfo(orderInfo.orderJson)
                if (orderObject?.bulkOrder == "2") {
                    // Update ImageView colors to grey
                    findViewById<AppCompatImageButton>(R.id.btnRemove)?.let { btn ->
                        btn.setColorFilter(
                            ContextCompat.getColor(context, R.color.disable_grey)
                        )
                    }
                    findViewById<AppCompatImageButton>(R.id.btnAdd)?.let { btn ->
                        btn.setColorFilter(
                            ContextCompat.getColor(context, R.color.disable_grey)
                        )
                    }

                    // Update TextView color to grey
                    findViewById<TextView>(R.id.etMinPrepTime)?.let { textView ->
                        textView.setTextColor(ContextCompat.getColor(context, R.color.disable_grey))
                    }
                    // Disable buttons
                    findViewById<AppCompatImageButton>(R.id.btnAdd).isEnabled = false
                    findViewById<AppCompatImageButton>(R.id.btnRemove).isEnabled = false
                    findViewById<AppCompatImageButton>(R.id.btnAdd).isClickable = false
                    findViewById<AppCompatImageButton>(R.id.btnRemove).isClickable = false

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Same lock as above, but for ZOMATO_USERID the bulk marker is "3".
        if (orderInfo.userId == GlobalConstants.ZOMATO_USERID) {
            try {
                val orderObject = OrderInnerInfoConverter().toOrderInfo(orderInfo.orderJson)
                if (orderObject?.bulkOrder == "3") {
                    // Update ImageView colors to grey
                    findViewById<AppCompatImageButton>(R.id.btnRemove)?.let { btn ->
                        btn.setColorFilter(
                            ContextCompat.getColor(context, R.color.disable_grey)
                        )
                    }
                    findViewById<AppCompatImageButton>(R.id.btnAdd)?.let { btn ->
                        btn.setColorFilter(
                            ContextCompat.getColor(context, R.color.disable_grey)
                        )
                    }

                    // Update TextView color to grey
                    findViewById<TextView>(R.id.etMinPrepTime)?.let { textView ->
                        textView.setTextColor(ContextCompat.getColor(context, R.color.disable_grey))
                    }
                    // Disable buttons
                    findViewById<AppCompatImageButton>(R.id.btnAdd).isEnabled = false
                    findViewById<AppCompatImageButton>(R.id.btnRemove).isEnabled = false
                    findViewById<AppCompatImageButton>(R.id.btnAdd).isClickable = false
                    findViewById<AppCompatImageButton>(R.id.btnRemove).isClickable = false

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // With no usable base value the dialog is dismissed at once, though onCreate still goes on
        // to attach the click listeners below.
        minPrepTime?.let { m ->
            findViewById<TextView>(R.id.etMinPrepTime).text =
                m.toString()
        } ?: run {
            notSet()
        }

        findViewById<AppCompatImageButton>(R.id.btnAdd).setOnClickListener {
            increasePrepTime()
        }

        findViewById<AppCompatImageButton>(R.id.btnRemove).setOnClickListener {
            decreasePrepTime()
        }

        findViewById<Button>(R.id.btnMinPrepClose).setOnClickListener {
            dismiss()
        }

        // If the text is not an integer, the listener is skipped but the dialog still closes, so
        // nothing is reported.
        findViewById<Button>(R.id.btnMinPrepSave).setOnClickListener {
            CommonMethods.preventTwoClick(it)
            val newMinPrepTime =
                findViewById<TextView>(R.id.etMinPrepTime).text.toString().toIntOrNull()
            newMinPrepTime?.let { iDialogListener?.onSuccess(orderInfo, it) }
            dismiss()
        }
    }

    private fun notSet() {
        dismiss()
    }

    /**
     * Each tap reads the current text, clears any old error and adds 1 while the value is under
     * the upper bound for its userId. Otherwise it shows the range message. Non-numeric text makes
     * the tap do nothing.
     */
    private fun increasePrepTime() {
        val new = findViewById<TextView>(R.id.etMinPrepTime).text.toString().toIntOrNull()
        resetTimeError()
        new?.let { prep ->
            if (orderInfo.userId != GlobalConstants.SWIGGY_USERID && orderInfo.userId != GlobalConstants.TOING_USERID) {
                if (orderInfo.userId == GlobalConstants.ZOMATO_USERID) {
                    // The upper bound is minPrepTime + 5, so a base of 20 can be raised to 25. At
                    // 25 the error shows "15" to "25".
                    if (prep < (minPrepTime!! + 5)) {
                        findViewById<TextView>(R.id.etMinPrepTime).text =
                            (prep + 1).toString()
                    } else {
                        setTimeErrorForZomato()
                    }
                } else {
                    // For other platforms the value can climb up to 1440 regardless of
                    // minPrepTime.
                    if (prep < 1440) {
                        findViewById<TextView>(R.id.etMinPrepTime).text =
                            (prep + 1).toString()
                    } else {
                        setTimeErrorForGenericOrder()
                    }
                }
            } else {
                // For SWIGGY_USERID and TOING_USERID, the allowed rise comes from the order's
                // increaseTime: a base of 20 and step 10 lets the value reach 30. If increaseTime
                // is missing or non-numeric, the tap does nothing and shows no error.
                orderInnerInfo?.order?.increaseTime?.toIntOrNull()?.let { i ->
                    if (prep < (minPrepTime!! + i)) {
                        findViewById<TextView>(R.id.etMinPrepTime).text =
                            (prep + 1).toString()
                    } else {
                        setTimeError()
                    }
                }
            }
        }
    }

    /**
     * Mirrors increasePrepTime, subtracting 1 while the value is above the lower bound for its
     * userId.
     */
    private fun decreasePrepTime() {
        val new = findViewById<TextView>(R.id.etMinPrepTime).text.toString().toIntOrNull()
        resetTimeError()
        new?.let { prep ->
            if (orderInfo.userId != GlobalConstants.SWIGGY_USERID && orderInfo.userId != GlobalConstants.TOING_USERID) {
                if (orderInfo.userId == GlobalConstants.ZOMATO_USERID) {
                    // The lower bound is minPrepTime - 5, so a base of 20 can be lowered to 15.
                    if (prep > (minPrepTime!! - 5)) {
                        findViewById<TextView>(R.id.etMinPrepTime).text =
                            (prep - 1).toString()
                    } else {
                        setTimeErrorForZomato()
                    }
                } else {
                    // For other platforms the value stops at 0, so it never goes negative through
                    // this button.
                    if (prep > 0) {
                        findViewById<TextView>(R.id.etMinPrepTime).text =
                            (prep - 1).toString()
                    } else {
                        setTimeErrorForGenericOrder()
                    }
                }
            } else {
                // The allowed drop comes from decreaseTime: a base of 20 and step 5 lets the value
                // go down to 15. A missing step makes the tap a no-op.
                orderInnerInfo?.order?.decreaseTime?.toIntOrNull()?.let { i ->
                    if (prep > (minPrepTime!! - i)) {
                        findViewById<TextView>(R.id.etMinPrepTime).text =
                            (prep - 1).toString()
                    } else {
                        setTimeError()
                    }
                }
            }
        }
    }

    /**
     * Called at the start of each step, so an error from an earlier refused tap clears once a tap
     * is handled.
     */
    private fun resetTimeError() {
        findViewById<TextView>(R.id.txtMinPrepTimeError).text = ""
    }

    /**
     * Used only by the SWIGGY_USERID and TOING_USERID branches, whose bounds come from the order
     * JSON.
     */
    private fun setTimeError() {
        // The message always shows the full range, e.g. 20-5 to 20+10 gives "15" and "30". A
        // missing or non-numeric step counts as 0, since that side cannot move from the value.
        val maxTime =
            (minPrepTime!! + (orderInnerInfo?.order?.increaseTime?.toIntOrNull() ?: 0))
        val minTime =
            (minPrepTime!! - (orderInnerInfo?.order?.decreaseTime?.toIntOrNull() ?: 0))
        findViewById<TextView>(R.id.txtMinPrepTimeError).text =
            context.getString(
                R.string.min_prep_time_between_error,
                minTime.toString(),
                maxTime.toString()
            )
    }

    /**
     * Uses the same fixed ±5 window as the ZOMATO_USERID step checks; a base of 20 shows "15" and
     * "25".
     */
    private fun setTimeErrorForZomato() {
        val maxTime =
            (minPrepTime!! + 5)
        val minTime =
            (minPrepTime!! - 5)
        findViewById<TextView>(R.id.txtMinPrepTimeError).text =
            context.getString(
                R.string.min_prep_time_between_error,
                minTime.toString(),
                maxTime.toString()
            )
    }

    /**
     * Shows the same fixed 0 to 1440 range that the generic step checks enforce, whatever
     * minPrepTime is.
     */
    private fun setTimeErrorForGenericOrder() {
        findViewById<TextView>(R.id.txtMinPrepTimeError).text =
            context.getString(
                R.string.min_prep_time_between_error,
                "0",
                "1440"
            )
    }

    /**
     * onSuccess gets the OrderInfo given to the constructor together with the parsed value. This
     * dialog never passes null, though the type allows it.
     */
    interface IDialogListener {
        fun onSuccess(orderInfo: OrderInfo, minPrepTime: Int?)
    }

}
