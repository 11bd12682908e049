/*
 * One callback receiving a non-null status plus nullable reason and extra data.
 */
package com.mitario.module.swiggy_reject_reason.my_interfaces

interface SwiggyLooseCustomerCallBack
{
    fun swiggyRejectCallBack(status : String, cancelReason : String?, extraData : String?)
}
