// Stands in for ToolTipsManager of com.tomergoldst:tooltips (not served by any registry): shows tips as
// text views laid over the root layout beside their anchors, and dismisses them.
package com.tomergoldst.tooltips

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * show() adds the tip's view hidden; a posted place() puts it beside the anchor, clamping x to the
 * root's width; a click or dismissAll() removes it and tells the listener; repeat dismisses are
 * ignored.
 */
class ToolTipsManager(private val listener: TipListener?) {
    interface TipListener {
        fun onTipDismissed(view: View?, anchorViewId: Int, byUser: Boolean)
    }

    private val shown = LinkedHashMap<View, ToolTip>()

    fun show(tip: ToolTip): View {
        val view = TextView(tip.context)
        if (tip.textAppearance != 0) view.setTextAppearance(tip.textAppearance)
        view.text = tip.message
        view.setBackgroundColor(tip.backgroundColor)
        val pad = (8 * tip.context.resources.displayMetrics.density).toInt()
        view.setPadding(pad, pad, pad, pad)
        view.visibility = View.INVISIBLE
        view.setOnClickListener { dismiss(view, true) }
        tip.rootView.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        shown[view] = tip
        view.post { place(view, tip) }
        return view
    }

    private fun place(view: View, tip: ToolTip) {
        val root = IntArray(2).also { tip.rootView.getLocationOnScreen(it) }
        val anchor = IntArray(2).also { tip.anchorView.getLocationOnScreen(it) }
        val ax = (anchor[0] - root[0]).toFloat()
        val ay = (anchor[1] - root[1]).toFloat()
        val aw = tip.anchorView.width
        val ah = tip.anchorView.height
        val alignedX = when (tip.align) {
            1 -> ax
            2 -> ax + aw - view.width
            else -> ax + (aw - view.width) / 2f
        }
        when (tip.position) {
            0 -> { view.x = alignedX; view.y = ay - view.height }
            1 -> { view.x = alignedX; view.y = ay + ah }
            3 -> { view.x = ax - view.width; view.y = ay + (ah - view.height) / 2f }
            else -> { view.x = ax + aw; view.y = ay + (ah - view.height) / 2f }
        }
        view.x = view.x.coerceIn(0f, maxOf(0f, (tip.rootView.width - view.width).toFloat()))
        view.visibility = View.VISIBLE
    }

    private fun dismiss(view: View, byUser: Boolean) {
        val tip = shown.remove(view) ?: return
        tip.rootView.removeView(view)
        listener?.onTipDismissed(tip.anchorView, tip.anchorView.id, byUser)
    }

    fun dismissAll() {
        shown.keys.toList().forEach { dismiss(it, false) }
    }
}
