/*
 * Holds the reject reasons for an order in LiveData, filled on demand by getRejectReasons, which
 * picks the list with RejectReason.getReasons based on whether the order is self-delivered.
 */
package com.mitario.module.swiggy_reject_reason

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mitario.module.swiggy_reject_reason.model.RejectReason

class SwiggyRejectReasonsViewModel : ViewModel() {

    private val _reasons = MutableLiveData<List<RejectReason>>()
    val reasons: LiveData<List<RejectReason>>
        get() = _reasons

    fun getRejectReasons(isSelfDeliveryOrder: Boolean) {
        _reasons.value = RejectReason.getReasons(isSelfDeliveryOrder)
    }
}
