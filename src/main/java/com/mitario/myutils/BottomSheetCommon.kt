package com.mitario.myutils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mitario.databinding.FragmentCommonBottomsheetDialogBinding

/**
 * Bottom sheet that shows the given fragment in its frameTemp.
 */
class BottomSheetCommon(private val fragment: Fragment? = null) : BottomSheetDialogFragment(), FragmentDismissListener {

    // A sheet the system recreates has lost what its content was handed by the screen that opened
    // it (listeners, list positions), so it restores no content and closes; the order's button
    // opens it again.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState.takeIf { fragment != null })
        if (fragment == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCommonBottomsheetDialogBinding.inflate(inflater, container, false)
        (fragment as? BaseFragmentDialog)?.dismissClick = this
        fragment?.let { childFragmentManager.beginTransaction().replace(binding.frameTemp.id, it).commit() }
        return binding.root
    }

    override fun dismissFragment() = dismiss()
}
