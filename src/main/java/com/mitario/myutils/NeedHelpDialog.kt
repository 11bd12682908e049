/*
 * Shows a help dialog with no title and a transparent window background, with phone and email
 * entries that call into CommonMethods and a close icon that dismisses it. The binding is created
 * in onCreate, so it is null until the dialog is first shown.
 */
package com.mitario.myutils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import com.mitario.databinding.DialogNeedHelpBinding

class NeedHelpDialog(
    context: Context,
) : Dialog(context) {

    interface TotalAmountCallBack {
        fun onSuccess()
        fun onCancel()
    }

    private var binding: DialogNeedHelpBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Window features must be requested before setContentView adds content; requesting them
        // afterwards throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogNeedHelpBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        initData()
    }

    /**
     * Relies on onCreate having set the binding first.
     */
    private fun initData() {
        binding!!.tvSupportPhone.setOnClickListener {
            CommonMethods.callPhone(context)
        }
        binding!!.tvSupportEmail.setOnClickListener {
            CommonMethods.sendEmail(context)
        }
        binding!!.imgClose.setOnClickListener {
            dismiss()
        }
    }
}
