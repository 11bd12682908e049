package com.mitario.rvutils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * For a list shown inside another list's row: it never scrolls vertically itself, so the outer
 * list takes the gesture.
 */
class NestedRecyclerLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun canScrollVertically() = false
}
