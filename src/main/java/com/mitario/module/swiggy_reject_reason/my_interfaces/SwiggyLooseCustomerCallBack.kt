package com.mitario.module.swiggy_reject_reason.my_interfaces

interface SwiggyLooseCustomerCallBack
{
    // All three values are non-null here, unlike zomatoRejectCallBack.
    fun swiggyRejectCallBack(status : String, cancelReason : String, extraData : String)
}
