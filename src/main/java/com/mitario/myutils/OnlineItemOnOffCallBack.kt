/*
 * Generic result callback that gives the same payload type to both success and failure.
 */
package com.mitario.myutils

interface OnlineItemOnOffCallBack<T> {
    fun onSuccess(res: T)
    fun onFailure(res: T)
}
