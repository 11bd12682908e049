/*
 * Callback interface through which the rider request outcome reaches the caller.
 */
package com.mitario.module.home.additional_rider

interface AdditionalRiderCallBack {
    fun onApiCallBack(isSuccess: Boolean?, riderReq: RiderRequestRes?)
}
