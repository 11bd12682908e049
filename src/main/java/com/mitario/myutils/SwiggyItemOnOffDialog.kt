/*
 * Dialog for choosing a start and end date-time. Both fields are prefilled and each can be edited
 * through a date picker followed by a time picker. Each pick is built in the shared date Calendar
 * and then written back as text. Save compares the two texts and calls the SwiggySelectedTime
 * listener only when the difference is positive; otherwise it shows an alert. Cancel and the close
 * icon only dismiss.
 */
package com.mitario.myutils

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.mitario.R
import java.util.Calendar

/**
 * init keeps the listener passed here in swiggySelectedTime, and it is the only way the chosen
 * range leaves the dialog.
 */
class SwiggyItemOnOffDialog (context: Context,swiggySelectedTime: SwiggySelectedTime): Dialog(context) {

    private var isFromDateSelected = false
    /**
     * Scratch Calendar for the pick in progress; showDateTimePicker replaces it before each date
     * picker opens, and the two listeners then fill its date and time fields.
     */
    var date: Calendar? = null
    private var isToDateSelected = false

    private var swiggySelectedTime: SwiggySelectedTime? = null

    interface SwiggySelectedTime{
        fun setDateTime(startDateTime : String,endDateTime : String)
    }

    init {
        this.swiggySelectedTime = swiggySelectedTime
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background, so only the layout's own background shows.
        this@SwiggyItemOnOffDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_swiggy_item_on_off)

        // Save does not dismiss the dialog itself; on success it only hands the two field texts to
        // the listener.
        findViewById<Button>(R.id.btnSave).setOnClickListener {
            CommonMethods.preventTwoClick(it)
            val durationMinutes = CommonMethods.getTimeDifference(findViewById<TextView>(R.id.txtCustomFromDateTime).text.toString(),findViewById<TextView>(R.id.txtCustomToDateTime).text.toString(),"yyyy-MM-dd HH:mm:ss")

            // Zero counts as invalid, so an end equal to the start is rejected along with one
            // before it.
            if(durationMinutes>0){
                swiggySelectedTime?.setDateTime(findViewById<TextView>(R.id.txtCustomFromDateTime).text.toString(),findViewById<TextView>(R.id.txtCustomToDateTime).text.toString())
            }else{
                CommonMethods.showCommonDialog(context,"Alert","End date should be greater than start date.", "Okay")
            }
        }

        val currentDateTime = CommonMethods.getCurrentDateTime()
        findViewById<TextView>(R.id.txtCustomFromDateTime).text = currentDateTime

        // The To field starts from getAddedDateTime with Calendar.HOUR and 6, the same six-hour
        // offset the end picker applies.
        val lastAddedTime = CommonMethods.getAddedDateTime(Calendar.HOUR,6)
        findViewById<TextView>(R.id.txtCustomToDateTime).text = lastAddedTime

        findViewById<TextView>(R.id.txtCustomFromDateTime).setOnClickListener {
            val txtBox = findViewById<TextView>(R.id.txtCustomFromDateTime)
            showDateTimePicker(txtBox, 1)
        }

        findViewById<TextView>(R.id.txtCustomToDateTime).setOnClickListener {
            val txtBox = findViewById<TextView>(R.id.txtCustomToDateTime)
            showDateTimePicker(txtBox, 2)
        }

        findViewById<Button>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }

        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            dismiss()
        }
    }

    private fun showDateTimePicker(txtBox: TextView, selectedTxtBox : Int) {
        var currentDate = Calendar.getInstance()
        if (txtBox.text.toString().isNotEmpty()) {
            // A non-empty field is parsed back with getCalObj, so the pickers open on the field's
            // current value instead of on now.
            currentDate = CommonMethods.getCalObj(txtBox.text.toString())
        }
        val listener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            date?.set(year, monthOfYear, dayOfMonth)
            var hour = currentDate[Calendar.HOUR_OF_DAY]
            // The end time picker opens six hours after the current value
            if(selectedTxtBox==2){
                hour = currentDate[Calendar.HOUR_OF_DAY] +6
            }
            val min = currentDate[Calendar.MINUTE]
            TimePickerDialog(context, { view, hourOfDay, minute ->
                date?.set(Calendar.HOUR_OF_DAY, hourOfDay)
                date?.set(Calendar.MINUTE, minute)
                // The pick must be later than now.
                // Otherwise the field keeps its old text and a toast is shown.
                if (date!!.after(Calendar.getInstance())) {
                    txtBox.text = CommonMethods.convertDate(date!!.timeInMillis)
                    if (selectedTxtBox == 1)
                        isFromDateSelected = true
                    else if (selectedTxtBox == 2)
                        isToDateSelected = true
                } else {
                    Toast.makeText(context, context.getString(R.string.time_validation), Toast.LENGTH_LONG).show()
                }
            }, hour, min, false).show()
        }
        // This is reset before the picker opens, so every session starts from now. Only year,
        // month, day, hour and minute are overwritten later, so the seconds and milliseconds of
        // this moment stay in the result.
        date = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            context, listener, currentDate[Calendar.YEAR],
            currentDate[Calendar.MONTH], currentDate[Calendar.DAY_OF_MONTH]
        )


        // One second before now disables earlier days. Earlier times today can still be chosen and
        // are caught by the after() check in the time listener.
        datePickerDialog.datePicker.minDate= System.currentTimeMillis() - 1000


        datePickerDialog.show()

    }
}
