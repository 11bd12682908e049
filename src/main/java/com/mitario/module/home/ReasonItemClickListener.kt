/*
 * Keeps the shared selected reason in step with taps in the reject reason list. The reject
 * dialog's handlers read that reason later.
 */
package com.mitario.module.home

import android.content.Context
import android.text.Editable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import kotlin.jvm.internal.Ref

/**
 * Item click listener for reject reason list in dialog.
 */
class ReasonItemClickListener(
    private val llReason: LinearLayout,
    private val defaultSelectedReason: Ref.ObjectRef<String>,
    private val extReason: EditText,
    private val activity: HomeActivity
) : ItemClickListener {
    override fun onClick(reason: String, position: Int) {
        // Choosing "Other" clears the stored reason and the text box and shows the free-text area.
        // Any other choice stores that label, hides the area and closes the keyboard.
        if (reason == "Other") {
            llReason.visibility = View.VISIBLE
            defaultSelectedReason.element = ""
            val editableFactory = Editable.Factory.getInstance()
            extReason.setText(editableFactory.newEditable(""))
        } else {
            defaultSelectedReason.element = reason
            llReason.visibility = View.GONE
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(extReason.windowToken, 0)
        }
    }
}
