/*
 * Acts as a single radio group across table rows. As each TableRow is added, the layout registers
 * itself as the click listener of the row's direct RadioButton children. A click unchecks the one
 * remembered button and checks the new one.
 */
package com.mitario.myutils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TableLayout
import android.widget.TableRow

/**
 * A radio group laid out in table rows: checking one RadioButton of its rows unchecks the
 * others.
 */
class ToggleButtonGroupTableLayout(context: Context, attrs: AttributeSet?) : TableLayout(context, attrs),
    View.OnClickListener {

    /**
     * This holds only the last button set through setActiveRadioButton. A button checked in XML or
     * in code is not remembered, so it is not cleared.
     */
    private var activeRadioButton: RadioButton? = null

    override fun onClick(v: View) = setActiveRadioButton(v as RadioButton)

    fun setActiveRadioButton(radioButton: RadioButton) {
        activeRadioButton?.isChecked = false
        radioButton.isChecked = true
        activeRadioButton = radioButton
    }

    /**
     * Buttons added to a row after the row joins the layout, or nested deeper than its direct
     * children, get no listener.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        (child as? TableRow)?.let { row ->
            for (i in 0 until row.childCount) (row.getChildAt(i) as? RadioButton)?.setOnClickListener(this)
        }
    }
}
