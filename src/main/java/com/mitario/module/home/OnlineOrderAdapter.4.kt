package com.mitario.module.home

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.mitario.R
import com.mitario.module.home.get_rider_details.RiderData
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.pojo.orderdetail.Customer
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfoConverter
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.GlobalConstants

class OnlineOrderAdapter
    (
    val context: Context,
    var ordersList: ArrayList<OrderInfo>,
    val cntx: Context,
    var flag: Int
) : RecyclerView.Adapter<OnlineOrderAdapter.ViewHolder>() {

    var iOrderItemListener: IOrderItemListener? = null
    private var listOfRiders: List<RiderData>? = null

    // Every handler forwards to iOrderItemListener, so with a null listener taps only trigger the
    // double-click guard.
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private fun showFoodRescueInfo() {
            val msg = cntx.getString(R.string.food_rescue_order_desc)

            CommonMethods.showToast(cntx, msg, CommonMethods.Companion.MessageType.INFO)
        }



        private fun notifyZomatoWalkerStatus(status: String?, ivRefresh: View) {
            iOrderItemListener?.onZomatoWalkerStatus(status, ivRefresh)
        }

        private fun onCustomerPhoneClick(customer: Customer, view: View) {
            val phone = customer.phone
            // With a null phone the tap is ignored and the double-click guard is not set.
            if (phone != null) {
                CommonMethods.preventTwoClick(view)
                iOrderItemListener?.onNamePhoneClick(phone)
            }
        }

        private fun onLocationClick(holder: ViewHolder, customer: Customer, position: Int, view: View) {
            // NO_POSITION means the row is being removed or not yet laid out, so the tap is
            // ignored.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return
            CommonMethods.preventTwoClick(view)
            iOrderItemListener?.onLocation(customer, position)
        }

        private fun onRiderDetailsClick(
            holder: ViewHolder,
            orderItem: OrderInfo?,
            position: Int,
            apiFlag: Int,
            view: View
        ) {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return
            CommonMethods.preventTwoClick(view)
            iOrderItemListener?.onRiderDetails(orderItem, position, apiFlag)
        }

        private fun onOrderInstructionClick(
            position: Int, orderItem: OrderInfo, orderInnerInfo: OrderInnerInfo?, view: View
        ) {
            // This checks the passed position rather than adapterPosition.
            if (position == RecyclerView.NO_POSITION) return
            CommonMethods.preventTwoClick(view)

            if (orderItem.userId == GlobalConstants.SWIGGY_USERID || orderItem.userId == GlobalConstants.TOING_USERID) {
                if(orderInnerInfo?.order?.description?.isNullOrEmpty() == false && orderInnerInfo?.siOpt==true
                ) {
                    // The Swiggy instruction opens when the status is outside 4..10 and not "-1"
                    // (a non-numeric status counts as outside), or when siAct is "1" or "2".
                    // Otherwise the tap does nothing, because the return below skips
                    // onOrderInstruction.
                    val siAct = orderInnerInfo?.siAct

                    // Swiggy instructions with a description never fall back to the plain order instruction
                    if((orderItem.status?.toIntOrNull() !in 4..10 && orderItem.status != "-1")
                        || (siAct?.equals("1") == true || siAct?.equals("2") == true)){
                        iOrderItemListener?.onSwiggyInstruction(orderItem, position)
                    }
                    return
                }
            }
            iOrderItemListener?.onOrderInstruction(orderItem, position)
        }

        private fun onMoreLessClick(
            holder: ViewHolder,
            orderItem: OrderInfo,
            orderInnerInfo: OrderInnerInfo?,
            position: Int,
            view: View
        ) {
            // more + less click...
            val viewMore =
                holder.itemView.findViewById<ConstraintLayout>(R.id.constraintDetail).visibility == View.VISIBLE
            if (viewMore) {
                showLessData(
                    holder.itemView,
                    orderItem,
                    orderInnerInfo!!,
                    position
                )
            } else {
                // An empty status goes to the walker callback before the row expands.
                iOrderItemListener?.onZomatoWalkerStatus(
                    "",
                    view
                )
                showMoreData(holder.itemView, orderItem, orderInnerInfo!!, position)
                // Posting waits for the expanded layout, so the visibility check sees the new
                // height. cntx must be a HomeActivity here.
                holder.itemView.post {
                    val targetView = holder.itemView
                    // Bring the expanded row into view if it is off screen
                    if (!isViewVisible(targetView)) {
                        (cntx as HomeActivity).findViewById<RecyclerView>(R.id.rvOrder).scrollToPosition(position)
                    }
                }
            }
        }

        private fun onAcceptClick(holder: ViewHolder, orderItem: OrderInfo, position: Int, view: View) {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return
            CommonMethods.preventTwoClick(view)
            iOrderItemListener?.onAccept(orderItem, position)
        }

        private fun onRejectClick(holder: ViewHolder, orderItem: OrderInfo, position: Int, view: View) {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return
            CommonMethods.preventTwoClick(view)
            iOrderItemListener?.onReject(orderItem, position)
        }

        private fun onRejectAltClick(holder: ViewHolder, orderItem: OrderInfo, position: Int, view: View) {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return
            CommonMethods.preventTwoClick(view)
            iOrderItemListener?.onReject(orderItem, position)
        }

        private fun onMarkFoodReadyClick(holder: ViewHolder, orderItem: OrderInfo, position: Int, view: View) {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return
            CommonMethods.preventTwoClick(view)

            val info = OrderInnerInfoConverter().toOrderInfo(orderItem.orderJson)
            val reqTags = listOf("pure_veg", "mandatory_item_checklist", "skippable_item_checklist")

            // Orders with checklist tags go through the missing-items sheet first
            if(info?.tags?.any { it in reqTags } == true){
                iOrderItemListener?.onZomatoMissingListBottomSheet(
                    orderItem,
                    position
                ) { first, second, third ->
                    iOrderItemListener?.onMarkFoodReady(orderItem, position, first, second, third)
                }
            } else{
                iOrderItemListener?.onMarkFoodReady(orderItem, position)
            }
        }

        private fun onDispatchClick(
            holder: ViewHolder,
            orderInnerInfo: OrderInnerInfo?,
            orderItem: OrderInfo,
            position: Int,
            view: View
        ) {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return
            CommonMethods.preventTwoClick(view)

            val riderInfo = orderInnerInfo?.riderInfo
            val isSwiggyOrToing = orderItem.userId == GlobalConstants.SWIGGY_USERID || orderItem.userId == GlobalConstants.TOING_USERID

            // The invoice id must parse as a Long and be above zero, so "0", "" or "abc" fall
            // through to onDispatch. Swiggy and Toing orders reopen the rider dialog with the
            // current riderInfo even when a rider is already named.
            if (isSwiggyOrToing && !listOfRiders.isNullOrEmpty() && orderItem.orderInvoiceId?.toLongOrNull() != null && orderItem.orderInvoiceId!!.toLong() > 0) {
                iOrderItemListener?.openRiderDialogue(
                    orderItem,
                    position,
                    GlobalConstants.MARK_FOOD_REDEY_FLAG,
                    orderInnerInfo?.riderInfo
                )
            } else if ((!listOfRiders.isNullOrEmpty()) && (riderInfo == null || riderInfo.riderName.isNullOrEmpty()) &&
                ((orderItem.orderInvoiceId?.toLongOrNull() != null) && (orderItem.orderInvoiceId!!.toLong() > 0))
            ) {
                iOrderItemListener?.openRiderDialogue(orderItem, position, GlobalConstants.DISPACHED_FLAG)
            } else {
                iOrderItemListener?.onDispatch(orderItem, position, GlobalConstants.DISPACHED_FLAG)
            }
        }

    }


}
