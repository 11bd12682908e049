package com.mitario.module.home

import android.view.View
import com.mitario.module.home.pojo.OrderInfo
import kotlin.jvm.internal.Ref

class BindClickListener(
    val holder: OnlineOrderAdapter.ViewHolder,
    val adapter: OnlineOrderAdapter,
    val objectRef: Ref.ObjectRef<*>,
    val position: Int,
    val intRef: Ref.IntRef
) :View.OnClickListener{
    /**
     * Forwards each click to the holder's rider-details handler, using the position and refs
     * captured when this listener was built.
     */
    override fun onClick(view: View?) {
        holder.onRiderDetailsClick(holder, objectRef.element as OrderInfo, position, intRef.element, view!!)
    }
}
