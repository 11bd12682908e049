/*
 * Builds checklist rows from the order's JSON and enables Confirm only when nothing is left
 * unchecked. onViewCreated converts orderInfo.orderJson into an order and turns each order item
 * into a MissingListItem whose sub items come from the item's addons JSON array. It then hands the
 * rows to the adapter, whose change callback reruns updateConfirmButton. missingItems supplies
 * both the button state and the text passed to the listener, so the two are computed from the same
 * rows. The caller sets the listener after newInstance; with no listener, finish only closes the
 * sheet.
 */
package com.cyvovex.module.zomato_missing_checklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mitario.databinding.DialogMissingItemsChecklistBinding
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfoConverter
import org.json.JSONArray

/**
 * Checklist of an order's items before it is marked ready. Confirm is enabled once every item is
 * checked; Skip shows only for orders tagged skippable. Either one reports
 * (all items checked, skip pressed, unchecked items text) to the listener and closes the sheet.
 */
class ZomatoMissingListBottomSheet : BottomSheetDialogFragment() {

    /**
     * Nulled in onDestroyView, so calls made after the view is gone reach no views.
     */
    private var binding: DialogMissingItemsChecklistBinding? = null
    /**
     * Set only by newInstance as a plain field, not through the arguments bundle.
     */
    private var orderInfo: OrderInfo? = null
    private var onDismiss: ((Boolean, Boolean, String) -> Unit)? = null
    /**
     * The same list instance goes to MissingItemAdapter, and missingItems reads isChecked from it,
     * so checks made in the rows count toward Confirm.
     */
    private val items = mutableListOf<MissingListItem>()

    companion object {
        fun newInstance(orderInfo: OrderInfo, position: Int): ZomatoMissingListBottomSheet {
            val fragment = ZomatoMissingListBottomSheet()
            // The order is kept on the instance rather than in arguments, which is why onCreate
            // finds it null after recreation.
            fragment.orderInfo = orderInfo
            return fragment
        }
    }

    fun setOnDismissListener(listener: (Boolean, Boolean, String) -> Unit) {
        onDismiss = listener
    }

    // A sheet the system recreates has lost its order and listener; it closes, and the order's
    // button opens it again.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (orderInfo == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogMissingItemsChecklistBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null result leaves items empty, the count shows 0, and Confirm is enabled because
        // missingItems returns an empty list.
        val info = OrderInnerInfoConverter().toOrderInfo(orderInfo?.orderJson)
        val tags = info?.tags.orEmpty()
        // Clearing first keeps rows from doubling if the view is created again on the same
        // instance.
        items.clear()
        info?.orderItem?.forEach { item ->
            val addons = try {
                // Null addons are read as "[]" and give an empty sub list.
                JSONArray(item.addons ?: "[]").let { array ->
                    (0 until array.length()).map { array.getJSONObject(it) }.map {
                        // A missing quantity counts as 1 and a missing price as 0.0; sub items
                        // priced 0.0 are skipped by missingItems, so they never hold back Confirm.
                        SubMissingListItem(it.optInt("quantity", 1), it.optString("name"), false,
                            it.optString("group_name"), it.optDouble("price", 0.0))
                    }
                }
            } catch (e: Exception) {
                // Malformed addons JSON leaves subList null, which missingItems treats as empty,
                // so the row still shows.
                null
            }
            // Quantity is parsed through Double: "2" and "2.0" both give 2, "2.7" truncates to 2,
            // and null or "abc" give 0.
            items.add(MissingListItem(item.quantity?.toDoubleOrNull()?.toInt() ?: 0, item.name.orEmpty(),
                addons, false, item.description.orEmpty()))
        }
        binding?.apply {
            cvPureVeg.visibility = if ("pure_veg" in tags) View.VISIBLE else View.GONE
            // Shows total units, not rows: items of quantity 2 and 1 show "3".
            txtNumOfItems.text = items.sumOf { it.quantity }.toString()
            val description = info?.order?.description
            cvDescription.visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
            txtMissingItemOrderDescription.text = description
            btnSkipItemChecklist.visibility =
                if ("skippable_item_checklist" in tags) View.VISIBLE else View.GONE
            rvMissingItems.layoutManager = LinearLayoutManager(requireContext())
            // Each change in a row re-evaluates the Confirm button.
            rvMissingItems.adapter = MissingItemAdapter(items) { updateConfirmButton() }
            btnConfirmItemChecklist.setOnClickListener { finish(false) }
            btnSkipItemChecklist.setOnClickListener { finish(true) }
        }
        // Sets the starting state: disabled while any row or priced sub item is unchecked.
        updateConfirmButton()
    }

    /** Unchecked items and checkable sub items, e.g. "2 x Paneer Tikka, 1 x Coke". */
    private fun missingItems() = items.flatMap { item ->
        (if (item.isChecked) emptyList() else listOf("${item.quantity} x ${item.name}")) +
                item.subList.orEmpty().filter { !it.isChecked && it.price != 0.0 }.map { "${it.quantity} x ${it.name}" }
    }

    private fun updateConfirmButton() {
        // Enabled only when no item or priced sub item is unchecked.
        binding?.btnConfirmItemChecklist?.isEnabled = missingItems().isEmpty()
    }

    private fun finish(skipped: Boolean) {
        val missing = missingItems()
        // Confirm can only be clicked when nothing is missing, so it reports (true, false, "").
        // Skip with unchecked rows reports, for example, (false, true, "2 x Paneer Tikka").
        onDismiss?.invoke(missing.isEmpty(), skipped, missing.joinToString(", "))
        // The listener runs before the sheet closes.
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view tree is not held.
        binding = null
    }
}
