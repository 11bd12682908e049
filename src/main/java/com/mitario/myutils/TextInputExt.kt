/*
 * Appends a required-field marker to a TextInputLayout's hint.
 */
package com.mitario.myutils

import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.markRequired() {
    hint = hint.toString() + " *"
}
