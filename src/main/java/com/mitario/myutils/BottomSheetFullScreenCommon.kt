package com.mitario.myutils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mitario.databinding.FragmentCommonBottomsheetFullScreenDialogBinding

/**
 * Like BottomSheetCommon; with isFullScreen the sheet opens expanded over the whole height.
 */
class BottomSheetFullScreenCommon(private val fragment: Fragment? = null, private val isFullScreen: Boolean = false) :
    BottomSheetDialogFragment(), FragmentDismissListener {

    // As in BottomSheetCommon, a sheet the system recreates restores no content and closes.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState.takeIf { fragment != null })
        if (fragment == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCommonBottomsheetFullScreenDialogBinding.inflate(inflater, container, false)
        (fragment as? BaseFragmentDialog)?.dismissClick = this
        fragment?.let { childFragmentManager.beginTransaction().replace(binding.frameTemp.id, it).commit() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (isFullScreen) dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            BottomSheetBehavior.from(it).apply { skipCollapsed = true; state = BottomSheetBehavior.STATE_EXPANDED }
        }
    }

    override fun dismissFragment() = dismiss()
}
