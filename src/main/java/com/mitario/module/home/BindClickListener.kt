package com.mitario.module.home

import android.view.View
import kotlin.jvm.internal.Ref

class BindClickListener(
    val holder: OnlineOrderAdapter.ViewHolder,
    val adapter: OnlineOrderAdapter,
    val objectRef: Ref.ObjectRef<*>,
    val position: Int,
    val intRef: Ref.IntRef
) :View.OnClickListener{
    /**
     * Forwards each click to ViewHolder.onBindClick, using the position and refs captured when
     * this listener was built.
     */
    override fun onClick(view: View?) {
        OnlineOrderAdapter.ViewHolder.onBindClick(holder,adapter,objectRef,position,intRef,view)
    }
}
