/*
 * Shows one item's variations in a dialog, lets the user switch each variation's stock state
 * through SyncSwiggyVariationAddonApi, and opens DialogAddonOnOff for a variation's addons. The
 * dialog hands itself to DialogSwiggyVariationRecyclerAdapter as its SwiggyVariationItemClick, so
 * row taps come back as onSwitchItemClick or onAddonClick. A successful switch rewrites the
 * variation's onlineMenuStatus JSON for the current mapped restaurant and reports the adapter's
 * list to IDialogListener. A failed switch reloads the list and shows an error dialog. The
 * listener must be set before the user acts, or results are not passed on.
 */
package com.mitario.module.itemonoff.variationonoff

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mitario.MyApplication
import com.mitario.R
import com.mitario.module.itemonoff.areawiseitem.AddonItem
import com.mitario.module.itemonoff.areawiseitem.ItemDatum
import com.mitario.module.itemonoff.areawiseitem.Variation
import com.mitario.module.itemonoff.mappeddata.MappedDatum
import com.mitario.module.itemonoff.pojo.AddonItemsForSwiggyPojo
import com.mitario.module.itemonoff.pojo.OnlineOrderItemInner
import com.mitario.module.itemonoff.pojo.OnlineOrderItemStatus
import com.mitario.module.itemonoff.pojo.SwiggyOnlineOrderItemOnOffRes
import com.mitario.module.itemonoff.pojo.SwiggyVariationAddonOnOffReq
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.MyPreference
import com.mitario.myutils.OnlineItemOnOffCallBack
import com.mitario.myutils.SyncSwiggyVariationAddonApi

/**
 * The dialog works on one item against one mapped restaurant; mappedRestaurantId supplies the
 * area, user and mapping ids used in every request.
 */
