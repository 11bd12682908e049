package com.cyvovex.module.zomato_missing_checklist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mitario.databinding.MissingItemChildBinding
import com.mitario.databinding.MissingItemHeaderBinding

/**
 * Each parent row is followed by its child rows. Checkbox taps change isChecked on the item itself
 * and then call onItemChecked with no arguments.
 */
class MissingItemAdapter(
    private val items: List<MissingListItem>,  // List of parent items
    private val onItemChecked: () -> Unit      // Callback to run when an item is checked
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_PARENT = 0
        private const val TYPE_CHILD = 1
    }

    /**
     * Holds both MissingListItem and SubMissingListItem entries. It is built only once, in init,
     * so later changes to items are not shown.
     */
    private val flatList = mutableListOf<Any>()

    // Generate a flat list of items to be displayed in RecyclerView
    private fun generateFlatList() {
        flatList.clear()
        items.forEach { item ->
            flatList.add(item)  // Add parent item
            item.subList?.let { flatList.addAll(it) } // Add child items if they exist
        }
    }

    // Return the item type: TYPE_PARENT for parent, TYPE_CHILD for child items
    override fun getItemViewType(position: Int): Int {
        // The row type comes from the element's class, so any element that is not a
        // MissingListItem is bound as a child.
        return if (flatList[position] is MissingListItem) TYPE_PARENT else TYPE_CHILD
    }
    init {
        generateFlatList() // Initialize the flat list when the adapter is created
    }
    // Create ViewHolders based on the viewType (parent or child)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_PARENT) {
            val binding = MissingItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ParentViewHolder(binding)
        } else {
            val binding = MissingItemChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ChildViewHolder(binding)
        }
    }

    // Bind data to ViewHolders based on the viewType
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = flatList[position]
        if (holder is ParentViewHolder && item is MissingListItem) {

            holder.binding.apply {
                // Set item details for the parent item
                txtQuantity.text = "${item.quantity}X"  // Set quantity
                txtNameOfItem.text = item.name    // Set item name

                // Set checked state of the checkbox
                cbOfMissingItem.setOnCheckedChangeListener(null)
                // The old listener is removed first so that a recycled checkbox does not write
                // this state back to the item it showed before.
                cbOfMissingItem.isChecked = item.isChecked

                // Set description card visibility based on availability of note
                if (item.note.isEmpty()) {
                    // When hidden, the card keeps its earlier text, because the text is only set
                    // when a note is present.
                    layoutDescriptionCard.visibility = View.GONE
                } else {
                    layoutDescriptionCard.visibility = View.VISIBLE
                    txtDescriptionItemLevel.text = item.note
                }

                // Set listener for the checkbox to update item state
                cbOfMissingItem.setOnCheckedChangeListener { _, isChecked ->
                    item.isChecked = isChecked
                    onItemChecked.invoke()
                }
            }
        }  else if (holder is ChildViewHolder && item is SubMissingListItem) {

            holder.binding.apply {
                // Set item details for the child item
                txtQuantitySub.text = "${item.quantity}X"  // Set quantity
                txtNameOfItemSub.text = item.name    // Set item name

                // Set checked state of the checkbox

                cbOfMissingItemSub.setOnCheckedChangeListener(null)
                cbOfMissingItemSub.isChecked = item.isChecked

                // A child priced exactly 0.0 cannot be checked. INVISIBLE keeps the checkbox's
                // space so rows stay aligned.
                cbOfMissingItemSub.visibility =
                    if (item.price == 0.0) View.INVISIBLE else View.VISIBLE
                // show group name
                txtGroupName.text=item.groupName
                // Set listener for the checkbox to update item state
                cbOfMissingItemSub.setOnCheckedChangeListener { _, isChecked ->
                    item.isChecked = isChecked
                    onItemChecked.invoke()
                }
                // For the list [P1, C1, C2, P2], C2 gets the underline because the next row is a
                // parent. A child at the end of the list gets it too.
                if (position == flatList.lastIndex || flatList.getOrNull(position + 1) is MissingListItem) {
                    llUnderline.visibility = View.VISIBLE  // Last child of a parent, show underline
                } else {
                    llUnderline.visibility = View.GONE  // Hide underline between children
                }
            }
        }
    }

    // Return the total number of items (both parent and child items)
    override fun getItemCount(): Int {
        return flatList.size
    }

    // ViewHolder for parent item
    inner class ParentViewHolder(val binding: MissingItemHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    // ViewHolder for child item
    inner class ChildViewHolder(val binding: MissingItemChildBinding) : RecyclerView.ViewHolder(binding.root)
}
