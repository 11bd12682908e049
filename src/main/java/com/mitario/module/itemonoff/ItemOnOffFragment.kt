/*
 * Lists one mapped outlet's items, lets the user switch them locally, and sends only the changed
 * ones in one request. onViewCreated reads the MappedDatum from the arguments, builds the adapter,
 * ties search to the adapter's filter and calls loadItems; the adapter reports variation taps and
 * empty search results back through IItemClickListener. pushChanges picks the request shape from
 * mappedDatum.userId, opens a time dialog, and builds and sends the request from that dialog's
 * callback. Success reloads the list, and failure shows the error. Progress is shown on the host
 * activity; when the host is not ItemOnOffActivity, showing and hiding do nothing.
 */
package com.mitario.module.itemonoff

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.mitario.R
import com.mitario.databinding.ItemOnOffFragmentBinding
import com.mitario.module.itemonoff.areawiseitem.AreaWiseItemReq
import com.mitario.module.itemonoff.areawiseitem.ItemDatum
import com.mitario.module.itemonoff.areawiseitem.Variation
import com.mitario.module.itemonoff.mappeddata.MappedDatum
import com.mitario.module.itemonoff.pojo.AddonItemsForSwiggyPojo
import com.mitario.module.itemonoff.pojo.OnlineOrderItemOnOffRes
import com.mitario.module.itemonoff.pojo.SwiggyOnlineOrderItemOnOffReq
import com.mitario.module.itemonoff.pojo.SwiggyOnlineOrderItemOnOffRes
import com.mitario.module.itemonoff.pojo.ZomatoOnlineOrderItem
import com.mitario.module.itemonoff.pojo.ZomatoOnlineOrderItemOnOffReq
import com.mitario.module.itemonoff.variationonoff.DialogAddonOnOff
import com.mitario.module.itemonoff.variationonoff.DialogSwiggyVariationOnOff
import com.mitario.module.itemonoff.variationonoff.DialogZomatoVariationOnOff
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.MyPreference
import com.mitario.myutils.OnlineItemOnOffCallBack
import com.mitario.myutils.SwiggyItemOnOffDialog
import com.mitario.myutils.ZomatoItemOnOffDialog
import com.mitario.network.ApiCall
import java.util.Locale

/**
 * Items of one mapped outlet (MappedDatum in the arguments) with their on/off switches. Toggled
 * switches stay local until txtItemOnOff pushes them to the platform for the period the user picks.
 */
class ItemOnOffFragment : Fragment(), IItemClickListener<ItemDatum, MappedDatum> {

    /**
     * Nulled in onDestroyView; every access uses ?. so late callbacks reach no views.
     */
    private var binding: ItemOnOffFragmentBinding? = null
    /**
     * Its filterItemMap is the list that pushChanges and checkRecentChanges read the toggled state
     * from.
     */
    private var adapter: OnlineItemAdapter? = null
    /**
     * Assigned in onViewCreated; the push and load paths read it, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mappedDatum: MappedDatum

    companion object {
        /**
         * Key for the Serializable MappedDatum. newInstance sets no arguments, so the caller must
         * add this entry before the view is created.
         */
        const val MAPPED_DATUM = "mapped_datum"

