package com.mitario.module.swiggy_reject_reason.my_interfaces

interface ZomatoLooseCustomerCallBack
{
    fun zomatoRejectCallBack(status: String, cancelReason: String?, extraData: String?)
}