class DialogSwiggyVariationOnOff(
    context: Context,
    private var mappedRestaurantId: MappedDatum,
    var item: ItemDatum
) :
    Dialog(context), SwiggyVariationItemClick {
    /**
     * Stays null until setIDialogListener is called; every callback goes through a safe call, so
     * without it results are dropped without error.
     */
    private var iDialogListener: IDialogListener? = null

    /**
     * onSuccess follows a variation stock change and onAddonSuccess follows an addon change made
     * in the nested addon dialog.
     */
    interface IDialogListener {
        fun onSuccess(item: ItemDatum, variationItemList: List<Variation>)
        fun onAddonSuccess(
            item: ItemDatum,
            variationItem: Variation?,
            addonItemsForSwiggyPojo: AddonItemsForSwiggyPojo
        )
    }

    fun setIDialogListener(iDialogListener: IDialogListener) {
        this.iDialogListener = iDialogListener
    }

    /**
     * Created in onCreate, so it is null before the dialog is first shown.
     */
    var adapter: DialogSwiggyVariationRecyclerAdapter? = null
    /**
     * Builds the untitled dialog with a transparent window background, wires the list to a new
     * adapter, fills it and makes the close icon dismiss.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = this.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        setContentView(R.layout.dialog_items_on_off_variation)

        findViewById<TextView>(R.id.txtItemName).text =
            context.getString(R.string.text_online_item_onoff_item_name, item.name)

        findViewById<RecyclerView>(R.id.rvVariationItems).layoutManager =
            LinearLayoutManager(context)
        adapter = DialogSwiggyVariationRecyclerAdapter(
            item.allowAddon,
            this,
            mappedRestaurantId,
            item
        )
        findViewById<RecyclerView>(R.id.rvVariationItems).adapter = adapter
        loadData()

        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Clears isChanged on every variation and passes item.variation to the adapter; apiError also
     * calls this to reload the list after a failure.
     */
    private fun loadData() {
        val variation = item.variation
        if (variation != null)
            for (variationItem in variation) {
                variationItem.isChanged = false
            }
        adapter?.addItems(item.variation as ArrayList<Variation>)
    }

    override fun onSwitchItemClick(
        variationItem: Variation
    ) {
        // Request for a single variation: type and flag are both 2, and itemId and externalItemId
        // both carry the item's id.
        val request: SwiggyVariationAddonOnOffReq = SwiggyVariationAddonOnOffReq()
        request.areaId = mappedRestaurantId.restaurantAreaId
        // Falls back to GlobalConstants.SWIGGY_USERID when the mapping has no userId.
        request.menuTriggerFor = mappedRestaurantId.userId ?: GlobalConstants.SWIGGY_USERID
        request.mappedId = mappedRestaurantId.id
        request.itemId = item.id
        request.externalItemId = item.id
        // The group id is the item id with a "VG" prefix, so an item with id 42 gives "VG42".
        request.variantGroupId = "VG" + item.id
        // Sends the switch state at the time of the tap: checked sends "1", unchecked sends "0".
        request.itemInStock = if (variationItem.isChecked) "1" else "0"
        request.type = 2
        request.flag = 2
        request.id = variationItem.id
        request.syncCode = MyPreference.getAppPrefString(MyPreference.KEY_SYNC_CODE)
        // The spinner and the overlay frame stay visible while the call runs and are hidden again
        // in both callbacks.
        findViewById<ProgressBar>(R.id.progress_circular).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.notClickableFrame).visibility = View.VISIBLE
        SyncSwiggyVariationAddonApi(
            context,
            request,
            object : OnlineItemOnOffCallBack<SwiggyOnlineOrderItemOnOffRes> {
                override fun onSuccess(res: SwiggyOnlineOrderItemOnOffRes) {
                    findViewById<ProgressBar>(R.id.progress_circular).visibility = View.GONE
                    findViewById<FrameLayout>(R.id.notClickableFrame).visibility = View.GONE
                    // A success response that still carries a non-empty error string goes down the
                    // same error path as a failure.
                    if (res.error != null && res.error!!.length > 0) {
                        apiError(res.error)
                    } else {
                        // With no stored status JSON, a new status object is built that holds only
                        // this mapped restaurant's entry.
                        if (variationItem.onlineMenuStatus.isNullOrEmpty()) {
                            val onlineOrderItemStatus = OnlineOrderItemStatus()
                            val onlineOrderItemInner = OnlineOrderItemInner()
                            onlineOrderItemInner.status =
                                if (variationItem.isChecked) "1" else "0"
                            onlineOrderItemStatus.swiggy?.put(
                                adapter?.mappedRestaurantId?.id!!,
                                onlineOrderItemInner
                            )
                            updateOnlineMenuStatus(onlineOrderItemStatus, variationItem)
                        } else {
                            // Existing JSON is parsed and only the entry keyed by the current
                            // mapping id is changed or added; entries for other mapped restaurants
                            // are kept when the object is written back.
                            val onlineOrderItemStatus = Gson().fromJson(
                                variationItem.onlineMenuStatus,
                                OnlineOrderItemStatus::class.java
                            )
                            val onlineOrderItemInner =
                                if (onlineOrderItemStatus.swiggy == null) null else onlineOrderItemStatus.swiggy!![adapter?.mappedRestaurantId?.id]
                            if (onlineOrderItemInner != null) {
                                onlineOrderItemInner.status =
                                    if (variationItem.isChecked) "1" else "0"
                                updateOnlineMenuStatus(onlineOrderItemStatus, variationItem)
                            } else {
                                val onlineOrderItemInner1 = OnlineOrderItemInner()
                                onlineOrderItemInner1.status =
                                    if (variationItem.isChecked) "1" else "0"
                                onlineOrderItemStatus.swiggy?.set(
                                    adapter?.mappedRestaurantId?.id!!,
                                    onlineOrderItemInner1
                                )
                                updateOnlineMenuStatus(onlineOrderItemStatus, variationItem)
                            }
                        }
                        Toast.makeText(
                            MyApplication.instance(),
                            "Status changed successfully.",
                            Toast.LENGTH_SHORT
                        ).show()
                        // Reports the adapter's whole variation list, not only the variation that
                        // changed.
                        iDialogListener?.onSuccess(
                            item,
                            adapter?.variationItemsList!! as List<Variation>
                        )
                    }
                }

                override fun onFailure(res: SwiggyOnlineOrderItemOnOffRes) {
                    findViewById<ProgressBar>(R.id.progress_circular).visibility = View.GONE
                    findViewById<FrameLayout>(R.id.notClickableFrame).visibility = View.GONE
                    apiError(res.error)
                }
            })
    }

    /**
     * Reloads the list before showing the message and uses the unknown_error string when the error
     * is null or empty.
     */
    private fun apiError(error: String?) {
        loadData()
        if (error.isNullOrEmpty())
            CommonMethods.showCommonDialog(
                context,
                context.getString(R.string.text_swiggy_item_on_off),
                context.getString(R.string.unknown_error),
                "Okay"
            )
        else
            CommonMethods.showCommonDialog(
                context,
                context.getString(R.string.text_swiggy_item_on_off),
                error,
                "Okay"
            )
    }

    /**
     * Opens the addon dialog for one variation. On success, the matching AddonItem in this item's
     * data gets the new online_menu_status before the result goes to this dialog's listener.
     */
    override fun onAddonClick(
        variationItem: Variation
    ) {
        val addonDialog = DialogAddonOnOff(context, mappedRestaurantId, item, variationItem)
        addonDialog.setIDialogListener(object : DialogAddonOnOff.IDialogListener {
            override fun onSuccess(
                itemTemp: ItemDatum,
                variation: Variation?,
                addonItem: AddonItemsForSwiggyPojo
            ) {
                // Addons live either on the item itself or on the matching variation in the list
                var addonTemp: AddonItem? = null
                // An addonBasedOn value of "0" means addons sit on the item and are matched by
                // group_id and then addon_item_id. A value of "1" means they are found under the
                // variation in the adapter list with the same id. Any other value, or no match,
                // leaves addonTemp null and nothing is updated.
                if (item.addonBasedOn == "0" && !item.addonData.isNullOrEmpty()) {
                    addonTemp = item.addonData?.firstOrNull { it.id  == addonItem.group_id }?.addonItem?.firstOrNull { it.id  == addonItem.addon_item_id }
                } else if (item.addonBasedOn == "1" && !variation?.addonData.isNullOrEmpty()) {
                    addonTemp = adapter?.variationItemsList?.firstOrNull { it.id == variation?.id }?.addonData?.firstOrNull { it.id  == addonItem.group_id }?.addonItem?.firstOrNull {it.id  == addonItem.addon_item_id }
                }
                addonTemp?.onlineMenuStatus = addonItem.online_menu_status
                iDialogListener?.onAddonSuccess(itemTemp, variation, addonItem)

            }

        })
        // Touching outside does not close the addon dialog; only its own controls do.
        addonDialog.setCanceledOnTouchOutside(false)
        addonDialog.show()
        // The window width is set after show() as a fraction of the display width read from the
        // taxListWindowWidth dimension. For example, a 1080 px display with a value of 0.8 gives
        // 864 px.
        val window: Window? = addonDialog.window
        if (window != null) {
            val displaymetrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(displaymetrics)
            val displayWidth = displaymetrics.widthPixels
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(window.attributes)

            val outValue = TypedValue()
            context.resources?.getValue(R.dimen.taxListWindowWidth, outValue, true)
            val value = outValue.float
            val windowWidth = (displayWidth * (value)).toInt()

            lp.width = windowWidth
            window.attributes = lp

            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Serializes the status object back to JSON on the variation, so later toggles parse the
     * updated map.
     */
    private fun updateOnlineMenuStatus(
        onlineOrderItemStatus: OnlineOrderItemStatus,
        variationItem: Variation
    ) {
        variationItem.onlineMenuStatus =
            Gson().toJson(onlineOrderItemStatus, OnlineOrderItemStatus::class.java)
    }
}
