package com.mitario.myutils

import androidx.fragment.app.DialogFragment

/**
 * Content shown inside a host sheet or dialog; the host sets dismissClick so the content can
 * close it.
 */
abstract class BaseFragmentDialog : DialogFragment() {
    var dismissClick: FragmentDismissListener? = null
}
