/*
 * Shows a dialog for choosing how long an item stays off: two hours, four hours, next business
 * hours, or a custom date and time. It hands the choice back through the ZomatoSelectedTime
 * callback given at construction. onCreate wires the buttons. Checking the custom option reveals
 * the calendar row, and clicking that row runs showDateTimePicker. That method chains a date
 * picker into a time picker, writes the accepted moment into txtCustomDateTime and sets
 * isDateSelected. Save reads that text and flag only when the custom option is checked.
 */
package com.mitario.myutils

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import com.mitario.R

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class ZomatoItemOnOffDialog(context: Context, zomatoSelectedTime: ZomatoSelectedTime) : Dialog(context) {

    private var zomatoSelectedTime: ZomatoSelectedTime?
    var date: Calendar? = null
    /**
     * Becomes true only after a future date and time is accepted. Nothing in this class resets it,
     * so a later rejected pick leaves the earlier text and flag in place.
     */
    private var isDateSelected: Boolean = false
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    /**
     * Passed to showCommonDialog for the alerts on Save, where it is unwrapped with !!.
     */
    private var contextTemp: Context?

    init {
        this.zomatoSelectedTime = zomatoSelectedTime
        this.contextTemp = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_zomato_item_on_off)

        findViewById<Button>(R.id.btnSave).setOnClickListener {
            CommonMethods.preventTwoClick(it)

            // The options are tested in this order and the first checked one wins. Preset options
            // send isCustom false, a number of hours and an empty string; next business hours is
            // sent as 24.
            if (findViewById<RadioButton>(R.id.rb2Hours).isChecked) {
                zomatoSelectedTime?.setDateTime(false, 2, "")
            } else if (findViewById<RadioButton>(R.id.rb4Hours).isChecked) {
                zomatoSelectedTime?.setDateTime(false, 4, "")
            } else if (findViewById<RadioButton>(R.id.rbNextBusinessHours).isChecked) {
                zomatoSelectedTime?.setDateTime(false, 24, "")
            } else if (findViewById<RadioButton>(R.id.rbCustomHours).isChecked) {
                // A custom choice sends hours 0 plus the shown text in "yyyy-MM-dd HH:mm" form.
                // Without a picked date, an alert appears and the callback is not called.
                if (isDateSelected)
                    zomatoSelectedTime?.setDateTime(
                        true,
                        0,
                        findViewById<TextView>(R.id.txtCustomDateTime).text.toString()
                    )
                else
                    CommonMethods.showCommonDialog(contextTemp!!, "Alert", "Please select date.", "Okay")
            } else {
                CommonMethods.showCommonDialog(contextTemp!!, "Alert", "Please select a option.", "Okay")
            }
        }
        // Shows the calendar row only while the custom option is checked, so a date can only be
        // picked in that mode.
        findViewById<RadioButton>(R.id.rbCustomHours).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                findViewById<LinearLayout>(R.id.llCalendarDate).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.llCalendarDate).visibility = View.GONE
            }
        }

        findViewById<LinearLayout>(R.id.llCalendarDate).setOnClickListener {
            showDateTimePicker()
        }

        findViewById<Button>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }

        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            dismiss()
        }

        // Marks rb2Hours as the starting choice in the rgHours group.
        findViewById<ToggleButtonGroupTableLayout>(R.id.rgHours).setActiveRadioButton(
            findViewById(
                R.id.rb2Hours
            )
        )
    }

    private fun showDateTimePicker() {
        // Snapshot of the moment the picker opens. It supplies the pickers' starting values and
        // the lower bound for the time check.
        val currentDate = Calendar.getInstance()
        // A fresh Calendar on every opening, so each pick starts from now rather than from the
        // previous choice.
        date = Calendar.getInstance()

        val futureDate = Calendar.getInstance()
        // Upper bound for the date picker: opened on the 10th, the last selectable day is the
        // 16th.
        futureDate.add(Calendar.DAY_OF_MONTH, 6)

        DatePickerDialog(context, { view, year, monthOfYear, dayOfMonth ->
            date?.set(year, monthOfYear, dayOfMonth)
            // Opens only after a date is chosen; the final false shows the clock in 12-hour mode.
            TimePickerDialog(context, { view, hourOfDay, minute ->
                date?.set(Calendar.HOUR_OF_DAY, hourOfDay)
                date?.set(Calendar.MINUTE, minute)
                // The date must fall strictly after the opening moment. Picking today at an
                // earlier hour shows a toast and leaves the text and isDateSelected as they were.
                if (date!!.after(currentDate)) {
                    findViewById<TextView>(R.id.txtCustomDateTime).setText(
                        CommonMethods.getDateTimefromTimeDate(
                            CommonMethods.convertDate(date!!.getTimeInMillis()),
                            "yyyy-MM-dd HH:mm"
                        )
                    )
                    isDateSelected = true
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.time_validation),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }, currentDate[Calendar.HOUR_OF_DAY], currentDate[Calendar.MINUTE], false).show()
        }, currentDate[Calendar.YEAR], currentDate[Calendar.MONTH], currentDate[Calendar.DATE])
            .also {
                // One second before now, so today itself stays selectable.
                it.datePicker.minDate = System.currentTimeMillis() - 1000
                it.datePicker.maxDate = futureDate.timeInMillis
            }.show()
    }


    interface ZomatoSelectedTime {
        fun setDateTime(isCustom: Boolean, hours: Int, dateTime: String)
    }
}
