/*
 * Builds a long toast anchored at the top, with a custom title-and-message layout. Every
 * constructor that takes text resolves any string resources through the context and then calls
 * setViewToast, which inflates the layout, fills it and calls show, so constructing the toast is
 * enough to display it. The single-argument constructor only stores the context and shows nothing.
 */
package com.mitario.myutils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import com.mitario.databinding.DialogSuccessMessageBinding

class SuccessToast: Toast {
    var context: Context?
    constructor(context: Context?) : super(context) {
        this.context = context
    }
    constructor(context: Context?, title: String, message: String): this(context) {
        setViewToast(title, message)
    }

    constructor(context: Context?, title: String, @StringRes stringRes: Int) : this(context) {
        // With a null context the resource cannot resolve, so nothing is inflated or shown.
        context?.getString(stringRes)?.let {
            setViewToast(title, it)
        }
    }

    constructor(context: Context?, @StringRes titleStrRes: Int, message: String) : this(context) {
        context?.getString(titleStrRes)?.let {
            setViewToast(it, message)
        }
    }

    constructor(context: Context?, @StringRes titleStrRes: Int, @StringRes stringRes: Int) : this(context) {
        // A missing title becomes empty, but the toast appears only if the message resolves.
        val title = context?.getString(titleStrRes) ?: ""
        context?.getString(stringRes)?.let {
            setViewToast(title, it)
        }
    }

    private fun setViewToast(title: String, msg: String) {
        // Lets vector drawables referenced by the inflated layout load from resources on older
        // platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        val binding: DialogSuccessMessageBinding = DialogSuccessMessageBinding.inflate(LayoutInflater.from(context))

        binding.tvTitleMsg.text = title
        binding.tvSuccessMsg.text = msg

        // Duration, gravity and view are all set before show, because show uses whatever is set at
        // that moment.
        this.setDuration(LENGTH_LONG)
        this.setGravity(Gravity.TOP,0,0)
        this.setView(binding.root)
        this.show()
    }

}
