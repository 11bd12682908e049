/*
 * Shows the addon groups of one item, or of one variation of it, in a list and lets the user
 * switch each addon's online stock status. onCreate builds the adapter, fills it through loadData
 * and wires row clicks. Each click shows a blocking progress overlay, builds a
 * SwiggyVariationAddonOnOffReq and sends it through SyncSwiggyVariationAddonApi. On success the
 * row's online_menu_status JSON is rewritten with the new status under the mapped restaurant id,
 * and the listener is told. On failure, or when an error string comes back, apiError refills the
 * list from the source addon data and shows a message.
 */
package com.mitario.module.itemonoff.variationonoff

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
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
import com.mitario.module.itemonoff.areawiseitem.AddonDatum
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
import com.mitario.myutils.IGridItemClickListener
import com.mitario.myutils.MyPreference
import com.mitario.myutils.OnlineItemOnOffCallBack
import com.mitario.myutils.SyncSwiggyVariationAddonApi

/**
 * A non-null variation changes the header text, which addon list is shown and which ids go into
 * variation-addon requests.
 */
class DialogAddonOnOff(
    context: Context,
    private val mappedRestaurantIdPojo: MappedDatum,
    val item: ItemDatum?,
    var variation: Variation? = null
) : Dialog(context) {
    var adapter: DialogAddonOnOffGridAdapter? = null
    /**
     * Read once when the dialog is built and sent as areaId in every request.
     */
    private var restAreaId: String? = mappedRestaurantIdPojo.restaurantAreaId
    /**
     * Optional; while null, a successful change only shows the toast.
     */
    private var iDialogListener: IDialogListener? = null

    fun setIDialogListener(iDialogListener: IDialogListener) {
        this.iDialogListener = iDialogListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires window features to be requested before setContentView, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_items_on_off_variation)

        findViewById<RecyclerView>(R.id.rvVariationItems).layoutManager =
            LinearLayoutManager(context)
        // The last argument tells the adapter whether this dialog was opened for a variation.
        adapter =
            DialogAddonOnOffGridAdapter(context, mappedRestaurantIdPojo, item, variation != null)
        findViewById<RecyclerView>(R.id.rvVariationItems).adapter = adapter

        // Must run after the adapter is assigned, because loadData adds rows through
        // adapter?.addItems and would add nothing while it is null.
        loadData()

        adapter?.setOnGridChildItemClickListener(object :
            IGridItemClickListener<AddonItemsForSwiggyPojo, Int> {

            override fun emptySearchFilter(empty: Boolean) {

            }

            override fun onClick(data: AddonItemsForSwiggyPojo, section: Int, position: Int) {
                // The overlay blocks further taps while a request is in flight; both onSuccess and
                // onFailure hide it again.
                findViewById<ProgressBar>(R.id.progress_circular).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.notClickableFrame).visibility = View.VISIBLE

                val requestModel = SwiggyVariationAddonOnOffReq()
                requestModel.areaId = restAreaId
                requestModel.menuTriggerFor = mappedRestaurantIdPojo.userId ?: GlobalConstants.SWIGGY_USERID
                requestModel.mappedId = mappedRestaurantIdPojo.id
                // Taken from the row's isChecked at click time: checked sends "1", unchecked sends
                // "0".
                requestModel.itemInStock = if (data.isChecked) "1" else "0"

                // Row type "0" sends type 1 with the parent item id. Row type "1" sends type 2
                // with the variation id, or the item id when there is no variation, as both itemId
                // and externalItemId. Any other row type leaves id, type, flag and itemId unset,
                // but the request is still sent.
                if (data.type == "0") {//Addon Item
                    requestModel.id = data.addon_item_id
                    requestModel.type = 1
                    requestModel.flag = 1
                    requestModel.itemId = item?.id
                } else if (data.type == "1") {//Variation addon
                    requestModel.id = data.addon_item_id
                    requestModel.type = 2
                    requestModel.flag = 1
                    if (variation != null) {
                        requestModel.itemId = variation?.id
                        requestModel.externalItemId = variation?.id
                    } else {
                        requestModel.itemId = item?.id
                        requestModel.externalItemId = item?.id
                    }
                    // The group id gets a fixed prefix, so group_id "12" is sent as "AVG12".
                    requestModel.variantGroupId = "AVG" + data.group_id
                }
                requestModel.syncCode = MyPreference.getAppPrefString(MyPreference.KEY_SYNC_CODE)
                SyncSwiggyVariationAddonApi(
                    context,
                    requestModel,
                    object : OnlineItemOnOffCallBack<SwiggyOnlineOrderItemOnOffRes> {
                        override fun onSuccess(res: SwiggyOnlineOrderItemOnOffRes) {
                            findViewById<ProgressBar>(R.id.progress_circular).visibility =
                                View.GONE
                            findViewById<FrameLayout>(R.id.notClickableFrame).visibility =
                                View.GONE
                            // A non-empty error string is treated as a failure even though it
                            // arrives through onSuccess.
                            if (!res.error.isNullOrEmpty()) {
                                apiError(res.error)
                            } else {
                                // With no stored status JSON, a new status object is built from
                                // scratch. If its swiggy map is null, the safe call skips the put,
                                // and the saved JSON carries no entry.
                                if (data.online_menu_status.isNullOrEmpty()) {
                                    val itemStatus = OnlineOrderItemStatus()
                                    val orderItemInnerStatus = OnlineOrderItemInner()
                                    orderItemInnerStatus.status =
                                        if (data.isChecked) "1" else "0"
                                    // The adapter's mappedRestaurantId and its id must both be
                                    // non-null here, or the !! throws.
                                    itemStatus.swiggy?.put(
                                        adapter?.mappedRestaurantId?.id!!,
                                        orderItemInnerStatus
                                    )
                                    updateAddonOnlineMenuStatus(itemStatus, data)
                                } else {
                                    // Parses the stored JSON so entries for other restaurant ids
                                    // survive the rewrite. An existing entry for this id is
                                    // changed in place on the parsed object, so re-serialising it
                                    // picks up the new status; otherwise a new entry is added.
                                    val itemStatus = Gson().fromJson(
                                        data.online_menu_status,
                                        OnlineOrderItemStatus::class.java
                                    )
                                    val orderItemInnerStatus =
                                        adapter?.mappedRestaurantId?.id?.let { itemStatus.swiggy?.get(it) }
                                    if (orderItemInnerStatus != null) {
                                        orderItemInnerStatus.status =
                                            if (data.isChecked) "1" else "0"
                                        updateAddonOnlineMenuStatus(itemStatus, data)
                                    } else {
                                        val orderItemStatus = OnlineOrderItemInner()
                                        orderItemStatus.status =
                                            if (data.isChecked) "1" else "0"
                                        itemStatus.swiggy?.put(
                                            adapter?.mappedRestaurantId?.id!!,
                                            orderItemStatus
                                        )
                                        updateAddonOnlineMenuStatus(itemStatus, data)
                                    }
                                }
                                // Uses the application context, so the toast does not depend on
                                // this dialog still being attached.
                                Toast.makeText(
                                    MyApplication.instance(),
                                    "Status changed successfully.",
                                    Toast.LENGTH_SHORT
                                ).show()
                                // Reports the item, the variation (null for an item-level dialog)
                                // and the updated row. item must be non-null by this point.
                                iDialogListener?.onSuccess(item!!, variation, data)
                            }
                        }

                        override fun onFailure(res: SwiggyOnlineOrderItemOnOffRes) {
                            findViewById<ProgressBar>(R.id.progress_circular).visibility =
                                View.GONE
                            findViewById<FrameLayout>(R.id.notClickableFrame).visibility =
                                View.GONE
                            apiError(res.error)
                        }
                    }
                )
            }
        })
        // Only closes the dialog; a request still in flight keeps its callbacks bound to this
        // dialog's views.
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Sets the header and picks the addon source. With a variation, addonBasedOn "0" uses the
     * item's addons, "1" uses the variation's, and any other value or an empty list adds nothing.
     * Without a variation it always uses item.addonData, which must be non-null.
     */
    private fun loadData() {
        if (variation != null) {
            findViewById<TextView>(R.id.txtItemName).text =
                context.getString(R.string.text_online_item_onoff_item_name, "${item?.name} (" + "${variation?.variation})")
            if (item?.addonBasedOn == "0" && item?.addonData.isNullOrEmpty().not()) {
                adapter?.addItems(listToMap(item?.addonData!!))
            } else {
                if (item?.addonBasedOn == "1" && variation?.addonData.isNullOrEmpty().not()) {
                    adapter?.addItems(listToMap(variation?.addonData!!))
                }
            }
        } else {
            findViewById<TextView>(R.id.txtItemName).text =
                context.getString(R.string.text_online_item_onoff_item_name, item?.name)
            adapter?.addItems(listToMap(item?.addonData!!))
        }
    }

    /**
     * First hands the adapter freshly built rows from the source addon data, then shows the
     * server's error text, or the unknown-error string when it is null or empty.
     */
    internal fun apiError(error: String?) {
        loadData()
        if (error.isNullOrEmpty()) {
            CommonMethods.showCommonDialog(
                context,
                context.getString(R.string.text_swiggy_item_on_off),
                context.getString(R.string.unknown_error),
                "Okay"
            )
        } else {
            CommonMethods.showCommonDialog(
                context,
                context.getString(R.string.text_swiggy_item_on_off),
                error,
                "Okay"
            )
        }
    }

    /**
     * Each group becomes one map entry keyed by its name, holding one row per addon item. Groups
     * with a null or empty addonItem list are skipped. Two groups with the same name leave only
     * the later one. The map keeps insertion order, so groups appear in source order. For example,
     * "Toppings" with 2 items and "Sauces" with none gives one entry, "Toppings", with 2 rows. A
     * null group id or name, or a null addon id, name or onlineMenuStatus, throws.
     */
    private fun listToMap(addonDataList: List<AddonDatum>): MutableMap<String, MutableList<AddonItemsForSwiggyPojo>> {
        val convertedMap: MutableMap<String, MutableList<AddonItemsForSwiggyPojo>> = mutableMapOf()

        for (addonDatum in addonDataList) {
            if (!addonDatum.addonItem.isNullOrEmpty()) {
                val addonItemsList = addonDatum.addonItem?.mapTo(mutableListOf()) { addonItem ->
                    AddonItemsForSwiggyPojo().apply {
                        group_id = addonDatum.id!!
                        group_name = addonDatum.name!!
                        addon_item_id = addonItem.id!!
                        addon_item_name = addonItem.name!!
                        online_menu_status = addonItem.onlineMenuStatus!!
                        type = addonItem.type
                    }
                } ?: mutableListOf()

                convertedMap[addonDatum.name!!] = addonItemsList  // Use name as key
            }
        }
        return convertedMap
    }


    /**
     * Only the row object's JSON is replaced; the source AddonDatum list that loadData reads is
     * not touched here.
     */
    internal fun updateAddonOnlineMenuStatus(
        onlineOrderItemStatus: OnlineOrderItemStatus,
        data: AddonItemsForSwiggyPojo
    ) {
        data.online_menu_status =
            Gson().toJson(onlineOrderItemStatus, OnlineOrderItemStatus::class.java)
    }

    /**
     * Called once for each successful status change, with the row already holding its updated
     * online_menu_status.
     */
    interface IDialogListener {
        fun onSuccess(
            item: ItemDatum,
            variationItemList: Variation?,
            addonItem: AddonItemsForSwiggyPojo
        )
    }

}
