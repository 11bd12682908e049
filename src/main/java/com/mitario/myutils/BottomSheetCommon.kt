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
class BottomSheetCommon(private val fragment: Fragment) : BottomSheetDialogFragment(), FragmentDismissListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCommonBottomsheetDialogBinding.inflate(inflater, container, false)
        (fragment as? BaseFragmentDialog)?.dismissClick = this
        childFragmentManager.beginTransaction().replace(binding.frameTemp.id, fragment).commit()
        return binding.root
    }

    override fun dismissFragment() = dismiss()
}
