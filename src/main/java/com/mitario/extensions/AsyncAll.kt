/*
 * asyncAll starts one async child per element in this scope and returns the Deferreds unawaited,
 * in list order; showStrikeThrough toggles only the strike-through paint flag.
 */
package com.mitario.extensions

import android.graphics.Paint
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

inline fun <T, V> CoroutineScope.asyncAll(list: List<T>, crossinline block: suspend (T) -> V): List<Deferred<V>> {
    return list.map { async { block(it) } }
}

fun TextView.showStrikeThrough(show : Boolean) {
    paintFlags = if (show){
        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}
