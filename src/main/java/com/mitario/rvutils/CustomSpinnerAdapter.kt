/*
 * Adapts a string array to a spinner, drawing both the closed selection and every drop-down row
 * with the same spinner_item layout. When disableItem is set, position 0 is drawn in grey and
 * isEnabled reports it as disabled, so the drop-down will not let it be picked.
 */
package com.mitario.rvutils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mitario.R

class CustomSpinnerAdapter(
    context: Context,
    val disableItem: Boolean = false,
    private val items: Array<String>
) : ArrayAdapter<String>(context, 0, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createSpinnerItemView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createSpinnerItemView(position, convertView, parent)
    }

    private fun createSpinnerItemView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView is reused when one is given. Otherwise the row is inflated with
        // attachToRoot false, because the spinner attaches the view itself.
        val view: View = convertView
            ?: LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false)
        val tvText: TextView = view.findViewById(R.id.tvText)

        tvText.text = items[position]
        // Both branches set a colour because a recycled view may still carry the grey from
        // position 0.
        if (position == 0 && disableItem)
            tvText.setTextColor(ContextCompat.getColor(context, R.color.disable_grey))
        else
            tvText.setTextColor(ContextCompat.getColor(context, R.color.black_font))
        return view
    }

    override fun isEnabled(position: Int): Boolean {
        return (if (disableItem) position != 0 else true)
    }
}
