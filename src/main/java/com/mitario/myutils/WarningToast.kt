package com.mitario.myutils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import com.mitario.databinding.DialogWarningMessageBinding

/**
 * Toast with a custom title and warning message layout, shown at the top of the screen.
 */
class WarningToast : Toast {
    var context: Context?

    constructor(context: Context?) : super(context) {
        this.context = context
    }

    /**
     * The title and message constructors build and show the toast at once. The context-only
     * constructor shows nothing.
     */
    constructor(context: Context?, title: String, message: String) : super(context) {
        this.context = context
        setViewToast(title, message)
    }

    constructor(context: Context?, title: String, stringRes: Int) : super(context) {
        this.context = context
        // With a null context, getString is skipped and no toast appears.
        context?.getString(stringRes)?.let { setViewToast(title, it) }
    }

    constructor(context: Context?, titleStrRes: Int, message: String) : super(context) {
        this.context = context
        context?.getString(titleStrRes)?.let { setViewToast(it, message) }
    }

    constructor(context: Context?, titleStrRes: Int, stringRes: Int) : super(context) {
        this.context = context
        val title = context?.getString(titleStrRes) ?: ""
        context?.getString(stringRes)?.let { setViewToast(title, it) }
    }

    //context is require for LayoutInflater.from to get the layout view
    fun setViewToast(title: String, msg: String) {

        // Enabled before inflating so vector drawables in the layout load on older API levels.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        val mBinding = DialogWarningMessageBinding.inflate(
            LayoutInflater.from(context) // don't set  parent as root
        )
        mBinding.tvTitleMsg.text = title
        mBinding.tvWarningMsg.text = msg

        duration = LENGTH_LONG

        //The location at which the notification should appear on the screen.
        setGravity(Gravity.TOP, 0, 0)
        view = mBinding.root
        show()

    }
}
