// Stands in for ToolTip of com.tomergoldst:tooltips (not served by any registry): the tip's text, anchor and look.
package com.tomergoldst.tooltips

import android.content.Context
import android.view.View
import android.view.ViewGroup

class ToolTip private constructor(builder: Builder) {
    val context = builder.context
    val anchorView = builder.anchorView
    val rootView = builder.rootView
    val message = builder.message
    val position = builder.position
    val align = builder.align
    val textAppearance = builder.textAppearance
    val backgroundColor = builder.backgroundColor

    /** position: 0 above, 1 below, 3 left of, 4 right of the anchor; align: 0 centre, 1 left, 2 right. */
    class Builder(
        internal val context: Context, internal val anchorView: View, internal val rootView: ViewGroup,
        internal val message: String, internal val position: Int
    ) {
        internal var align = 0
        internal var textAppearance = 0
        internal var backgroundColor = 0xFF333333.toInt()

        fun setAlign(align: Int) = apply { this.align = align }
        fun setTextAppearance(resId: Int) = apply { textAppearance = resId }
        fun setBackgroundColor(color: Int) = apply { backgroundColor = color }
        fun build() = ToolTip(this)
    }
}
