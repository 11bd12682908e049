/*
 * Callback for asking a listener to dismiss a fragment.
 */
package com.mitario.myutils

interface FragmentDismissListener {
    fun dismissFragment()
}