        fun newInstance(): Fragment = ItemOnOffFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ItemOnOffFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the arguments or this entry are missing, or if the entry holds another type.
        mappedDatum = requireArguments().getSerializable(MAPPED_DATUM) as MappedDatum
        adapter = OnlineItemAdapter(requireContext(), mappedDatum).also { it.setListener(this) }
        binding?.rvOnlineItems?.layoutManager = LinearLayoutManager(requireContext())
        binding?.rvOnlineItems?.adapter = adapter
        binding?.searchViewItemOnOff?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to the SearchView; filtering happens on every
            // text change below.
            override fun onQueryTextSubmit(query: String?) = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // Filters asynchronously; an empty result arrives back through emptySearchFilter.
                adapter?.filter?.filter(newText)
                return true
            }
        })
        binding?.txtItemOnOff?.setOnClickListener {
            CommonMethods.preventTwoClick(it)
            pushChanges()
        }
        // Runs on every view creation, so returning from the back stack fetches the list again.
        loadItems()
    }

    /** True while some switch was toggled and not yet pushed. */
    fun checkRecentChanges(): Boolean = adapter?.filterItemMap?.any { it.isChanged } == true

    private fun loadItems() {
        (activity as? ItemOnOffActivity)?.showProgressBar()
        // A null area id is sent as an empty string.
        val req = AreaWiseItemReq().apply { areaID = mappedDatum.restaurantAreaId.orEmpty() }
        // Observing on the view lifecycle stops results from arriving after the view is destroyed.
        ApiCall.instance.getAreaWiseItems(req).observe(viewLifecycleOwner) { res ->
            (activity as? ItemOnOffActivity)?.hideProgressBar()
            val items = res?.itemData
            // A reload replaces the list, which discards any toggles not yet pushed; a null
            // response gives an empty list.
            adapter?.setItemArrayList(ArrayList(items.orEmpty()))
            // Shown both for a null response and for an empty item list.
            binding?.txtNoItems?.visibility = if (items.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun pushChanges() {
        // Items without an id are dropped here, which keeps the later it.id!! from throwing.
        val changed = adapter?.filterItemMap?.filter { it.isChanged && it.id != null }.orEmpty()
        // With nothing changed, only an alert is shown and no request is sent.
        if (changed.isEmpty()) {
            CommonMethods.showCommonDialog(requireContext(), "Alert", getString(R.string.text_no_item_update), "Okay")
            return
        }
        // Read once and captured by both dialog callbacks.
        val syncCode = MyPreference.getAppPrefString(MyPreference.KEY_SYNC_CODE)
        // ZOMATO_USERID gets one in-stock flag per item; any other userId gets enable and disable
        // id lists with a time window.
        if (mappedDatum.userId == GlobalConstants.ZOMATO_USERID) {
            // Declared before assignment so the callback below can capture it and dismiss the
            // dialog on success.
            var dialog: Dialog? = null
            dialog = ZomatoItemOnOffDialog(requireContext(), object : ZomatoItemOnOffDialog.ZomatoSelectedTime {
                override fun setDateTime(isCustom: Boolean, hours: Int, dateTime: String) {
                    val req = ZomatoOnlineOrderItemOnOffReq().apply {
                        mappedId = mappedDatum.id
                        menuTriggerFor = mappedDatum.userId
                        this.syncCode = syncCode
                        // For example, 2 hours gives "2hours"; a custom choice sends "custom" and
                        // also sets customDate.
                        autoTurnonTime = if (isCustom) "custom" else "${hours}hours"
                        if (isCustom) customDate = dateTime
                        itemZomatoes = changed.map {
                            // A checked item is sent as "1" (in stock), and an unchecked one as
                            // "0".
                            ZomatoOnlineOrderItem().apply { itemId = it.id; itemInStock = if (it.isChecked) "1" else "0" }
                        }
                    }
                    (activity as? ItemOnOffActivity)?.showProgressBar()
                    SyncZomatoOutletItemsApi(req, object : OnlineItemOnOffCallBack<OnlineOrderItemOnOffRes> {
                        // Only success dismisses the dialog; pushFailed leaves it as it is.
                        override fun onSuccess(res: OnlineOrderItemOnOffRes) = pushed(dialog)

                        override fun onFailure(res: OnlineOrderItemOnOffRes) =
                            pushFailed(R.string.text_zomato_item_on_off, res.error)
                    })
                }
            })
            dialog.show()
        } else {
            var dialog: Dialog? = null
            dialog = SwiggyItemOnOffDialog(requireContext(), object : SwiggyItemOnOffDialog.SwiggySelectedTime {
                override fun setDateTime(startDateTime: String, endDateTime: String) {
                    val req = SwiggyOnlineOrderItemOnOffReq().apply {
                        // One map holding both lists: changed ids 5 (checked) and 7 (unchecked)
                        // give enable [5] and disable [7].
                        items = listOf(mapOf(
                            "enable_item_arary" to changed.filter { it.isChecked }.map { it.id!! },
                            "disable_item_arary" to changed.filter { !it.isChecked }.map { it.id!! }
                        ))
                        // The start and end strings are passed on exactly as the dialog returned
                        // them.
                        fromTime = startDateTime
                        toTime = endDateTime
                        menuTriggerFor = mappedDatum.userId
                        this.syncCode = syncCode
                        mappedId = mappedDatum.id
                    }
                    (activity as? ItemOnOffActivity)?.showProgressBar()
                    SyncSwiggyOutletItemsApi(req, object : OnlineItemOnOffCallBack<SwiggyOnlineOrderItemOnOffRes?> {
                        override fun onSuccess(res: SwiggyOnlineOrderItemOnOffRes?) = pushed(dialog)

                        override fun onFailure(res: SwiggyOnlineOrderItemOnOffRes?) =
                            pushFailed(R.string.text_swiggy_item_on_off, res?.error)
                    })
                }
            })
            dialog.show()
        }
    }

    /** After a push the list is fetched again, so the switches show the platform's state. */
    private fun pushed(dialog: Dialog?) {
        // The response can arrive after the fragment is removed, when requireContext would throw.
        if (!isAdded) return
        dialog?.dismiss()
        Toast.makeText(
            requireContext(),
            "Item(s) status is successfully updated at ${mappedDatum.userName?.lowercase(Locale.ROOT)}'s end.",
            Toast.LENGTH_LONG
        ).show()
        // The progress shown by pushChanges stays up until this reload's response hides it.
        loadItems()
    }

    private fun pushFailed(title: Int, error: String?) {
        // Same guard as in pushed, for late failures.
        if (!isAdded) return
        (activity as? ItemOnOffActivity)?.hideProgressBar()
        // A null error falls back to the unknown_error string.
        CommonMethods.showCommonDialog(requireContext(), getString(title), error ?: getString(R.string.unknown_error), "Okay")
    }

    override fun onClickVariationItem(item: ItemDatum, mappedResId: MappedDatum) {
        // ZOMATO_USERID always opens the variation dialog. Other users get it only when
        // allowVariation is 1 and the variation list is non-empty, and the addon dialog otherwise.
        if (mappedResId.userId == GlobalConstants.ZOMATO_USERID) {
            DialogZomatoVariationOnOff(requireActivity(), mappedResId, item).apply {
                setIDialogListener(object : DialogZomatoVariationOnOff.IDialogListener {
                    override fun onSuccess(item: ItemDatum, variationItemList: List<Variation>) =
                        variationUpdated(item, variationItemList)
                })
            }.show()
        } else if (item.allowVariation == 1 && !item.variation.isNullOrEmpty()) {
            DialogSwiggyVariationOnOff(requireContext(), mappedResId, item).apply {
                setIDialogListener(object : DialogSwiggyVariationOnOff.IDialogListener {
                    override fun onSuccess(item: ItemDatum, variationItemList: List<Variation>) =
                        variationUpdated(item, variationItemList)

                    override fun onAddonSuccess(item: ItemDatum, variationItem: Variation?, addonItemsForSwiggyPojo: AddonItemsForSwiggyPojo) =
                        addonUpdated(item, variationItem, addonItemsForSwiggyPojo)
                })
            }.show()
        } else {
            DialogAddonOnOff(requireContext(), mappedResId, item).apply {
                setIDialogListener(object : DialogAddonOnOff.IDialogListener {
                    override fun onSuccess(item: ItemDatum, variationItemList: Variation?, addonItem: AddonItemsForSwiggyPojo) =
                        addonUpdated(item, variationItemList, addonItem)
                })
            }.show()
        }
    }

    private fun variationUpdated(item: ItemDatum, variationItemList: List<Variation>) {
        // Writes the returned variation states into the adapter's data.
        adapter?.updateItemVariationOnlineMenuStatus(item, variationItemList)
        // Redraws every row, since the updated item's position is not tracked here.
        adapter?.notifyDataSetChanged()
    }

    private fun addonUpdated(item: ItemDatum, variation: Variation?, addon: AddonItemsForSwiggyPojo) {
        // Stores the addon state for the item, under its variation when one was given.
        adapter?.updateItemAddonOnlineMenuStatus(item, variation, addon)
        adapter?.notifyDataSetChanged()
    }

    override fun emptySearchFilter(empty: Boolean) {
        // Reuses the same empty-state view that loadItems shows when no items are returned.
        binding?.txtNoItems?.visibility = if (empty) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree; the observer in loadItems stops with the view lifecycle.
        binding = null
    }
}
