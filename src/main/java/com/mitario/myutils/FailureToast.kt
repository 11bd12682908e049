/*
 * Shows a custom toast built from an inflated failure layout with a title and a message, long and
 * at the top of the screen. Each secondary constructor resolves string resources through the
 * context and then calls setViewToast, which shows the toast at once, so constructing one is
 * enough. With a null context, the resource-id constructors show nothing.
 */
package com.mitario.myutils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import com.mitario.databinding.DialogFailureMessageBinding

class FailureToast(var context: Context?) : Toast(context) {
    constructor(
            context: Context?,
            title: String,
            message: String
    ) : this(context) {
        setViewToast(title, message)
    }
    constructor(
            context: Context?,
            title: String,
            stringRes: Int
    ) : this(context) {
        context?.getString(stringRes)?.let { setViewToast(title, it) }
    }

    constructor(
            context: Context?,
            titleStrRes: Int,
            message: String
    ) : this(context) {
        context?.getString(titleStrRes)?.let { setViewToast(it, message) }
    }

    constructor(
            context: Context?,
            titleStrRes: Int,
            stringRes: Int
    ) : this(context) {
        val title = context?.getString(titleStrRes) ?: ""
        context?.getString(stringRes)?.let { setViewToast(title, it) }
    }

    fun setViewToast(title:String,msg:String){
        // Sets AppCompat's process-wide switch for loading vector drawables from resources before
        // the layout is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        val inflater = LayoutInflater.from(context)

        val binding: DialogFailureMessageBinding =
                DialogFailureMessageBinding.inflate(
                        inflater
                )
        binding. tvTitleMsg.text=title
        binding. tvFailureMsg.text = msg
        duration = LENGTH_LONG
        setGravity(Gravity.TOP, 0, 0)
        view = binding.root
        show()
    }

}
