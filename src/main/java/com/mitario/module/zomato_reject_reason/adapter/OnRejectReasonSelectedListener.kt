package com.mitario.module.zomato_reject_reason.adapter

interface OnRejectReasonSelectedListener {
    fun onRejectReasonSelected(position: Int, reason: String)
}
