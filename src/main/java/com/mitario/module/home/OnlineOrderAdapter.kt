package com.mitario.module.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mitario.R
import com.mitario.module.home.get_rider_details.RiderData
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.pojo.orderdetail.OOSCustomerInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfoConverter
import com.mitario.module.home.pojo.orderdetail.RiderInfo
import com.mitario.module.home.swiggy_phone.SwiggyPhoneRes
import com.mitario.myutils.GlobalConstants
import kotlinx.android.synthetic.main.online_order_child_item.view.*

class OnlineOrderAdapter(
    val cntx: Context,
    val orderList: MutableList<OrderInfo>
) : RecyclerView.Adapter<OnlineOrderAdapter.ViewHolder>() {


    private val LOADING_TYPE = 1
    var iOrderItemListener: IOrderItemListener? = null
    private var ITEM_TYPE = 0

    fun setOrderItemListener(iOrderItemListener: IOrderItemListener) {
        this.iOrderItemListener = iOrderItemListener
    }

    private var listOfRiders: List<RiderData>? = null

    fun addRiderDetails(list: List<RiderData>?) {
        listOfRiders = list
    }

    val timeDiffInMinuteForZomto = 180
    var openChildIds = HashSet<String>()


    fun removeItem(position: Int) {
        orderList.removeAt(position)
        notifyItemRemoved(position)
        // Rows after the removed one shift up by one, and rows bind by position, so they are
        // rebound to pick up their new index.
        notifyItemRangeChanged(position, itemCount)
    }

    fun addLoadingItem() {
        val loadingItem = OrderInfo()
        loadingItem.isForLoading = true
        orderList.add(loadingItem)
        notifyItemInserted(orderList.size - 1)
    }

    fun removeLoadingItem() {
        val position = orderList.size - 1
        // The loading row is only ever appended at the end, so only the last row is checked; an
        // empty list or a last row that is a real order is left alone.
        if (position >= 0 && orderList[position].isForLoading) {
            orderList.removeAt(position)
            notifyItemRemoved(position)
        }

    }

    fun updateOrderStatus(position: Int, orderInfo: OrderInfo, status: String) {
        // The position may be stale after inserts or removals, so the update is applied only if
        // the row there still has the same order id; otherwise it is silently dropped.
        if (position < orderList.size && orderList[position].id == orderInfo.id) {
            val order = orderList[position]
            order.status = status
            orderList[position] = order
            notifyItemChanged(position)
        }
    }

    fun updateZomatoContactNumber(position: Int, orderInfo: OrderInfo, contactNumber: String) {
        if (position < orderList.size && orderList[position].id == orderInfo.id) {
            val order = orderList[position]
            val converter = OrderInnerInfoConverter()
            // The order details are held as serialized text, so they are parsed, changed and
            // serialized back before the row is refreshed.
            val tempOrderJson = converter.toOrderInfo(order.orderJson)
            tempOrderJson?.customer?.phone = contactNumber
            order.orderJson = converter.fromOrderInfo(tempOrderJson)
            orderList[position] = order
            notifyItemChanged(position)
        }
    }

    fun updateSwiggyContactNumber(
        position: Int,
        orderInfo: OrderInfo,
        swiggyPhoneResData: SwiggyPhoneRes.Data
    ) {
        if (position < orderList.size && orderList[position].id == orderInfo.id) {
            val order = orderList[position]
            val converter = OrderInnerInfoConverter()
            val tempOrderJson = converter.toOrderInfo(order.orderJson)
            // An existing OOS customer record keeps its pin and number; only a missing one is
            // filled from the response. The customer phone below is overwritten in both cases.
            if (tempOrderJson?.oosCustomerInfo == null) {
                tempOrderJson?.oosCustomerInfo = OOSCustomerInfo()

                tempOrderJson?.oosCustomerInfo?.pin = swiggyPhoneResData.pin
                tempOrderJson?.oosCustomerInfo?.number = swiggyPhoneResData.number


            }
            tempOrderJson?.customer?.phone = swiggyPhoneResData.number

            order.orderJson = converter.fromOrderInfo(tempOrderJson)
            orderList[position] = order
            notifyItemChanged(position)
        }
    }

    fun updateSwigggyInstruction(
        position: Int,
        orderInfo: OrderInfo,
        acceptRejectStatus: String
    ) {
        if (position < orderList.size && orderList[position].id == orderInfo.id) {
            val order = orderList[position]
            val converter = OrderInnerInfoConverter()
            val tempOrderJson = converter.toOrderInfo(order.orderJson)
            tempOrderJson?.siAct = acceptRejectStatus
            order.orderJson = converter.fromOrderInfo(tempOrderJson)
            orderList[position] = order
            notifyItemChanged(position)
        }
    }

    fun updateRiderInfo(position: Int, orderInfo: OrderInfo, riderInfo: RiderInfo?) {
        if (position < orderList.size && orderList[position].id == orderInfo.id) {
            var order = orderList[position]
            val converter = OrderInnerInfoConverter()
            val tempOrderJson = converter.toOrderInfo(order.orderJson)
            tempOrderJson?.riderInfo = riderInfo
            order.orderJson = converter.fromOrderInfo(tempOrderJson)
            orderList[position] = order

            notifyItemChanged(position)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == ITEM_TYPE) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.online_order_child_item, parent, false)
            ViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
            ViewHolder(v)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Rows flagged isForLoading use the loading layout; all others use the order layout.
        return if (orderList[position].isForLoading) LOADING_TYPE else ITEM_TYPE
    }

    override fun getItemCount(): Int {
        return orderList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Loading rows have nothing to bind.
        if (getItemViewType(position) == ITEM_TYPE) {
            holder.bind(position)
        }
    }

    private fun buttonRejectHideShow(
        itemView: View,
        orderItem: OrderInfo,
        orderInnerInfo: OrderInnerInfo?
    ) {
        // First pass sets the buttons by platform and status. The block further down may override
        // them for active orders, so it must run after this one.
        when {
            (orderItem.userId == GlobalConstants.SWIGGY_USERID) || (orderItem.userId == GlobalConstants.TOING_USERID) -> {
                itemView.btnSwiggyCancel.visibility = View.GONE
                itemView.btnReject.visibility = View.GONE
                itemView.btnZomatoSupport.visibility = View.GONE
            }
            (orderItem.userId == GlobalConstants.ZOMATO_USERID) -> {
                if (orderInnerInfo?.allowCancel == "1") {
                    // Status must be null or numeric, because toInt throws NumberFormatException
                    // on any other text. Reject is hidden when status is null, above 3, or equal
                    // to the rejected flag.
                    if (orderItem.status == null || orderItem.status!!.toInt() > 3 || orderItem.status == GlobalConstants.REJECTED_ORDER_FLAG) {
                        itemView.btnReject.visibility = View.GONE
                    } else {
                        itemView.btnReject.visibility = View.VISIBLE
                    }
                    itemView.btnZomatoSupport.visibility = View.GONE

                } else {
                    itemView.btnReject.visibility = View.GONE
                    itemView.btnZomatoSupport.visibility = View.VISIBLE
                }
            }
            else -> {
                if (orderItem.status == null || orderItem.status!!.toInt() > 3 || orderItem.status == GlobalConstants.REJECTED_ORDER_FLAG) {
                    itemView.btnReject.visibility = View.GONE
                    itemView.btnSwiggyCancel.visibility = View.GONE
                    itemView.btnZomatoSupport.visibility = View.GONE
                } else {
                    itemView.btnReject.visibility = View.VISIBLE
                    itemView.btnSwiggyCancel.visibility = View.GONE
                    itemView.btnZomatoSupport.visibility = View.GONE
                }
            }
        }


        // Inactive, rejected and party orders keep the first-pass visibility; only active
        // non-party orders reach the override below.
        if (orderItem.status == null || orderItem.status!!.toInt() > 3 || orderItem.status == GlobalConstants.REJECTED_ORDER_FLAG || orderInnerInfo?.partyOrder == "1") {

        } else {
            // check if advance order is true than hide cancel / reject button
            val advancedFlag = !(orderItem.advancedOrder == null || !orderItem.advancedOrder!!.contains(
                "Y",
                ignoreCase = true
            ))

            // Advance orders are not overridden here and keep the first-pass result.
            if (!advancedFlag) {
                when {
                    // Swiggy and Toing orders show their own cancel button instead of reject, and
                    // only when allowCancel is "1".
                    orderItem.userId == GlobalConstants.SWIGGY_USERID || orderItem.userId == GlobalConstants.TOING_USERID -> {
                        if (orderInnerInfo?.allowCancel == "1") {
                            itemView.btnSwiggyCancel.visibility = View.VISIBLE
                            itemView.btnReject.visibility = View.GONE
                        } else {
                            itemView.btnReject.visibility = View.GONE
                            itemView.btnSwiggyCancel.visibility = View.GONE
                        }
                        itemView.btnZomatoSupport.visibility = View.GONE
                    }
                    orderItem.userId == GlobalConstants.ZOMATO_USERID -> {
                        itemView.btnSwiggyCancel.visibility = View.GONE
                        // Reject is shown first and then hidden again when cancelling is not
                        // allowed, in which case the support button is shown in its place.
                        itemView.btnReject.visibility = View.VISIBLE
                        if (orderInnerInfo?.allowCancel == "1") {
                            itemView.btnZomatoSupport.visibility = View.GONE
                        } else {
                            itemView.btnReject.visibility = View.GONE
                            itemView.btnZomatoSupport.visibility = View.VISIBLE
                        }
                    }
                    else -> {
                        itemView.btnSwiggyCancel.visibility = View.GONE
                        itemView.btnReject.visibility = View.VISIBLE
                        itemView.btnZomatoSupport.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun setAdvanceOrderText(
        itemView: View,
        orderItem: OrderInfo,
        orderInnerInfo: OrderInnerInfo?
    ) {
        // True only when advancedOrder is non-null and contains "Y" in any case, e.g. "y" or
        // "YES"; null or "N" gives false.
        val advancedFlag =
            !(orderItem.advancedOrder == null || !orderItem.advancedOrder!!.contains(
                "Y",
                ignoreCase = true
            ))

        // Label precedence: advance+party, then advance+bulk, then plain advance. Without advance,
        // bulk is checked before party, so an order flagged as both shows the bulk label. Every
        // labelled case also hides reject and Swiggy cancel.
        if (advancedFlag) {
            itemView.llAdvanceOrder.visibility = View.VISIBLE
            if (orderItem.userId == GlobalConstants.SWIGGY_USERID || orderItem.userId == GlobalConstants.TOING_USERID) {
                itemView.btnSwiggyCancel.visibility = View.GONE
                itemView.btnReject.visibility = View.GONE
            } else {
                itemView.btnSwiggyCancel.visibility = View.GONE
                itemView.btnReject.visibility = View.GONE
            }
            itemView.tvAdvanceOrder.text = cntx.getString(R.string.advance_order)
            if (orderInnerInfo?.partyOrder == "1")
                itemView.tvAdvanceOrder.text = cntx.getString(R.string.advance_plus_partY_order)
            else if (orderInnerInfo?.bulkOrder == "1")
                itemView.tvAdvanceOrder.text = cntx.getString(R.string.advance_plus_bulk_order)

        } else if (orderInnerInfo?.bulkOrder == "1") {
            itemView.llAdvanceOrder.visibility = View.VISIBLE
            if (orderItem.userId == GlobalConstants.SWIGGY_USERID || orderItem.userId == GlobalConstants.TOING_USERID) {
                itemView.btnSwiggyCancel.visibility = View.GONE
                itemView.btnReject.visibility =
                    View.GONE
            } else {
                itemView.btnSwiggyCancel.visibility = View.GONE
                itemView.btnReject.visibility = View.GONE
            }
            itemView.tvAdvanceOrder.text = cntx.getString(R.string.bulk_order)

        } else if (orderInnerInfo?.partyOrder == "1") {
            itemView.llAdvanceOrder.visibility = View.VISIBLE
            if (orderItem.userId == GlobalConstants.SWIGGY_USERID || orderItem.userId == GlobalConstants.TOING_USERID) {
                itemView.btnSwiggyCancel.visibility = View.GONE
                itemView.btnReject.visibility =
                    View.GONE
            } else {
                itemView.btnSwiggyCancel.visibility = View.GONE
                itemView.btnReject.visibility = View.GONE
            }
            itemView.tvAdvanceOrder.text = cntx.getString(R.string.party_order)
        }
    }

}
