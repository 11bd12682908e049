/*
 * Shows a dialog for switching a menu item's variations on or off at one mapped Zomato outlet,
 * with a choice of how long the change lasts. On creation it builds a list of the item's
 * variations through DialogZomatoVariationRecyclerAdapter, and loadData clears all the duration
 * choices and change flags. The user's toggles live in the adapter's variationItemsList as
 * isChecked and isChanged. Save checks the duration choice, then callZomatoItemWS sends the
 * changed variations through SyncZomatoOutletItemsApi. On success, updateZomatoItemStatus rewrites
 * each changed variation's onlineMenuStatus JSON, and the optional IDialogListener receives the
 * result; on failure, loadData runs again.
 */
package com.mitario.module.itemonoff.variationonoff

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.mitario.R
import com.mitario.module.itemonoff.SyncZomatoOutletItemsApi
import com.mitario.module.itemonoff.areawiseitem.ItemDatum
import com.mitario.module.itemonoff.areawiseitem.Variation
import com.mitario.module.itemonoff.mappeddata.MappedDatum
import com.mitario.module.itemonoff.pojo.OnlineOrderItemInner
import com.mitario.module.itemonoff.pojo.OnlineOrderItemOnOffRes
import com.mitario.module.itemonoff.pojo.OnlineOrderItemStatus
import com.mitario.module.itemonoff.pojo.ZomatoOnlineOrderItem
import com.mitario.module.itemonoff.pojo.ZomatoOnlineOrderItemOnOffReq
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.MyPreference
import com.mitario.myutils.OnlineItemOnOffCallBack
import com.mitario.myutils.ToggleButtonGroupTableLayout

import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Takes the item whose variations are edited and the mapped outlet, whose id and userId go into
 * the request and whose id keys the stored status. It also serves as the adapter's
 * VariationItemClick callback.
 */
class DialogZomatoVariationOnOff(val activity: Activity, private val mappedRestaurantId: MappedDatum, var item: ItemDatum) : Dialog(activity), VariationItemClick {

