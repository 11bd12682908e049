package com.mitario.myutils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.mitario.databinding.FragmentCommonBottomsheetDialogBinding

/**
 * Centred dialog that shows the given fragment in its frameTemp.
 */
class DialogFragmentCommon(private val fragment: Fragment? = null) : DialogFragment(), FragmentDismissListener {

    // As in BottomSheetCommon, a dialog the system recreates restores no content and closes.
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
