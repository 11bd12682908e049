/*
 * One no-argument callback, fired by the out-of-stock dialog after success.
 */
package com.mitario.module.swiggy_reject_reason.my_interfaces

interface GenericOrderLooseCustomerCallBack {
    fun genericOrderRejectCallBack()
}