    private val viewModelJob = Job()
    /**
     * Runs on the main thread and is tied to viewModelJob, so cancelling that job cancels any
     * coroutine started here.
     */
    val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    var adapter: DialogZomatoVariationRecyclerAdapter? = null
    /**
     * Becomes true only once the time picker accepts a date and time after the moment the picker
     * opened; the custom-hours save path requires it.
     */
    private var isDateSelected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_zomato_items_on_off_variation)

        findViewById<TextView>(R.id.txtItemName).text = context.getString(R.string.text_online_item_onoff_item_name, item.name)
        findViewById<RecyclerView>(R.id.rvVariationItems).layoutManager = LinearLayoutManager(context)
        // Passes this dialog as the click callback, along with the outlet and item, so the adapter
        // can read mappedRestaurantId later when the request is built.
        adapter = DialogZomatoVariationRecyclerAdapter("", this, mappedRestaurantId, item)
        findViewById<RecyclerView>(R.id.rvVariationItems).adapter = adapter

        // Must come after the adapter is assigned; loadData calls adapter?.addItems, which would
        // otherwise be skipped without error.
        loadData()

        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.txtZomatoCancel).setOnClickListener {
            dismiss()
        }

        findViewById<LinearLayout>(R.id.llCalendarDate).setOnClickListener {
            showDateTimePicker()
        }
        // The date row is shown only while custom hours is checked, so a date can only be picked
        // for that option.
        findViewById<RadioButton>(R.id.rbCustomHours).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                findViewById<LinearLayout>(R.id.llCalendarDate).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.llCalendarDate).visibility = View.GONE
            }
        }
        findViewById<TextView>(R.id.txtZomatoSave).setOnClickListener { view ->
            CommonMethods.preventTwoClick(view)
            // At least one variation has to stay on; otherwise the main item should be turned off instead
            if (adapter?.variationItemsList?.any { it.isChecked == true } == false) {
                CommonMethods.showCommonDialog(
                    context,
                    "Alert",
                    "Please turn off main item, if you want to turn off all variations.",
                    "Okay"
                )
            } else {
                CommonMethods.preventTwoClick(view)
                // Maps each preset to an hour count sent as text: 2 hours gives "2", 4 hours gives
                // "4", and next business hours gives "24".
                if (findViewById<RadioButton>(R.id.rb2Hours).isChecked) {
                    callZomatoItemWS("2", "")
                } else if (findViewById<RadioButton>(R.id.rb4Hours).isChecked) {
                    callZomatoItemWS("4", "")
                } else if (findViewById<RadioButton>(R.id.rbNextBusinessHours).isChecked) {
                    callZomatoItemWS("24", "")
                } else if (findViewById<RadioButton>(R.id.rbCustomHours).isChecked) {
                    // Custom hours sends the displayed text, formatted as yyyy-MM-dd HH:mm, as the
                    // custom date, but only after a valid pick.
                    if (isDateSelected) {
                        callZomatoItemWS("", findViewById<TextView>(R.id.txtCustomDateTime).text.toString())
                    } else {
                        CommonMethods.showCommonDialog(context, "Alert", "Please select date.", "Okay")
                    }
                } else {
                    CommonMethods.showCommonDialog(context, "Alert", "Please select a option.", "Okay")
                }
            }
        }
        // Runs after loadData has unchecked every option, so the dialog opens with 2 hours chosen.
        // loadData after a failed save clears the choices again without this default, so the user
        // must pick an option again.
        findViewById<ToggleButtonGroupTableLayout>(R.id.rgHours).setActiveRadioButton(findViewById(R.id.rb2Hours))
    }

    /**
     * Unchecks all four duration options, hides the date row, clears isChanged on every variation
     * of the item and hands the item's variations to the adapter again. It runs at creation and
     * after each failed or empty save.
     */
    fun loadData() {
        findViewById<RadioButton>(R.id.rb2Hours).isChecked = false
        findViewById<RadioButton>(R.id.rb4Hours).isChecked = false
        findViewById<RadioButton>(R.id.rbCustomHours).isChecked = false
        findViewById<RadioButton>(R.id.rbNextBusinessHours).isChecked = false
        findViewById<LinearLayout>(R.id.llCalendarDate).visibility = View.GONE

        item.variation?.forEach {
            it.isChanged = false
        }
        adapter?.addItems(item.variation as ArrayList<Variation>)
    }

    /**
     * Holds the date and time being picked; showDateTimePicker resets it to now each time it
     * opens.
     */
    var date: Calendar? = null
    /**
     * Opens a date picker limited to today through six days ahead, then a time picker preset to
     * the current time. The pick is kept only if it is later than currentDate, which is captured
     * when the picker opens. For example, if the picker opens at 10:00 and the user picks today at
     * 09:30, a toast appears and the shown date stays unchanged.
     */
    private fun showDateTimePicker() {
        val currentDate = Calendar.getInstance()

        val timePickerFullListener = TimePickerDialog.OnTimeSetListener { timePicker, hours, mins ->
            date?.set(Calendar.HOUR_OF_DAY, hours)
            date?.set(Calendar.MINUTE, mins)
            if (date!!.after(currentDate)) {
                // This text is what the save later sends as the custom date.
                findViewById<TextView>(R.id.txtCustomDateTime).text = CommonMethods.getDateTimefromTimeDate(CommonMethods.convertDate(date!!.timeInMillis), "yyyy-MM-dd HH:mm")
                isDateSelected = true
            } else {
                Toast.makeText(context, context.getString(R.string.time_validation), Toast.LENGTH_LONG).show()
            }
        }

        val datePickerListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            date?.set(year, monthOfYear, dayOfMonth)
            // The false flag selects 12-hour display; the listener still receives hours from 0 to
            // 23.
            val time = TimePickerDialog(context, timePickerFullListener, currentDate.get(Calendar.HOUR_OF_DAY), currentDate.get(Calendar.MINUTE), false)
            time.show()
        }
        val futureDate = Calendar.getInstance()
        // Today plus six days becomes the picker's maxDate.
        futureDate.add(Calendar.DATE, 6);

        date = Calendar.getInstance()

        // The listeners above write to the date field, reset to now just before.
        val datePickerDialog = DatePickerDialog(context, datePickerListener,
            currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH),
            currentDate.get(Calendar.DATE)
        )
        // Sets the minimum one second before now, so today stays selectable while earlier days are
        // blocked.
        datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
        datePickerDialog.datePicker.maxDate = futureDate.timeInMillis
        datePickerDialog.show()
    }

    /**
     * autoTurnOnTime holds an hour count as text, or is empty; customDate is used only when
     * autoTurnOnTime is empty. Only variations marked isChanged are sent; if none are, the
     * no-update alert is shown.
     */
    private fun callZomatoItemWS(autoTurnOnTime: String, customDate: String) {
        val changedItems = adapter?.variationItemsList?.filter { it.isChanged }
        if (!changedItems.isNullOrEmpty()) {
            val req = ZomatoOnlineOrderItemOnOffReq()
            req.mappedId = adapter?.mappedRestaurantId?.id
            req.menuTriggerFor = adapter?.mappedRestaurantId?.userId
            req.syncCode = MyPreference.getAppPrefString(MyPreference.KEY_SYNC_CODE)

            if (autoTurnOnTime.isNotEmpty()) {
                // For example, "2" becomes "2hours"; onSuccess matches these exact strings later.
                req.autoTurnonTime = "${autoTurnOnTime}hours"
            } else if (customDate.isNotEmpty()) {
                req.autoTurnonTime = "custom"
                req.customDate = customDate
            }
            val requestItems = arrayListOf<ZomatoOnlineOrderItem>()
            adapter?.variationItemsList?.forEach {
                // Changed variations with a null id are skipped, so requestItems can end up empty
                // even when changedItems is not; that case takes the "Something went wrong."
                // branch.
                if (it.isChanged && it.id != null) {
                    val menuItem = ZomatoOnlineOrderItem()
                    menuItem.itemId = it.id
                    menuItem.parentId = item.id
                    // The stock flag is "1" when the variation is switched on and "0" when it is
                    // off.
                    if (it.isChecked) {
                        menuItem.itemInStock = "1"
                    } else {
                        menuItem.itemInStock = "0"
                    }
                    requestItems.add(menuItem)
                }
            }

            req.itemZomatoes = requestItems
            // The progress spinner and the not-clickable overlay block further input while the
            // call runs; every branch below hides both again.
            findViewById<ProgressBar>(R.id.progress_circular).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.notClickableFrame).visibility = View.VISIBLE
            if (requestItems.isNotEmpty()) {
                SyncZomatoOutletItemsApi(req, object : OnlineItemOnOffCallBack<OnlineOrderItemOnOffRes> {
                    override fun onSuccess(res: OnlineOrderItemOnOffRes) {
                        // Turns the request's turn-on text back into hours: "2hours" gives 2,
                        // "4hours" gives 4, "24hours" gives 24, and "custom" gives 0 plus the
                        // custom date string.
                        if (req.autoTurnonTime != "custom") {
                            if (req.autoTurnonTime == "2hours") {
                                updateZomatoItemStatus(2, "")
                            } else if (req.autoTurnonTime == "4hours") {
                                updateZomatoItemStatus(4, "")
                            } else if (req.autoTurnonTime == "24hours") {
                                updateZomatoItemStatus(24, "")
                            }
                        } else {
                            updateZomatoItemStatus(0, req.customDate.toString())
                        }
                        findViewById<ProgressBar>(R.id.progress_circular).visibility = View.GONE
                        findViewById<FrameLayout>(R.id.notClickableFrame).visibility = View.GONE
                        Toast.makeText(
                            context,
                            "Item(s) status is successfully updated at ${adapter?.mappedRestaurantId?.userName?.lowercase(Locale.ROOT)}'s end.",
                            Toast.LENGTH_LONG
                        ).show()
                        // Hands the caller the item and the adapter's current variation list,
                        // including the statuses just rewritten, before the dialog closes.
                        iDialogListener?.onSuccess(item, adapter?.variationItemsList!!)
                        dismiss()
                    }

                    override fun onFailure(res: OnlineOrderItemOnOffRes) {
                        findViewById<ProgressBar>(R.id.progress_circular).visibility = View.GONE
                        findViewById<FrameLayout>(R.id.notClickableFrame).visibility = View.GONE
                        // Hides the overlay, clears the change flags and duration choices, and
                        // reloads item.variation into the adapter before the error is shown.
                        loadData()
                        if (res.error != null) {
                            CommonMethods.showCommonDialog(
                                context,
                                context.getString(R.string.text_zomato_item_on_off),
                                res.error!!,
                                "Okay"
                            )
                        } else {
                            CommonMethods.showCommonDialog(
                                context,
                                context.getString(R.string.text_zomato_item_on_off),
                                context.getString(R.string.unknown_error),
                                "Okay"
                            )
                        }
                    }
                })
            } else {
                findViewById<ProgressBar>(R.id.progress_circular).visibility = View.GONE
                findViewById<FrameLayout>(R.id.notClickableFrame).visibility = View.GONE
                loadData()
                CommonMethods.showCommonDialog(
                    activity,
                    activity.getString(R.string.text_zomato_item_on_off),
                    "Something went wrong.",
                    "Okay"
                )
            }
        } else {
            CommonMethods.showCommonDialog(
                context,
                "Alert",
                context.getString(R.string.text_no_item_update),
                "Okay"
            )
        }
    }

    /**
     * For each changed variation, updates the status entry for this outlet's id. It uses the
     * existing onlineMenuStatus JSON when present; otherwise it starts a fresh
     * OnlineOrderItemStatus. It sets the on or off status and sets fromTime to now. A positive
     * hour sets toTime to now plus that many hours, for example 4 gives four hours ahead, and 0
     * uses customDate instead. The result is then written back as JSON.
     */
    fun updateZomatoItemStatus(hour: Int, customDate: String) {
        adapter?.variationItemsList?.forEach { variationItem ->
            if (variationItem.isChanged) {
                // A null or empty status string takes the branch that builds a fresh status
                // object.
                if (variationItem.onlineMenuStatus != null && variationItem.onlineMenuStatus?.isNotEmpty() == true) {
                    val statusObj = Gson().fromJson(variationItem.onlineMenuStatus, OnlineOrderItemStatus::class.java)
                    var inner = statusObj.zomato?.get(adapter?.mappedRestaurantId?.id)
                    if (inner != null) {
                        inner.status = if (variationItem.isChecked) "1" else "0"
                        inner.fromTime = CommonMethods.getCurrentDateTime()

                        if (hour > 0) {
                            inner.toTime = CommonMethods.getAddedDateTime(Calendar.HOUR, hour)
                        } else {
                            inner.toTime = customDate
                        }
                        updateOnlineMenuStatus(statusObj, variationItem)
                    } else {
                        inner = OnlineOrderItemInner()
                        inner.status = if (variationItem.isChecked) "1" else "0"
                        inner.fromTime = CommonMethods.getCurrentDateTime()
                        if (hour > 0) {
                            inner.toTime = CommonMethods.getAddedDateTime(Calendar.HOUR, hour)
                        } else {
                            inner.toTime = customDate
                        }
                        // The entry is added under the outlet id; if the parsed JSON had no zomato
                        // map, the ?.put is skipped and the saved JSON holds no entry for this
                        // outlet.
                        statusObj.zomato?.put(adapter?.mappedRestaurantId?.id!!, inner)
                        updateOnlineMenuStatus(statusObj, variationItem)
                    }
                } else {
                    val statusObj = OnlineOrderItemStatus()
                    val inner = OnlineOrderItemInner()
                    inner.status = if (variationItem.isChecked) "1" else "0"
                    inner.fromTime = CommonMethods.getCurrentDateTime()
                    if (hour > 0) {
                        inner.toTime = CommonMethods.getAddedDateTime(Calendar.HOUR, hour)
                    } else {
                        inner.toTime = customDate
                    }
                    statusObj.zomato?.put(adapter?.mappedRestaurantId?.id!!, inner)
                    updateOnlineMenuStatus(statusObj, variationItem)
                }
            }
        }
    }

    /**
     * Stores the status back on the variation as a Gson JSON string, the same form that
     * updateZomatoItemStatus parses on the next save.
     */
    private fun updateOnlineMenuStatus(onlineOrderItemStatus: OnlineOrderItemStatus, variationItem: Variation) {
        variationItem.onlineMenuStatus = Gson().toJson(onlineOrderItemStatus, OnlineOrderItemStatus::class.java)
    }

    /**
     * Optional; if it is never set, a successful save still updates the variations and closes the
     * dialog without notifying anyone.
     */
    private var iDialogListener: IDialogListener? = null

    fun setIDialogListener(iDialogListener: IDialogListener) {
        this.iDialogListener = iDialogListener
    }

    /**
     * Receives the edited item and its variation list after a successful sync.
     */
    interface IDialogListener {
        fun onSuccess(item: ItemDatum, variationItemList: List<Variation>)
    }

    /**
     * Does nothing; save reads isChecked and isChanged directly from the adapter's list.
     */
    override fun onSwitchItemClick(variationItem: Variation) {

    }
}
