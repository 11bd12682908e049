/*
 * Bottom sheet confirming that settings were saved. Its Okay row reports to the optional
 * ButtonClick and then closes the sheet. The content comes from a layout inflated without a parent
 * and given a rounded background, and getTheme supplies the app's bottom-sheet style.
 */
package com.mitario.myutils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mitario.R

class SettingSuccessDialog(val click: ButtonClick? = null) : BottomSheetDialogFragment() {

    // A sheet the system recreates has lost its caller's click; it closes, and its screen, rerunning
    // the checks, shows a new one.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (click == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The layout is inflated with a null root, so the sheet's container decides the size of
        // the view.
        val rootView = View.inflate(requireContext(), R.layout.dialog_bottomsheet_all_setting_success, null)
        rootView.setBackgroundResource(R.drawable.rounded_corners_shape)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        init()
    }

    private fun init() {
        // view is non-null here because init runs only from onViewCreated.
        view!!.findViewById<RelativeLayout>(R.id.rlOkay).setOnClickListener {
            CommonMethods.preventTwoClick(it)
            click?.onClick()
            dismiss()
        }
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }
}
