/*
 * Renders a RecyclerView list of incoming orders, one card per OrderInfo plus an optional trailing
 * loading row, and turns each card's taps into calls on IOrderItemListener. On every bind, the
 * row's orderJson is parsed into an OrderInnerInfo and extra_data is parsed with Gson. The status
 * string, the userId source constant and those parsed flags then decide which buttons, labels and
 * timers show. The host changes rows through the update methods, which rewrite one order's JSON in
 * orderList and notify that position so the next bind picks it up. All rows share adapter-wide
 * state: openChildIds keeps expanded cards by clientOrderId, listOfRiders changes the Dispatch
 * label and tap path, and each ViewHolder owns a countdown timer that bind cancels before reuse.
 */
package com.mitario.module.home

import android.content.Context
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mitario.R
import com.mitario.module.home.get_rider_details.RiderData
import com.mitario.module.home.pojo.OnlineOrderExtraData
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.pojo.orderdetail.Customer
import com.mitario.module.home.pojo.orderdetail.OOSCustomerInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfoConverter
import com.mitario.module.home.pojo.orderdetail.RiderInfo
import com.mitario.module.home.swiggy_phone.SwiggyPhoneRes
import com.mitario.module.home.zomato_instructions.InstructionAdapter
import com.mitario.module.home.zomato_instructions.model.InstructionDetails
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.MyPreference
import com.mitario.myutils.MyUtils
import com.mitario.rvutils.NestedRecyclerLinearLayoutManager
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.android.synthetic.main.online_order_child_item.view.*

class OnlineOrderAdapter(
    val cntx: Context,
    val orderList: MutableList<OrderInfo>
) : RecyclerView.Adapter<OnlineOrderAdapter.ViewHolder>() {

    // Callbacks the host implements. The adapter itself only changes what a row shows, and each
    // tap on a row control is forwarded here with the OrderInfo captured at bind time and the
    // position it was bound at. The same listener object is also handed to OnlineOrderItemAdapter
    // and InstructionAdapter inside the expanded detail section.
    interface IOrderItemListener {
        fun onNamePhoneClick(contactNumber: String)
        fun onLocation(customer: Customer,position: Int)
        fun onAccept(orderInfo: OrderInfo,position: Int)
        fun onReject(orderInfo: OrderInfo,position: Int)
        fun onPrint(orderInfo: OrderInfo,position: Int)
        fun onSaveOrder(orderInfo: OrderInfo?,position: Int)
        /**
         * A plain Mark Food Ready tap calls this with only the first two arguments, so the three
         * flags default to false. After the checklist bottom sheet it is called with
         * isFromMissingItem true and the two booleans the sheet reported.
         */
        fun onMarkFoodReady(orderInfo: OrderInfo,position: Int,isFromMissingItem:Boolean=false,isAllItemChecked:Boolean=false,isSkipPressed:Boolean=false)
        fun onStartPreparing(orderInfo: OrderInfo,position: Int)
        /**
         * When onDispatchClick falls through to a plain dispatch it passes
         * GlobalConstants.DISPACHED_FLAG as orderStatus.
         */
        fun onDispatch(orderInfo: OrderInfo,position: Int,orderStatus:String)
        fun onDelivery(orderInfo: OrderInfo,position: Int)
        fun onMoreInfo(orderInfo: OrderInfo,position: Int)
        fun onSupportCall(orderInfo: OrderInfo,position: Int)
        fun onMarkOutOfStock(orderInfo: OrderInfo,position: Int)
        fun onZomatoContact(orderInfo: OrderInfo,position: Int)
        fun onSwiggyContact(orderInfo: OrderInfo,position: Int)
        /**
         * Fired with an empty message and the tapped card view each time a collapsed card is
         * expanded, before the card is marked open.
         */
        fun onZomatoWalkerStatus(message: String?, view: View)
        /**
         * The onDismiss lambda gets (isAllItemChecked, isSkipPressed, String). The implementation
         * must invoke it for Mark Food Ready to continue, because for checklist-tagged orders
         * onMarkFoodReadyClick only calls onMarkFoodReady from inside that lambda.
         */
        fun onZomatoMissingListBottomSheet(
            orderInfo: OrderInfo,
            position: Int,
            onDismiss:(Boolean,Boolean,String)->Unit
        )
        /**
         * onDispatchClick uses two forms. SWIGGY_USERID and TOING_USERID orders get
         * MARK_FOOD_REDEY_FLAG with the order's current riderInfo, which may be null. The other
         * rider-dialog case gets DISPACHED_FLAG with riderInfo left at its null default.
         */
        fun openRiderDialogue(orderInfo: OrderInfo,position: Int, orderStatus: String, riderInfo: RiderInfo? = null)

        /**
         * apiFlag is the userAction value computed in bind from enableDelivery and isRbtEnabled,
         * one of 1, 2 or 3.
         */
        fun onRiderDetails(orderItem: OrderInfo, position: Int, apiFlag: Int)

        /**
         * Invoked when the rider status text of a card is tapped.
         */
        fun onRiderDetailsClick(orderInfo: OrderInfo, position: Int)

        fun onSwiggyInstruction(orderInfo: OrderInfo, position: Int)

        fun onOrderInstruction(orderInfo: OrderInfo?, position: Int)

        fun onZomatoInstruction(orderInfo: OrderInfo?, position: Int)

        fun onPreview(instructionDetails: InstructionDetails, orderInfo: OrderInfo?, name: String?)

        fun onSubmitInstruction()

        /**
         * Reached from the additional-rider icon, which bind shows on ZOMATO_USERID bulk or party
         * orders in the early statuses.
         */
        fun onAdditionalRider(orderInfo: OrderInfo?,position: Int)

        /**
         * Tapped from btnCreateOrder, which bind shows only for accepted orders without an invoice
         * id when the related preferences allow it.
         */
        fun onCreateOrder(orderInfo: OrderInfo, position: Int)
    }

    // View type for placeholder rows. getItemViewType returns it for entries whose isForLoading is
    // true and returns ITEM_TYPE (0) for real orders; onCreateViewHolder inflates item_loading for
    // anything that is not ITEM_TYPE.
    private val LOADING_TYPE = 1
    // Nullable so rows can be bound before the host registers. Most taps use ?. and do nothing
    // while it is unset, but the print and save buttons dereference it with !!, so those two
    // controls require the listener to be set.
    var iOrderItemListener: IOrderItemListener? = null
    private var ITEM_TYPE = 0

    fun setOrderItemListener(iOrderItemListener: IOrderItemListener) {
        this.iOrderItemListener = iOrderItemListener
    }

    private var holder_item: ViewHolder? = null
    // Rider list supplied by the host. When it is non-empty, Dispatch on SWIGGY_USERID and
    // TOING_USERID cards is relabelled "Assign Rider" or "Assigned", and onDispatchClick opens the
    // rider dialog instead of dispatching directly. Null and empty lists behave alike.
    private var listOfRiders: List<RiderData>? = null

    // Only stores the reference and does not notify, so cards already on screen keep their
    // Dispatch label until they are rebound. Taps read the field at tap time, so they see the new
    // list at once.
    fun addRiderDetails(list: List<RiderData>?) {
        listOfRiders = list
    }

    val timeDiffInMinuteForZomto = 180
    // Expanded cards, keyed by clientOrderId rather than by position. An open card therefore stays
    // open after rows above it are removed or inserted, and a recycled holder does not inherit
    // another order's expanded state. bind reads it to choose between showMoreData and
    // showLessData, and the card click toggles membership.
    var openChildIds = HashSet<String>()


    // Notifies the removal and then a change from position to the new end, so every row that
    // shifted up is rebound and its click lambdas capture its new position. With 5 orders,
    // removing index 2 leaves itemCount 4 and rebinds positions 2 and 3, which now hold the old
    // items 3 and 4.
    fun removeItem(position: Int) {
        orderList.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, itemCount)
    }

    // Appends an empty OrderInfo flagged isForLoading; it is drawn with item_loading and
    // onBindViewHolder skips it. A second call appends a second placeholder, and removeLoadingItem
    // only takes off the last one.
    fun addLoadingItem() {
        val loadingItem = OrderInfo()
        loadingItem.isForLoading = true
        orderList.add(loadingItem)
        notifyItemInserted(orderList.size - 1)
    }

    // Removes the last entry only when it is a placeholder. An empty list gives position -1 and is
    // left alone, and a real order at the end is not touched.
    fun removeLoadingItem() {
        val position = orderList.size - 1
        if (position >= 0 && orderList[position].isForLoading) {
            orderList.removeAt(position)
            notifyItemRemoved(position)
        }

    }

    // The id comparison guards against stale positions: if the list has shifted since the caller
    // captured position, the order now there has another id and nothing changes. Otherwise the
    // status string is written into the existing OrderInfo and the row is rebound, which
    // re-evaluates every status-dependent control.
    fun updateOrderStatus(position: Int, orderInfo: OrderInfo, status: String) {
        if (position < orderList.size && orderList[position].id == orderInfo.id) {
            val order = orderList[position]
            order.status = status
            orderList[position] = order
            notifyItemChanged(position)
        }
    }

    // Parses orderJson into an OrderInnerInfo, sets customer.phone, serialises it back and rebinds
    // the row. When the parsed object or its customer is null, the ?. chain skips the assignment.
    // A non-empty customer phone makes bind show the number and hide btnPersonPhone.
    fun updateZomatoContactNumber(position: Int, orderInfo: OrderInfo, contactNumber: String) {
        if (position < orderList.size && orderList[position].id == orderInfo.id) {
            val order = orderList[position]
            val converter = OrderInnerInfoConverter()
            val tempOrderJson = converter.toOrderInfo(order.orderJson)
            tempOrderJson?.customer?.phone = contactNumber
            order.orderJson = converter.fromOrderInfo(tempOrderJson)
            orderList[position] = order
            notifyItemChanged(position)
        }
    }

    // Creates oosCustomerInfo with the response's pin and number only when the order has none; an
    // existing oosCustomerInfo keeps its old pin and number. customer.phone is set to the new
    // number in both cases. On rebind the pin appears as "Pin : <pin>" and the phone appears under
    // the customer name.
    fun updateSwiggyContactNumber(
        position: Int,
        orderInfo: OrderInfo,
        swiggyPhoneResData: SwiggyPhoneRes.Data
    ) {
        if (position < orderList.size && orderList[position].id == orderInfo.id) {
            val order = orderList[position]
            val converter = OrderInnerInfoConverter()
            val tempOrderJson = converter.toOrderInfo(order.orderJson)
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

    // Stores the accept/reject result in siAct. bind keeps the SWIGGY_USERID/TOING_USERID
    // instruction link visible when siAct is "1" or "2", even for statuses 4 to 10 or a rejected
    // order, so this write decides whether the link survives.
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

    // Replaces riderInfo as a whole. Passing null clears it, so on rebind the rider rows are
    // hidden and the Dispatch label on SWIGGY_USERID/TOING_USERID cards goes back from "Assigned"
    // to "Assign Rider" when riders are loaded.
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


    // Both layouts share the ViewHolder class. A holder created for item_loading is never bound,
    // because onBindViewHolder skips LOADING_TYPE positions.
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
        return if (orderList[position].isForLoading) LOADING_TYPE else ITEM_TYPE
    }

    override fun getItemCount(): Int {
        return orderList.size
    }

    // Only real orders are bound; the placeholder row has nothing to fill.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == ITEM_TYPE) {
            holder.bind(position)
        }
    }

    // Sets the final state of btnReject, btnSwiggyCancel and btnZomatoSupport. bind calls it after
    // setAdvanceOrderText, so its choices override the hiding done there and in the status
    // branches. A first pass decides by source and status. A second pass decides again by source
    // and allowCancel, but runs only for non-advance, non-party orders whose status is at most 3
    // and not rejected.
    private fun buttonRejectHideShow(
        itemView: View,
        orderItem: OrderInfo,
        orderInnerInfo: OrderInnerInfo?
    ) {
        when {
            (orderItem.userId == GlobalConstants.SWIGGY_USERID) || (orderItem.userId == GlobalConstants.TOING_USERID) -> {
                itemView.btnSwiggyCancel.visibility = View.GONE
                itemView.btnReject.visibility = View.GONE
                itemView.btnZomatoSupport.visibility = View.GONE
            }
            (orderItem.userId == GlobalConstants.ZOMATO_USERID) -> {
                // For ZOMATO_USERID, the reject button needs allowCancel "1" and a status of 3 or
                // less that is not the rejected flag. Without allowCancel "1", the support button
                // is offered instead. Example: allowCancel "1" with status "2" gives reject
                // visible and support hidden.
                if (orderInnerInfo?.allowCancel == "1") {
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
                // Any other source gets reject only while status is at most 3 and not rejected,
                // and the source-specific buttons stay hidden.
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


        // Statuses above 3, a null status, rejected orders and party orders keep the first-pass
        // result. The empty branch exists only so that the else carries the second pass.
        if (orderItem.status == null || orderItem.status!!.toInt() > 3 || orderItem.status == GlobalConstants.REJECTED_ORDER_FLAG || orderInnerInfo?.partyOrder == "1") {

        } else {
            // check if advance order is true than hide cancel / reject button
            val advancedFlag = !(orderItem.advancedOrder == null || !orderItem.advancedOrder!!.contains(
                "Y",
                ignoreCase = true
            ))

            // Second pass. SWIGGY_USERID/TOING_USERID cards get btnSwiggyCancel only with
            // allowCancel "1". ZOMATO_USERID cards get reject with allowCancel "1" and support
            // otherwise. Other sources always get reject here.
            if (!advancedFlag) {
                when {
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

    // Shows the llAdvanceOrder badge and picks its text, with advance taking priority. An advance
    // order reads advance_order, or advance_plus_partY_order when partyOrder is "1", or
    // advance_plus_bulk_order when only bulkOrder is "1". Without advance, bulkOrder "1" reads
    // bulk_order and is checked before partyOrder "1", which reads party_order. bind resets the
    // badge to GONE first, so orders with none of these flags show no badge.
    private fun setAdvanceOrderText(
        itemView: View,
        orderItem: OrderInfo,
        orderInnerInfo: OrderInnerInfo?
    ) {
        val advancedFlag =
            !(orderItem.advancedOrder == null || !orderItem.advancedOrder!!.contains(
                "Y",
                ignoreCase = true
            ))

        // Each badge branch also hides reject and cancel for every source. buttonRejectHideShow
        // runs afterwards and can show reject again for bulk orders that are neither advance nor
        // party.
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


    // Applies only to advance orders whose markPreparing is not "1" and whose status is exactly
    // "3"; any other status matches no when branch and changes nothing. For those cards it hides
    // out-of-stock, food-ready, reject, cancel and start-preparing, and styles btnStartPreparing
    // with the reject drawable and black text.
    private fun setMarkPreparing(
        itemView: View,
        orderItem: OrderInfo,
        orderInnerInfo: OrderInnerInfo?
    ) {
        if (orderItem.advancedOrder?.contains("Y", true) == true && orderInnerInfo?.markPreparing != "1" && orderItem.status != null) {
            when (orderItem.status) {
                "3" -> {
                    itemView.findViewById<Button>(R.id.btnMarkOutOfStock).visibility = View.GONE
                    itemView.findViewById<Button>(R.id.btnMarkFoodReady).visibility = View.GONE
                    itemView.findViewById<Button>(R.id.tvFoodReady).visibility = View.GONE
                    if (orderItem.userId == GlobalConstants.SWIGGY_USERID || orderItem.userId == GlobalConstants.TOING_USERID) {
                        itemView.findViewById<Button>(R.id.btnSwiggyCancel).visibility = View.GONE
                        itemView.findViewById<Button>(R.id.btnReject).visibility = View.GONE
                    } else {
                        itemView.findViewById<Button>(R.id.btnSwiggyCancel).visibility = View.GONE
                        itemView.findViewById<Button>(R.id.btnReject).visibility = View.GONE
                    }
                    itemView.findViewById<Button>(R.id.btnStartPreparing).visibility = View.GONE
                    CommonMethods.getTimeDifference(
                        CommonMethods.getCurrentDateTime(), orderItem.preorderDatetime
                    )
                    itemView.findViewById<Button>(R.id.btnStartPreparing).background =
                        ContextCompat.getDrawable(cntx, R.drawable.drawable_onlineorder_reject)
                    itemView.findViewById<Button>(R.id.btnStartPreparing).setTextColor(
                        ContextCompat.getColor(
                            cntx, R.color.black
                        )
                    )

                    // extra_data is JSON parsed with Gson. Once the current time is after p_s_t,
                    // btnStartPreparing switches to the accept drawable and white text; before
                    // that it keeps the style set just above.
                    if (orderItem.extra_data != null) {
                        val extraData = Gson().fromJson(
                            orderItem.extra_data, OnlineOrderExtraData::class.java
                        )
                        if (extraData != null) {
                            if (!extraData.p_s_t.isNullOrEmpty()) {
                                val targetTimeStr = extraData.p_s_t
                                // SimpleDateFormat reads p_s_t in the device's default time zone,
                                // so the comparison with Date() is made in local time. The string
                                // must match yyyy-MM-dd HH:mm:ss for parse to succeed.
                                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                val targetTime = simpleDateFormat.parse(targetTimeStr)
                                val currentTime = Date()
                                if (currentTime.after(targetTime)) {
                                    itemView.findViewById<Button>(R.id.btnStartPreparing).background =
                                        ContextCompat.getDrawable(
                                            cntx, R.drawable.drawable_onlineorder_accept
                                        )
                                    itemView.findViewById<Button>(R.id.btnStartPreparing).setTextColor(
                                        ContextCompat.getColor(
                                            cntx, R.color.white
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Expands a card. It records the order in openChildIds (clientOrderId must be non-null), shows
    // constraintDetail, and fills the nested item list, the charge rows, the notes and the prep
    // start time. bind calls it for every card whose id is already in openChildIds, so the detail
    // section is rebuilt on each rebind.
    fun showMoreData(
        itemView: View, orderItem: OrderInfo, orderInnerInfo: OrderInnerInfo, position: Int
    ) {
        openChildIds.add(orderItem.clientOrderId!!)
        itemView.findViewById<ConstraintLayout>(R.id.constraintDetail).visibility = View.VISIBLE

        itemView.findViewById<RecyclerView>(R.id.rvItemList).layoutManager = NestedRecyclerLinearLayoutManager(cntx)
        // Hidden first because the branch below only touches this block when extra_data is
        // present; otherwise a recycled card would keep showing another order's instructions.
        itemView.findViewById<LinearLayout>(R.id.llOrderInstruction).visibility = View.GONE
        // When orderItem is null the let does not run and the adapter becomes null, leaving the
        // nested list empty.
        itemView.findViewById<RecyclerView>(R.id.rvItemList).adapter = orderInnerInfo.orderItem?.let { orderItem1 ->
            if (orderItem.extra_data != null) {
                val extraData = Gson().fromJson(
                    orderItem.extra_data, OnlineOrderExtraData::class.java
                )
                // Attaches per-item instructions from extra_data, looked up by item.id.
                // instructionList keeps entries with a non-null type, and cakeInstructionList
                // keeps those of type CAKE_IMAGE. Example: three entries typed A, null and
                // CAKE_IMAGE give lists of two and one. An item without an entry gets null lists.
                // These items belong to the OrderInnerInfo that bind parsed from orderJson, so the
                // assignments do not change orderJson.
                orderItem1.forEach { item ->
                    if (extraData?.instructions?.itm != null) {
                        val itemInstructions = extraData?.instructions?.itm?.get(item.id)

                        item.instructionList = itemInstructions?.filter {
                            it.type != null
                        }
                        item.cakeInstructionList = item.instructionList?.filter {
                            it.type == "CAKE_IMAGE"
                        }
                    }
                }

                // Order-level instructions appear in the expanded card only after the order leaves
                // PENDING_ORDER_FLAG. InstructionAdapter gets the listener and position so its
                // rows can call back.
                if (orderItem.status != GlobalConstants.PENDING_ORDER_FLAG) {
                    val ordInstructions = extraData?.instructions?.ord
                    if (ordInstructions != null) {
                        itemView.findViewById<LinearLayout>(R.id.llOrderInstruction).visibility = View.VISIBLE
                        itemView.findViewById<RecyclerView>(R.id.rvOrderInstruction).adapter =
                            InstructionAdapter(ordInstructions, orderItem, position, iOrderItemListener)
                    } else {
                        itemView.findViewById<LinearLayout>(R.id.llOrderInstruction).visibility = View.GONE
                    }
                }else{
                    itemView.findViewById<LinearLayout>(R.id.llOrderInstruction).visibility = View.GONE
                }
            }
            // The nested adapter receives the listener, the card's position and the parent
            // OrderInfo.
            OnlineOrderItemAdapter(
                orderItem1, iOrderItemListener, position, orderItem
            )
        }

        // Each charge row is hidden when its value is null, empty or exactly "0". Any other string
        // is shown as stored, so "0.00" is shown. A discountTotal of "50" reads "-50".
        orderInnerInfo.order?.let {
            if (it.discountTotal.isNullOrEmpty() || it.discountTotal == "0") {
                itemView.findViewById<TextView>(R.id.tvDiscountlbl).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvDiscountValue).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tvDiscountValue).text = "-" + it.discountTotal
                itemView.findViewById<TextView>(R.id.tvDiscountValue).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvDiscountlbl).visibility = View.VISIBLE
            }
            if (it.deliveryCharges.isNullOrEmpty() || it.deliveryCharges == "0") {
                itemView.findViewById<TextView>(R.id.tvDeliveryCharge).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvDeliverylbl).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tvDeliveryCharge).text = it.deliveryCharges
                itemView.findViewById<TextView>(R.id.tvDeliveryCharge).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvDeliverylbl).visibility = View.VISIBLE
            }
            if (it.packingCharges.isNullOrEmpty() || it.packingCharges == "0") {
                itemView.findViewById<TextView>(R.id.tvContainerlbl).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvContainerCharge).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tvContainerCharge).text = it.packingCharges
                itemView.findViewById<TextView>(R.id.tvContainerCharge).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvContainerlbl).visibility = View.VISIBLE
            }

            // Notes use Html.FROM_HTML_MODE_COMPACT on API 24 and later and the single-argument
            // form below that. description is joined into the HTML as it is, so any markup inside
            // it is rendered.
            if (!it.description.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.tvNote).visibility = View.VISIBLE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    itemView.findViewById<TextView>(R.id.tvNote).setText(
                        Html.fromHtml(
                            "<b>Notes:</b> " + it.description, Html.FROM_HTML_MODE_COMPACT
                        )
                    );
                } else {
                    itemView.findViewById<TextView>(R.id.tvNote).setText(Html.fromHtml("<b>Notes:</b> " + it.description));
                }
            } else {
                itemView.findViewById<TextView>(R.id.tvNote).visibility = View.GONE
            }

        }
        // The prep start line is shown only for advance ZOMATO_USERID orders whose extra_data has
        // a non-empty p_s_t, and it prints the raw p_s_t string after the bold label. Every other
        // path hides it.
        if (orderItem.advancedOrder?.contains("Y", true) == true && orderItem.userId == GlobalConstants.ZOMATO_USERID) {
            if (orderItem.extra_data != null) {
                val extraData = Gson().fromJson(
                    orderItem.extra_data, OnlineOrderExtraData::class.java
                )
                if (extraData != null) {
                    if (!extraData.p_s_t.isNullOrEmpty()) {
                        itemView.findViewById<TextView>(R.id.tvPreparationStartTime).visibility = View.VISIBLE
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            itemView.findViewById<TextView>(R.id.tvPreparationStartTime).setText(
                                Html.fromHtml(
                                    "<b>Prep Time:</b> " + extraData.p_s_t,
                                    Html.FROM_HTML_MODE_COMPACT
                                )
                            );
                        } else {
                            itemView.findViewById<TextView>(R.id.tvPreparationStartTime).setText(
                                Html.fromHtml(
                                    "<b>Prep Time:</b> " + extraData.p_s_t
                                )
                            );
                        }
                    } else {
                        itemView.findViewById<TextView>(R.id.tvPreparationStartTime).visibility = View.GONE
                    }
                } else {
                    itemView.findViewById<TextView>(R.id.tvPreparationStartTime).visibility = View.GONE
                }
            } else {
                itemView.findViewById<TextView>(R.id.tvPreparationStartTime).visibility = View.GONE
            }
        } else {
            itemView.findViewById<TextView>(R.id.tvPreparationStartTime).visibility = View.GONE
        }
    }

    // Collapses a card and removes it from openChildIds; clientOrderId must be non-null.
    // orderInnerInfo and position are not read.
    fun showLessData(
        itemView: View, orderItem: OrderInfo, orderInnerInfo: OrderInnerInfo, position: Int
    ) {
        itemView.findViewById<ConstraintLayout>(R.id.constraintDetail).visibility = View.GONE
        openChildIds.remove(orderItem.clientOrderId!!)
    }

    // cntx must be a HomeActivity holding the R.id.rvOrder list, or the cast throws
    // ClassCastException. The row counts as visible only when it lies strictly inside the list's
    // drawing rect on both edges, so a row cut off at the top or bottom returns false.
    private fun isViewVisible(view: View): Boolean {
        val recyclerViewRect = Rect()
        (cntx as HomeActivity).findViewById<RecyclerView>(R.id.rvOrder).getDrawingRect(recyclerViewRect)

        val viewTop = view.y
        val viewBottom = viewTop + view.height

        return recyclerViewRect.top < viewTop && recyclerViewRect.bottom > viewBottom
    }

    // Returns orderList itself, typed as a read-only List, so callers see later changes to it.
    val orders: List<OrderInfo> get() = orderList


    // Builds and shows a two-button dialog; each button runs its own lambda, and the dialog closes
    // after either one.
    private fun alertDialog(context: Context, title: String, message: String, positiveButtonTitle: String, onPositiveClick: () -> Unit, negativeButtonTitle: String, onNegativeClick: () -> Unit) {
        AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton(positiveButtonTitle) { _, _ -> onPositiveClick() }
            .setNegativeButton(negativeButtonTitle) { _, _ -> onNegativeClick() }.show()
    }

    // Every dial in this adapter goes through MyUtils.openDialer.
    private fun navigateToDialer(context: Context, number: String) = MyUtils.openDialer(context, number)

    // getPackageInfo throws NameNotFoundException for a package that is not installed, which maps
    // to false. On Android 11 and later, a package hidden from this app by package visibility
    // rules also throws and reads as not installed.
    private fun isAppInstalled(context: Context, packageName: String) =
        try { context.packageManager.getPackageInfo(packageName, 0); true } catch (e: PackageManager.NameNotFoundException) { false }

    // Opens the package's store listing with ACTION_VIEW; used when the maps app is missing.
    private fun openStorePage(context: Context, packageName: String) =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))

    // Whole minutes, rounded down by Long division: 150000 ms gives "2 min" and 59999 ms gives "0
    // min".
    private fun prepTime(millisUntilFinished: Long) = "${millisUntilFinished / 60000} min"

    // Wired to btnZomatoSupport; forwards to onZomatoInstruction.
    private fun openZomatoSupportDialog(orderInfo: OrderInfo, position: Int) = iOrderItemListener?.onZomatoInstruction(orderInfo, position)

    // Wired to ivAdditionalRider; forwards to onAdditionalRider.
    private fun openAdditionalRiderDialog(orderInfo: OrderInfo, position: Int) = iOrderItemListener?.onAdditionalRider(orderInfo, position)

    // Inner, so it can read the adapter's list, listener, open-card set, rider list and cntx
    // directly. One holder is reused for many orders, so bind has to reset whatever an earlier
    // order changed.
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // Timer driving txtPrepTimer for the order currently bound. bind cancels it first, so a
        // recycled holder stops counting down for its previous order.
        var countDownTimer: CountDownTimer? = null

        // Text colors of the prep timer as inflated, read before any bind turns them red.
        private val defaultPrepTimerColors by lazy { itemView.txtPrepTimer.textColors }

        // Binds one order. orderInfo comes from orderList at position, and info is parsed from
        // orderJson once per bind and may be null. Steps run in a fixed order and later ones
        // overwrite earlier visibility: the status branches, then setAdvanceOrderText, then
        // buttonRejectHideShow, then the food-rescue override. The click lambdas set at the end
        // capture orderInfo, info and position as of this bind.
        fun bind(position: Int) {

            val orderInfo = orderList[position]
            val info = OrderInnerInfoConverter().toOrderInfo(orderInfo.orderJson)

            // Must run before any new timer is assigned further down.
            countDownTimer?.cancel()

            // Defaults for views that later steps only ever switch on. Each must start hidden on
            // every bind, because the holder may still show a previous order's state.
            itemView.llAdvanceOrder.visibility = View.GONE
            itemView.btnStartPreparing.visibility = View.GONE
            itemView.ivAdditionalRider.visibility = View.GONE
            itemView.btnSwiggyCancel.visibility = View.GONE
            itemView.llTrainOrder.visibility = View.GONE
            itemView.llBoltOrder.visibility = View.GONE
            itemView.llExpressOrder.visibility = View.GONE
            itemView.ivLocation.visibility = View.GONE
            itemView.tvAddress.visibility = View.GONE
            itemView.imgAdditionalRiderNavigation.visibility = View.GONE
            itemView.llCreateOrderWarning.visibility = View.GONE
            // Restores the inflated timer colour, since a finished timer turns it red.
            itemView.txtPrepTimer.setTextColor(defaultPrepTimerColors)
            // Restores the normal Mark Food Ready background, since the create-order step below
            // may swap in the disabled one.
            itemView.btnMarkFoodReady.background = ContextCompat.getDrawable(cntx, R.drawable.drawable_accept_btn)
            itemView.btnPrint.visibility = View.GONE
            itemView.llFoodRescueOrder.visibility = View.GONE
            itemView.llFoodRescueOrderDoNotPrep.visibility = View.GONE
            itemView.btnSave.visibility = View.GONE
            itemView.tvCashToBeCollected.visibility = View.GONE
            // Tapping the food rescue badge shows an information dialog with an OK button.
            itemView.llFoodRescueOrder.setOnClickListener {
                alertDialog(
                    context = cntx,
                    title = "Food Rescue",
                    message = "Zomato Quick Order",
                    positiveButtonTitle = "OK",
                    onPositiveClick = {},
                    negativeButtonTitle = "",
                    onNegativeClick = {}
                )
            }

            // code for cancel orders (Reject and swiggy cancelled)
            if (orderInfo.status == GlobalConstants.REJECTED_ORDER_FLAG) {
                // Cancel details appear only for rejected orders with a reason. cancel_by "0"
                // reads Restaurant and "2" reads Third-party. Any other non-empty value leaves the
                // row visible with empty text, and an empty cancel_by hides the row.
                if (!orderInfo.cancel_reason.isNullOrEmpty()) {
                    itemView.llCancelReason.visibility = View.VISIBLE
                    itemView.tvCancelReason.text = orderInfo.cancel_reason

                    if (!orderInfo.cancel_by.isNullOrEmpty()) {
                        itemView.llCancelBy.visibility = View.VISIBLE
                        itemView.tvCancelBy.text =
                            if (orderInfo.cancel_by == "0") "Restaurant"
                            else if (orderInfo.cancel_by == "2") "Third-party"
                            else ""
                    } else {
                        itemView.llCancelBy.visibility = View.GONE
                    }

                } else {
                    itemView.llCancelReason.visibility = View.GONE
                }
            } else {
                itemView.llCancelReason.visibility = View.GONE
            }

            // set Order Time
            if (orderInfo.created != null) {
                itemView.tvOrderTime.text =
                    CommonMethods.getTimefromTimeDate(orderInfo.created!!)
                itemView.tvOrderDate.text =
                    CommonMethods.getDatefromTimeDate(orderInfo.created!!)

            }

            itemView.tvOrderId.text = "#" + (orderInfo.clientOrderId)

            //Set the PassCode
            try {
                // Shows the last four characters of custUid when it is longer than four: "AB12345"
                // gives "2345". Shorter or missing ids leave txtPassCode as it was. The try
                // catches any exception raised while taking the substring.
                if ((info?.customer?.custUid?.length ?: 0) > 4) {
                    itemView.txtPassCode.text =
                        info?.customer?.custUid?.substring(info?.customer?.custUid?.length!! - 4)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            //set Order Serial Number
            if (orderInfo.clientIdentifier != null && orderInfo.clientIdentifier!!.isNotEmpty()) {
                itemView.tvOrderVirtualName.text = orderInfo.clientIdentifier
            } else {
                itemView.tvOrderVirtualName.text =
                    MyPreference.getAppPrefString(MyPreference.RESTAURANT_NAME)
            }

            //set header colour and logo for the order source
            if (orderInfo.userId == GlobalConstants.SWIGGY_USERID ||
                orderInfo.userId == GlobalConstants.TOING_USERID
            ) {
                // Header colour and logo follow userId; unknown sources fall through to
                // colorPrimaryDarkNew and the launcher icon.
                itemView.viewHeader.viewHeader.setBackgroundColor(
                    ContextCompat.getColor(
                        cntx,
                        R.color.swiggy_color
                    )
                )
                // SWIGGY_USERID/TOING_USERID show the train badge for trainOrder "1" and
                // llBoltOrder for bulkOrder "2".
                itemView.llTrainOrder.visibility =
                    if (info?.trainOrder == "1") View.VISIBLE else View.GONE
                if (orderInfo.userId == GlobalConstants.SWIGGY_USERID) {
                    itemView.ivOrderFromLogo.setImageResource(R.drawable.ic_swiggy)
                } else if (orderInfo.userId == GlobalConstants.TOING_USERID) {
                    itemView.ivOrderFromLogo.setImageResource(R.drawable.ic_toing)
                }
                itemView.llBoltOrder.visibility =
                    if (info?.bulkOrder == "2") View.VISIBLE else View.GONE
            } else if (orderInfo.userId == GlobalConstants.ZOMATO_USERID) {
                itemView.viewHeader.viewHeader.setBackgroundColor(
                    ContextCompat.getColor(
                        cntx,
                        R.color.zomato_color
                    )
                )
                itemView.ivOrderFromLogo.setImageResource(R.drawable.ic_zomato)
                // ZOMATO_USERID shows the food rescue badge when tags contains "food_rescue", the
                // train badge for trainOrder "1" and the express badge for bulkOrder "3".
                val has_food_rescue = (info?.tags?.contains("food_rescue") == true)
                itemView.llFoodRescueOrder.visibility =
                    if (has_food_rescue) View.VISIBLE else View.GONE

                itemView.llTrainOrder.visibility =
                    if (info?.trainOrder == "1") View.VISIBLE else View.GONE
                itemView.llExpressOrder.visibility =
                    if (info?.bulkOrder == "3") View.VISIBLE else View.GONE
            } else if (orderInfo.userId == GlobalConstants.DUNZON_USERID) {
                itemView.viewHeader.viewHeader.setBackgroundColor(
                    ContextCompat.getColor(
                        cntx,
                        R.color.dunzo_color
                    )
                )
                itemView.ivOrderFromLogo.setImageResource(R.drawable.ic_dunzo)
            } else if (orderInfo.userId == GlobalConstants.UBEREATS_USERID) {
                itemView.viewHeader.viewHeader.setBackgroundColor(
                    ContextCompat.getColor(
                        cntx,
                        R.color.ubereat_color
                    )
                )
                itemView.ivOrderFromLogo.setImageResource(R.drawable.ic_uber_eats)
            } else if (orderInfo.userId == GlobalConstants.OOW_USERID) {
                itemView.viewHeader.viewHeader.setBackgroundColor(
                    ContextCompat.getColor(
                        cntx,
                        R.color.oow_color
                    )
                )
                itemView.ivOrderFromLogo.setImageResource(R.drawable.ic_online_ordering_website_01)
            } else if (orderInfo.userId == GlobalConstants.PAYTM_USERID) {
                itemView.viewHeader.viewHeader.setBackgroundColor(
                    ContextCompat.getColor(
                        cntx,
                        R.color.paytm_bg
                    )
                )
                itemView.ivOrderFromLogo.setImageResource(R.drawable.ic_paytm)
            } else if (orderInfo.userId == GlobalConstants.GPAY_USERID) {
                itemView.viewHeader.viewHeader.setBackgroundColor(
                    ContextCompat.getColor(
                        cntx,
                        R.color.gpay_bg
                    )
                )
                itemView.ivOrderFromLogo.setImageResource(R.drawable.ic_google_pay)
            } else if (orderInfo.userId == GlobalConstants.AMAZONPAY_USERID) {
                itemView.viewHeader.viewHeader.setBackgroundColor(
                    ContextCompat.getColor(
                        cntx,
                        R.color.amazonpay_bg
                    )
                )
                itemView.ivOrderFromLogo.setImageResource(R.drawable.ic_amazon_icon)
            } else if (orderInfo.userId == GlobalConstants.MAGICPIN_USER_ID) {
                itemView.viewHeader.viewHeader.setBackgroundColor(
                    ContextCompat.getColor(
                        cntx,
                        R.color.magicpin_bg
                    )
                )
                itemView.ivOrderFromLogo.setImageResource(R.drawable.ic_magicpin)
            } else if (orderInfo.userId == GlobalConstants.THRIVE_USER_ID) {
                itemView.viewHeader.viewHeader.setBackgroundColor(
                    ContextCompat.getColor(
                        cntx,
                        R.color.thrive_bg
                    )
                )
                itemView.ivOrderFromLogo.setImageResource(R.drawable.ic_thrive)
            } else {
                itemView.viewHeader.viewHeader.setBackgroundColor(
                    ContextCompat.getColor(
                        cntx,
                        R.color.colorPrimaryDarkNew
                    )
                )
                itemView.ivOrderFromLogo.setImageResource(R.mipmap.ic_launcher)
            }

            // Sources other than these three show the express badge from the "urgentgen" tag and
            // label it from urgentTime. 15 gives "URGENT - 15 MINS ORDER", null gives "URGENT
            // ORDER", and 0 or less leaves the label as it was. With tags null the badge keeps the
            // GONE set at the top.
            if (orderInfo.userId == GlobalConstants.SWIGGY_USERID || orderInfo.userId == GlobalConstants.TOING_USERID || orderInfo.userId == GlobalConstants.ZOMATO_USERID) {
                // Do Nothing
            } else {
                if (info?.tags != null) {
                    if (info.tags!!.contains("urgentgen")) {
                        itemView.llExpressOrder.visibility = View.VISIBLE
                    } else {
                        itemView.llExpressOrder.visibility = View.GONE
                    }
                }

                if (info?.urgentTime != null) {
                    if (info.urgentTime!! > 0) {
                        itemView.txtQuickOrderText.text = "URGENT - " + info.urgentTime + " MINS ORDER"
                    }
                } else {
                    itemView.txtQuickOrderText.text = "URGENT ORDER"
                }
            }

            itemView.btnCreateOrder.visibility = View.GONE
            // True only when autoaccept parses as an integer of at least 1: "1" and "2" are true,
            // while "0", "abc" and null are false.
            val isOrderEaditable =
                orderInfo.autoaccept?.toIntOrNull() != null && orderInfo.autoaccept?.toInt()!! >= 1

            // Offers Create Order. The later checks exclude MARK_FOOD_REDEY_FLAG, DISPACHED_FLAG
            // and DELIVERED_FLAG, so only ACCEPTED_ORDER_FLAG passes. It also needs
            // isOrderEaditable, the WEB_ORDER_FROM_ONLINE preference at "1", orderInvoiceId null
            // or "0", and isOrderInvoiceIdGenerated false.
            if ((orderInfo.status == GlobalConstants.ACCEPTED_ORDER_FLAG || orderInfo.status == GlobalConstants.MARK_FOOD_REDEY_FLAG) &&
                isOrderEaditable &&
                MyPreference.getAppPrefString(MyPreference.WEB_ORDER_FROM_ONLINE, "") == "1" &&
                orderInfo.status != GlobalConstants.MARK_FOOD_REDEY_FLAG &&
                orderInfo.status != GlobalConstants.DISPACHED_FLAG &&
                orderInfo.status != GlobalConstants.DELIVERED_FLAG &&
                (orderInfo.orderInvoiceId == null || orderInfo.orderInvoiceId == "0") &&
                !orderInfo.isOrderInvoiceIdGenerated
            ) {
                // With INVOICE_OOA at 0, the button and warning show and Mark Food Ready gets the
                // disabled background. Only the drawable changes, so that button still responds to
                // taps.
                if (MyPreference.getAppPrefInt(MyPreference.INVOICE_OOA, 0) == 0) {
                    itemView.btnCreateOrder.visibility = View.VISIBLE
                    itemView.llCreateOrderWarning.visibility = View.VISIBLE
                    itemView.btnMarkFoodReady.background = ContextCompat.getDrawable(
                        cntx,
                        R.drawable.bg_btn_disable
                    )
                } else {
                    itemView.btnCreateOrder.visibility = View.GONE
                }
            }


            //set button of Accept, Cancel, MarkFoodReady
            if (orderInfo.status == GlobalConstants.PENDING_ORDER_FLAG ||
                (orderInfo.status == GlobalConstants.ACCEPTED_ORDER_FLAG &&
                        orderInfo.autoaccept != "0" &&
                        !(orderInfo.tp_autoaccept == "1" || orderInfo.tp_autoaccept == "2"))
            ) {
                // Accept shows for pending orders. It also shows for status ACCEPTED_ORDER_FLAG
                // when autoaccept is not "0" and tp_autoaccept is neither "1" nor "2". Example:
                // autoaccept "1" with tp_autoaccept "0" shows Accept, while tp_autoaccept "2" does
                // not.
                itemView.btnAccept.visibility = View.VISIBLE
                if (orderInfo.userId != GlobalConstants.SWIGGY_USERID &&
                    orderInfo.userId != GlobalConstants.TOING_USERID
                ) {
                    itemView.btnSwiggyCancel.visibility = View.GONE
                    itemView.btnReject.visibility = View.VISIBLE
                    itemView.llSupport.visibility = View.GONE
                    itemView.btnMarkOutOfStock.visibility = View.GONE
                } else {
                    itemView.btnSwiggyCancel.visibility = View.GONE
                    itemView.btnReject.visibility = View.GONE

                    // For SWIGGY_USERID/TOING_USERID, support shows when thirdpartyStatus is "0"
                    // and status is from 3 to 9, so "5" shows it and "10" does not. Out-of-stock
                    // shows when orderEdit is "0". Other sources get reject and neither of these.
                    if (orderInfo.thirdpartyStatus == "0") {
                        if (!orderInfo.status.isNullOrEmpty() && orderInfo.status!!.toInt() >= 3 && orderInfo.status!!.toInt() < 10)
                            itemView.llSupport.visibility = View.VISIBLE
                        else
                            itemView.llSupport.visibility = View.GONE
                    } else {
                        itemView.llSupport.visibility = View.GONE
                    }

                    if (info?.order?.orderEdit == "0") {
                        itemView.btnMarkOutOfStock.visibility = View.VISIBLE
                    } else {
                        itemView.btnMarkOutOfStock.visibility = View.GONE
                    }
                }
            } else {
                itemView.btnAccept.visibility = View.GONE
                itemView.llSupport.visibility = View.GONE
                itemView.btnMarkOutOfStock.visibility = View.GONE
            }

            // All status-driven action controls start hidden; the branches below switch on only
            // what applies.
            itemView.btnMarkFoodReady.visibility = View.GONE
            itemView.btnDispatch.visibility = View.GONE
            itemView.btnDelivered.visibility = View.GONE
            itemView.tvFoodReady.visibility = View.GONE

            // Mark Food Is Ready
            if (orderInfo.status != null &&
                orderInfo.status!!.toInt() > 0 &&
                orderInfo.status!!.toInt() < 4
            ) {
                // Statuses 1 to 3. Mark Food Ready is always considered for "2" and "3", and for
                // "1" only when autoaccept is "0" or tp_autoaccept is "1" or "2".
                if (orderInfo.status!!.toInt() != 1 ||
                    orderInfo.autoaccept == "0" ||
                    (orderInfo.tp_autoaccept == "1" || orderInfo.tp_autoaccept == "2")
                ) {
                    if (orderInfo.advancedOrder != null && orderInfo.advancedOrder!!.contains(
                            "Y",
                            true
                        )
                    ) {
                        // Advance orders: markPreparing "1" shows the button for every source.
                        // Otherwise SWIGGY_USERID, TOING_USERID and ZOMATO_USERID cards hide it
                        // and other sources show it.
                        if (info?.markPreparing == "1") {
                            itemView.btnMarkFoodReady.visibility = View.VISIBLE
                        } else if (orderInfo.userId == GlobalConstants.SWIGGY_USERID ||
                            orderInfo.userId == GlobalConstants.TOING_USERID ||
                            orderInfo.userId == GlobalConstants.ZOMATO_USERID
                        ) {
                            itemView.btnMarkFoodReady.visibility = View.GONE
                        } else {
                            if (orderInfo.userId == GlobalConstants.ZOMATO_USERID) {
                                if (orderInfo.extra_data != null) {
                                    val extraData = Gson().fromJson(
                                        orderInfo.extra_data,
                                        OnlineOrderExtraData::class.java
                                    )
                                    if (extraData != null && !extraData.p_s_t.isNullOrEmpty()) {
                                        val s_t =
                                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(extraData.p_s_t!!)

                                        if (Date().after(s_t!!)) { // current date is after the s_t
                                            itemView.btnMarkFoodReady.visibility = View.VISIBLE
                                        } else { // current date is before the s_t
                                            itemView.btnMarkFoodReady.visibility = View.GONE
                                        }

                                    } else {
                                        itemView.btnMarkFoodReady.visibility = View.GONE
                                    }
                                } else {
                                    itemView.btnMarkFoodReady.visibility = View.GONE
                                }
                            } else {
                                itemView.btnMarkFoodReady.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        itemView.btnMarkFoodReady.visibility = View.VISIBLE
                    }

                    itemView.tvFoodReady.visibility = View.GONE
                }

                // Code for Swiggy Support and Out Of Stock Buttons
                if (orderInfo.userId != GlobalConstants.SWIGGY_USERID &&
                    orderInfo.userId != GlobalConstants.TOING_USERID
                ) {
                    // The Accept block hid support and out-of-stock for non-pending statuses, so
                    // SWIGGY_USERID/TOING_USERID cards re-apply the same thirdpartyStatus and
                    // orderEdit rules here. Other sources keep out-of-stock hidden.
                    itemView.btnMarkOutOfStock.visibility = View.GONE
                } else {
                    if (orderInfo.thirdpartyStatus == "0") {
                        if (!orderInfo.status.isNullOrEmpty() && orderInfo.status!!.toInt() >= 3 && orderInfo.status!!.toInt() < 10)
                            itemView.llSupport.visibility = View.VISIBLE
                    }

                    if (info?.order?.orderEdit == "0") {
                        itemView.btnMarkOutOfStock.visibility = View.VISIBLE
                    } else {
                        itemView.btnMarkOutOfStock.visibility = View.GONE
                    }
                }

                //set flag for reject or flag not reject order
                if ((orderInfo.userId == GlobalConstants.ZOMATO_USERID &&
                            orderInfo.advancedOrder?.contains("Y",true) == true) || info?.partyOrder == "1"
                ) {
                    // setMarkPreparing only acts on advance orders with status "3" and
                    // markPreparing not "1". A party order that is not advance passes this check
                    // but is left unchanged by it.
                    setMarkPreparing(itemView, orderInfo, info)
                }

            } else if (orderInfo.status != null && orderInfo.status!!.toInt() > 3) {

                // code for Delivered
                if (orderInfo.status == GlobalConstants.DELIVERED_FLAG) {
                    if (orderInfo.userId != GlobalConstants.SWIGGY_USERID &&
                        orderInfo.userId != GlobalConstants.TOING_USERID
                    ) {
                        itemView.btnSwiggyCancel.visibility = View.GONE
                    } else {
                        itemView.btnSwiggyCancel.visibility = View.GONE
                    }
                    // Delivered orders show a Delivered label with its own drawable, and reject
                    // and cancel are hidden for all sources.
                    itemView.tvFoodReady.visibility = View.VISIBLE
                    if (orderInfo.userId == GlobalConstants.SWIGGY_USERID ||
                        orderInfo.userId == GlobalConstants.TOING_USERID
                    ) {
                        itemView.btnReject.visibility = View.GONE
                        itemView.tvFoodReady.text = "Delivered"
                    } else {
                        itemView.btnReject.visibility = View.GONE
                        itemView.tvFoodReady.text = "Delivered"
                    }
                    itemView.tvFoodReady.background = ContextCompat.getDrawable(
                        cntx,
                        R.drawable.drawable_delivered_btn
                    )
                } else if (info?.order?.orderType == "H" &&
                    info.order?.enableDelivery == "1"
                ) {
                    // Home delivery with enableDelivery "1" shows buttons instead of the status
                    // label. At MARK_FOOD_REDEY_FLAG, PAYTM_USERID goes straight to Delivered and
                    // every other source gets Dispatch. At DISPACHED_FLAG, Delivered is shown.
                    itemView.tvFoodReady.visibility = View.GONE

                    if (orderInfo.status == GlobalConstants.MARK_FOOD_REDEY_FLAG) {
                        if (orderInfo.userId == GlobalConstants.SWIGGY_USERID ||
                            orderInfo.userId == GlobalConstants.TOING_USERID
                        ) {
                            itemView.btnSwiggyCancel.visibility = View.GONE
                            itemView.btnReject.visibility = View.GONE
                        } else {
                            itemView.btnReject.visibility = View.GONE
                            itemView.btnSwiggyCancel.visibility = View.GONE
                        }

                        if (orderInfo.userId == GlobalConstants.PAYTM_USERID) {
                            itemView.btnDelivered.visibility = View.VISIBLE
                        } else {
                            itemView.btnDispatch.visibility = View.VISIBLE
                            // Sets the Dispatch text for SWIGGY_USERID/TOING_USERID with riders
                            // loaded and a numeric invoice id above 0: "Assign Rider" without a
                            // rider name, "Assigned" with one. Example: orderInvoiceId "123" with
                            // no riderName gives Assign Rider, while "0", null or a non-numeric id
                            // gives plain Dispatch.
                            if ((orderInfo.userId == GlobalConstants.SWIGGY_USERID || orderInfo.userId == GlobalConstants.TOING_USERID)
                                && !listOfRiders.isNullOrEmpty() && (info.riderInfo == null || info.riderInfo?.riderName.isNullOrEmpty())
                                && (orderInfo.orderInvoiceId?.toLongOrNull() ?: 0L) > 0
                            ) {
                                itemView.btnDispatch.text = "Assign Rider"
                            } else {
                                if ((orderInfo.userId == GlobalConstants.SWIGGY_USERID || orderInfo.userId == GlobalConstants.TOING_USERID)
                                    && !listOfRiders.isNullOrEmpty() && info.riderInfo != null && !info.riderInfo?.riderName.isNullOrEmpty()
                                    && (orderInfo.orderInvoiceId?.toLongOrNull() ?: 0L) > 0
                                ) {
                                    itemView.btnDispatch.text = "Assigned"
                                } else {
                                    itemView.btnDispatch.text = "Dispatch"
                                }
                            }
                        }
                    } else if (orderInfo.status == GlobalConstants.DISPACHED_FLAG) {
                        // Delivered gets the disabled drawable and grey text when a
                        // SWIGGY_USERID/TOING_USERID home delivery with an invoice id above 0
                        // already has a rider name; otherwise it shows white text on the deliver
                        // drawable. Only the look changes, and the tap still calls onDelivery.
                        if (info.order?.orderType == "H" && info.order?.enableDelivery == "1" && (orderInfo.userId == GlobalConstants.SWIGGY_USERID || orderInfo.userId == GlobalConstants.TOING_USERID) && (orderInfo.orderInvoiceId?.toLongOrNull() ?: 0L) > 0 && !info.riderInfo?.riderName.isNullOrEmpty()) {
                            itemView.btnDelivered.background = ContextCompat.getDrawable(
                                cntx,
                                R.drawable.drawable_onlineorder_disable
                            )
                            itemView.btnDelivered.setTextColor(
                                ContextCompat.getColor(
                                    cntx,
                                    R.color.item_gray_dark
                                )
                            )
                        } else {
                            itemView.btnDelivered.setTextColor(
                                ContextCompat.getColor(
                                    cntx,
                                    R.color.white
                                )
                            )
                            itemView.btnDelivered.background = ContextCompat.getDrawable(
                                cntx,
                                R.drawable.drawable_deliver_btn
                            )
                        }
                        itemView.btnDelivered.visibility = View.VISIBLE

                        if (orderInfo.userId == GlobalConstants.SWIGGY_USERID ||
                            orderInfo.userId == GlobalConstants.TOING_USERID
                        ) {
                            itemView.btnSwiggyCancel.visibility = View.GONE
                            itemView.btnReject.visibility = View.GONE
                        } else {
                            itemView.btnReject.visibility = View.GONE
                            itemView.btnSwiggyCancel.visibility = View.GONE
                        }
                    }
                } else {
                    // Other order types show a status label instead of buttons, "Food Is Ready" or
                    // "Dispatched", with reject and cancel hidden.
                    if (orderInfo.status == GlobalConstants.MARK_FOOD_REDEY_FLAG) {
                        itemView.tvFoodReady.visibility = View.VISIBLE
                        itemView.tvFoodReady.text = "Food Is Ready"
                        itemView.tvFoodReady.background = ContextCompat.getDrawable(
                            cntx,
                            R.drawable.drawable_food_ready
                        )
                        if (orderInfo.userId != GlobalConstants.SWIGGY_USERID &&
                            orderInfo.userId != GlobalConstants.TOING_USERID
                        ) {
                            itemView.btnReject.visibility = View.GONE
                            itemView.btnSwiggyCancel.visibility = View.GONE
                        } else {
                            itemView.btnSwiggyCancel.visibility = View.GONE
                            itemView.btnReject.visibility = View.GONE
                        }
                    } else if (orderInfo.status == GlobalConstants.DISPACHED_FLAG) {
                        itemView.tvFoodReady.visibility = View.VISIBLE
                        itemView.tvFoodReady.text = "Dispatched"
                        itemView.tvFoodReady.background = ContextCompat.getDrawable(
                            cntx, R.drawable.drawable_onlineorder_dispatched
                        )
                        if (orderInfo.userId != GlobalConstants.SWIGGY_USERID &&
                            orderInfo.userId != GlobalConstants.TOING_USERID
                        ) {
                            itemView.btnReject.visibility = View.GONE
                            itemView.btnSwiggyCancel.visibility = View.GONE
                        } else {
                            itemView.btnSwiggyCancel.visibility = View.GONE
                            itemView.btnReject.visibility = View.GONE
                        }
                    }
                }

                // Mark Food Ready is hidden for any status above 3, whatever the branches above
                // set.
                itemView.btnMarkFoodReady.visibility = View.GONE

            } else {
                // A null status, or one of 0 and below, shows no status label and no Mark Food
                // Ready.
                itemView.tvFoodReady.visibility = View.GONE
                itemView.btnMarkFoodReady.visibility = View.GONE
            }

            if (info != null) {
                // code for Set the Rider Or Walker Details and Status
                if (info.riderInfo != null && !info.riderInfo!!.riderName.isNullOrEmpty()) {
                    itemView.llRiderStatus.visibility = View.GONE
                    itemView.llRiderDetails.visibility = View.VISIBLE

                    if (!info.riderInfo?.riderName.isNullOrEmpty()) {
                        itemView.tvRiderName.visibility = View.VISIBLE

                        itemView.tvRiderName.text = HtmlCompat.fromHtml("" + info.riderInfo?.riderName, HtmlCompat.FROM_HTML_MODE_COMPACT)

                    } else {
                        itemView.tvRiderName.visibility = View.GONE
                    }

                    if (!info.riderInfo?.riderPhoneNumber.isNullOrEmpty()) {
                        itemView.tvRiderPhone.visibility = View.VISIBLE
                        itemView.tvRiderPhone.text = info.riderInfo?.riderPhoneNumber
                    } else {
                        itemView.tvRiderPhone.visibility = View.GONE
                    }

                    if (!info.riderInfo?.riderStatus.isNullOrEmpty()) {
                        itemView.llRiderStatus.visibility = View.VISIBLE
                        itemView.tvRiderStatus.text = info.riderInfo?.riderStatus

                        if (!info.riderInfo?.rinfo?.otp.isNullOrEmpty()) {
                            itemView.tvRiderOtp.visibility = View.VISIBLE
                            itemView.tvRiderOtp.text = "Return OTP: " + (info.riderInfo?.rinfo?.otp ?: "")
                        } else {
                            if (!info.riderInfo?.otp.isNullOrEmpty()) {
                                itemView.tvRiderOtp.visibility = View.VISIBLE
                                itemView.tvRiderOtp.text = "Return OTP: " + (info.riderInfo?.otp ?: "")
                            } else {
                                itemView.tvRiderOtp.visibility = View.GONE
                            }
                        }

                        if (info.riderInfo?.riderStatus?.toLowerCase() == "delivered") {
                            itemView.tvRiderStatus.setTextColor(
                                ContextCompat.getColor(
                                    cntx,
                                    R.color.new_green_color
                                )
                            )
                        } else {
                            if (info.riderInfo?.riderStatus?.toLowerCase() == "additional-rider-assigned") {
                                itemView.tvRiderStatus.setTextColor(
                                    ContextCompat.getColor(
                                        cntx,
                                        R.color.new_blue_color
                                    )
                                )
                                itemView.llRiderDetails.visibility = View.GONE

                                itemView.imgAdditionalRiderNavigation.visibility = View.VISIBLE
                                itemView.tvRiderStatus.text = "Additional rider assigned"
                            } else {
                                itemView.tvRiderStatus.setTextColor(
                                    ContextCompat.getColor(
                                        cntx,
                                        R.color.new_blue_color
                                    )
                                )
                            }

                        }
                    }
                } else {
                    // Without a rider name all three rider rows are hidden.
                    itemView.llRiderStatus.visibility = View.GONE
                    itemView.llRiderDetails.visibility = View.GONE
                    itemView.tvRiderOtp.visibility = View.GONE
                }


                // code for Zomato Walker Details
                var walkerString = ""
                // Walker info is shown only for ZOMATO_USERID orders with a non-empty w_n.
                // walkerString, later shown by the walker icon, is built only when status is
                // non-null, not rejected and at least 1.
                if (info.riderInfo != null && orderInfo.userId == GlobalConstants.ZOMATO_USERID && !info.riderInfo!!.w_n.isNullOrEmpty() ) {

                    itemView.rlWalkerInfo.visibility = View.VISIBLE
                    if (orderInfo.status != null && orderInfo.status != GlobalConstants.REJECTED_ORDER_FLAG && (orderInfo.status?:"-1").toInt() >= 1) {
                        walkerString += "Walker ${info.riderInfo?.w_n}"
                    }

                    itemView.tvWalkerName.text = HtmlCompat.fromHtml("" + info.riderInfo?.w_n, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    //code for set the Walker Phone
                    if (!info.riderInfo?.w_ph.isNullOrEmpty()) {
                        itemView.tvWalkerPhone.visibility = View.VISIBLE
                        itemView.tvWalkerPhone.text = info.riderInfo?.w_ph
                    } else {
                        itemView.tvWalkerPhone.visibility = View.GONE
                    }

                    //code for set the Walker status
                    val walkerStatus = info.riderInfo?.w_s ?: ""
                    if (walkerStatus.isNotEmpty()) {
                        // w_s is split on "-" and only the second part is used: "x-picked" adds "
                        // has picked", "x-delivered" adds " has delivered the order on the hub.",
                        // and a value without "-" hides the status row. The message check is
                        // case-sensitive but the colour check lower-cases, so "x-Delivered" turns
                        // green without the hub suffix. The full w_s is shown as the status text.
                        val walkerStatusArr = walkerStatus.split("-")
                        if (walkerStatusArr.size > 1) {
                            val actualStatus = walkerStatusArr[1]
                            if (orderInfo.status != null && orderInfo.status != GlobalConstants.REJECTED_ORDER_FLAG && (orderInfo.status?:"-1").toInt() >= 1) {
                                walkerString += " has ${actualStatus}"+(if(actualStatus=="delivered") " the order on the hub." else "")
                            }

                            itemView.llWalkerStatus.visibility = View.VISIBLE
                            if (actualStatus.toLowerCase() == "delivered") {
                                itemView.tvWalkerStatus.setTextColor(
                                    ContextCompat.getColor(
                                        cntx,
                                        R.color.new_green_color
                                    )
                                )
                            } else {
                                itemView.tvWalkerStatus.setTextColor(
                                    ContextCompat.getColor(
                                        cntx,
                                        R.color.new_blue_color
                                    )
                                )
                            }
                            itemView.tvWalkerStatus.text = info.riderInfo?.w_s
                        } else {
                            itemView.llWalkerStatus.visibility = View.GONE
                        }
                    } else {
                        itemView.llWalkerStatus.visibility = View.GONE
                    }
                } else {
                    itemView.rlWalkerInfo.visibility = View.GONE
                }

                // The walker icon shows only when a message was built. The dialog reads
                // walkerString after all appends, for example "Walker <w_n> has delivered the
                // order on the hub.".
                if(walkerString.isNotEmpty()){
                    itemView.ivZomatoWalker.visibility = View.VISIBLE
                }else{
                    itemView.ivZomatoWalker.visibility = View.GONE
                }
                itemView.ivZomatoWalker.setOnClickListener {
                    alertDialog(
                        context = cntx,
                        title = "Alert",
                        message = walkerString,
                        positiveButtonTitle = "OK",
                        onPositiveClick = {},
                        negativeButtonTitle = "",
                        onNegativeClick = {}
                    )
                }

                if (info.order != null) {
                    if (info.order!!.orderType != null) {
                        // Order type label. "H" is Home Delivery, prefixed with userName for
                        // sources outside the listed constants. "D" is Dine In, with "(Table No :
                        // 7)" appended for tableNo "7". Any other non-null type is Take Away.
                        itemView.tvOrderType.text = when {

                            (info.order!!.orderType == "H") ->
                                if (orderInfo.userId != GlobalConstants.SWIGGY_USERID &&
                                    orderInfo.userId != GlobalConstants.TOING_USERID && orderInfo.userId != GlobalConstants.ZOMATO_USERID &&
                                    orderInfo.userId != GlobalConstants.DUNZON_USERID && orderInfo.userId != GlobalConstants.UBEREATS_USERID &&
                                    orderInfo.userId != GlobalConstants.OOW_USERID && orderInfo.userId != GlobalConstants.PAYTM_USERID &&
                                    orderInfo.userId != GlobalConstants.GPAY_USERID && orderInfo.userId != GlobalConstants.AMAZONPAY_USERID &&
                                    orderInfo.userId != GlobalConstants.MAGICPIN_USER_ID && orderInfo.userId != GlobalConstants.THRIVE_USER_ID
                                ) "${orderInfo.userName} (Home Delivery)" else "Home Delivery"

                            (info.order!!.orderType == "D") ->
                                "Dine In" + (if (!info.order!!.tableNo.isNullOrEmpty()) "(Table No : ${info.order!!.tableNo})" else "")
                            else ->
                                "Take Away"
                        }
                    }

                    itemView.tvTotalAmount.text = info.order?.total
                    itemView.tvPaidMethod.text = info.order?.paymentType

                    // Cash to collect shows only when the value parses as a number above 0 and
                    // paymentType is exactly "COD". "abc" parses to null, counts as 0 and hides
                    // the line. The amount is coloured red through a font tag.
                    if (!info.order?.cashToBeCollected.isNullOrEmpty()) {
                        if ((info.order?.cashToBeCollected?.toDoubleOrNull()
                                ?: 0.0) > 0 && info.order?.paymentType == "COD"
                        ) {
                            itemView.tvCashToBeCollected.visibility = View.VISIBLE
                            itemView.tvCashToBeCollected.text = HtmlCompat.fromHtml(
                                "Cash to be collected: " +
                                        "<font color='#FF0000'>" + (info.order?.cashToBeCollected) + "</font>",
                                HtmlCompat.FROM_HTML_MODE_COMPACT
                            )
                        } else {
                            itemView.tvCashToBeCollected.visibility = View.GONE
                        }
                    } else {
                        itemView.tvCashToBeCollected.visibility = View.GONE
                    }
                }


                // The call button appears when no customer phone is known and the order is neither
                // delivered nor rejected: for ZOMATO_USERID only when cm is "1", for
                // SWIGGY_USERID/TOING_USERID always. It dials csmEncryptNum, not customer.phone.
                if (orderInfo.userId == GlobalConstants.ZOMATO_USERID && info.cm == "1" && info.customer?.phone.isNullOrEmpty() && orderInfo.status != GlobalConstants.DELIVERED_FLAG && orderInfo.status != GlobalConstants.REJECTED_ORDER_FLAG) {
                    itemView.btnPersonPhone.visibility = View.VISIBLE
                } else {
                    if ((orderInfo.userId == GlobalConstants.SWIGGY_USERID || orderInfo.userId == GlobalConstants.TOING_USERID) && info.customer?.phone.isNullOrEmpty() && orderInfo.status != GlobalConstants.DELIVERED_FLAG && orderInfo.status != GlobalConstants.REJECTED_ORDER_FLAG) {
                        itemView.btnPersonPhone.visibility = View.VISIBLE
                    } else {
                        itemView.btnPersonPhone.visibility = View.GONE
                    }
                }

                // The pin line is hidden by default and shown as "Pin : <pin>" when
                // oosCustomerInfo has a pin, as updateSwiggyContactNumber may set.
                itemView.tvPin.visibility = View.GONE
                info.oosCustomerInfo?.let {
                    if (!it.pin.isNullOrEmpty()) {
                        itemView.tvPin.visibility = View.VISIBLE
                        itemView.tvPin.text = "Pin : " + it.pin
                    } else {
                        itemView.tvPin.visibility = View.GONE
                    }
                }


                // code for Show the Customer Information
                info.customer?.let {
                    // Customer block. Tapping the phone dials customer.phone, or an empty number
                    // when it is null; the number is shown only when non-empty.
                    itemView.tvPersonName.text = if (it.name.isNullOrEmpty()) "" else it.name
                    itemView.tvPhone.setOnClickListener { _ ->
                        navigateToDialer(cntx, it.phone ?: "")
                    }
                    if (!it.phone.isNullOrEmpty()) {
                        itemView.tvPhone.text = it.phone
                        itemView.tvPhone.visibility = View.VISIBLE
                    } else {
                        itemView.tvPhone.visibility = View.GONE
                    }

                    // For ZOMATO_USERID home deliveries, enableDelivery "0" reads "Rider will
                    // come" and "1" reads "Rider will not come".
                    if (orderInfo.userId == GlobalConstants.ZOMATO_USERID) {
                        if (info.order?.orderType != null) {
                            if (info.order?.orderType == "H") {
                                if (info.order?.enableDelivery != null) {
                                    itemView.tvEnable.visibility = View.VISIBLE
                                    if(info.order?.enableDelivery=="0"){
                                        itemView.tvEnable.text = "Rider will come"
                                    }else if(info.order?.enableDelivery=="1"){
                                        itemView.tvEnable.text = "Rider will not come"
                                    }
                                }
                            } else {
                                itemView.tvEnable.visibility = View.GONE
                            }
                        }
                    } else {
                        itemView.tvEnable.visibility = View.GONE
                    }

                    // The address is shown only when present; the top of bind hides it in every
                    // other case.
                    if (!it.address.isNullOrEmpty()) {
                        itemView.tvAddress.text = it.address
                        itemView.tvAddress.visibility = View.VISIBLE
                    }



                    // The map icon needs a home delivery with enableDelivery "1" and both
                    // coordinates non-empty and not "0". Tapping starts turn-by-turn navigation in
                    // the maps package when it is installed and resolves the intent; otherwise a
                    // dialog offers its store page.
                    if (info.order?.orderType == "H" &&
                        info.order?.enableDelivery == "1" &&
                        !it.latitude.isNullOrEmpty() && !it.longitude.isNullOrEmpty() &&
                        it.latitude != "0" && it.longitude != "0"
                    ) {
                        itemView.ivLocation.visibility = View.VISIBLE
                        itemView.ivLocation.setOnClickListener { _ ->
                            if (isAppInstalled(cntx, "com.google.android.apps.maps")) {
                                // Creating a Uri from a String
                                val gmmIntentUri =
                                    Uri.parse(
                                        "google.navigation:q=" + it.latitude + "," + it.longitude
                                    )

                                // Creating an Intent with action view
                                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

                                // Setting the package as Google Maps
                                mapIntent.setPackage("com.google.android.apps.maps")

                                // Checking if google maps is installed or
                                // not
                                if (mapIntent.resolveActivity(cntx.packageManager) != null) {
                                    // Attempting to start an activity
                                    cntx.startActivity(mapIntent)
                                }
                            } else {
                                alertDialog(
                                    context = cntx,
                                    title = "Alert",
                                    message = "Google maps is not installed, Do you want install it?",
                                    positiveButtonTitle = "OK",
                                    onPositiveClick = {
                                        openStorePage(
                                            cntx,
                                            "com.google.android.apps.maps"
                                        )
                                    },
                                    negativeButtonTitle = "Cancel",
                                    onNegativeClick = {}
                                )
                            }
                        }
                    }
                }


                // code for Show CardView OTP
                if (!info.otp.isNullOrEmpty()) {
                    // OTP card: info.otp when present, otherwise for SWIGGY_USERID/TOING_USERID
                    // the last four characters of clientOrderId ("100123456" gives "3456"). In
                    // other cases the card is INVISIBLE rather than GONE, so it keeps its space in
                    // the layout.
                    itemView.cvOTP.visibility = View.VISIBLE
                    itemView.tvOTP.text = "OTP: " + info.otp
                } else {
                    if (orderInfo.userId == GlobalConstants.SWIGGY_USERID ||
                        orderInfo.userId == GlobalConstants.TOING_USERID
                    ) {
                        if ((orderInfo.clientOrderId?.length ?: 0) > 4) {
                            itemView.cvOTP.visibility = View.VISIBLE
                            itemView.tvOTP.text = "OTP: " + orderInfo.clientOrderId?.let {
                                it.substring(it.length - 4)
                            }
                        } else {
                            itemView.cvOTP.visibility = View.INVISIBLE
                        }
                    } else {
                        itemView.cvOTP.visibility = View.INVISIBLE
                    }
                }

                // Show the Update Rider Button
                if ((orderInfo.status?.toIntOrNull() ?: 0) > 0 && orderInfo.userId == GlobalConstants.ZOMATO_USERID && (info.order?.enableDelivery == "0" || info.isRbtEnabled == true)) {
                    // Update Rider Details shows for ZOMATO_USERID orders with status above 0 when
                    // enableDelivery is "0" or isRbtEnabled is true. userAction is passed on as
                    // apiFlag: "1" with true gives 2, "0" with true gives 3, "0" with false gives
                    // 1, and any other mix, such as a null enableDelivery with true, keeps 1.
                    itemView.txtUpdateRiderDetails.visibility = View.VISIBLE
                    var userAction = 1

                    if (info.order?.enableDelivery == "1" && info.isRbtEnabled == true) {
                        userAction = 2
                    } else if (info.order?.enableDelivery == "0" && info.isRbtEnabled == false) {
                        userAction = 1
                    } else if (info.order?.enableDelivery == "0" && info.isRbtEnabled == true) {
                        userAction = 3
                    }
                    itemView.txtUpdateRiderDetails.setOnClickListener {
                        // onRiderDetailsClick ignores the tap if the holder no longer has an
                        // adapter position.
                        onRiderDetailsClick(this, orderInfo, position, userAction, it)
                    }
                } else {
                    itemView.txtUpdateRiderDetails.visibility = View.GONE
                }
            }

            //set the visibility for Order Detail Item
            if (openChildIds.contains(orderInfo.clientOrderId!!) && info != null) {
                // Re-applies the open or closed detail state from openChildIds; clientOrderId must
                // be non-null here. When info is null, neither call runs.
                this@OnlineOrderAdapter.showMoreData(itemView, orderInfo, info, position)
            } else {
                if (info != null) {
                    this@OnlineOrderAdapter.showLessData(itemView, orderInfo, info, position)
                }
            }

            // Out-of-stock note for non-rejected SWIGGY_USERID/TOING_USERID orders. orderEdit "0"
            // shows the enabled or disabled note according to oosCustomerEditAllow "1" or "0", and
            // orderEdit "1" shows modified_order.
            if ((orderInfo.userId == GlobalConstants.SWIGGY_USERID || orderInfo.userId == GlobalConstants.TOING_USERID)
                && (info?.order?.orderEdit == "0") && orderInfo.status != GlobalConstants.REJECTED_ORDER_FLAG
            ) {
                if (!info?.oosCustomerEditAllow.isNullOrBlank()) {
                    itemView.txtSwiggyOutOfStockNote.visibility = View.VISIBLE

                    if (info?.oosCustomerEditAllow == "1") {
                        itemView.txtSwiggyOutOfStockNote.text = cntx.getString(R.string.oos_customer_enabled_note)
                    } else if (info?.oosCustomerEditAllow == "0") {
                        itemView.txtSwiggyOutOfStockNote.text = cntx.getString(R.string.oos_customer_disabled_note)
                    }
                } else {
                    itemView.txtSwiggyOutOfStockNote.visibility = View.GONE
                }
            } else if ((orderInfo.userId == GlobalConstants.SWIGGY_USERID || orderInfo.userId == GlobalConstants.TOING_USERID)
                && (info?.order?.orderEdit == "1") && orderInfo.status != GlobalConstants.REJECTED_ORDER_FLAG
            ) {
                itemView.txtSwiggyOutOfStockNote.visibility = View.VISIBLE
                itemView.txtSwiggyOutOfStockNote.text = cntx.getString(R.string.modified_order)
            } else {
                itemView.txtSwiggyOutOfStockNote.visibility = View.GONE
            }

            /* To Set the Advance Order time */

            setAdvanceOrderText(itemView, orderInfo, info)

            //*************** To Set Hide and show visibilty On Click of Reject Button*****************
            buttonRejectHideShow(itemView, orderInfo, info)

            //******************** Food Rescue Code *************************

            if (orderInfo.status == GlobalConstants.PENDING_ORDER_FLAG && !orderInfo.userId.isNullOrEmpty() && orderInfo.userId == GlobalConstants.ZOMATO_USERID) {
                // Runs after buttonRejectHideShow, so for pending ZOMATO_USERID orders with a
                // pa_ord_id it has the last word on accept, reject, cancel, food-ready and save.
                if (!info?.pa_ord_id.isNullOrEmpty()) {
                    foodRescueOrderButtonVisibility(info, orderInfo.userId)
                }
            }

            //************* To show the Flag on screen that it is rider assigned Order **********************
            if (orderInfo.status != null && (
                        (orderInfo.status == GlobalConstants.ACCEPTED_ORDER_FLAG || orderInfo.status == GlobalConstants.MARK_FOOD_REDEY_FLAG || orderInfo.status == "3") &&
                                (GlobalConstants.ZOMATO_USERID == orderInfo.userId &&
                                        (info?.bulkOrder == "1" || info?.partyOrder == "1"))
                        )
            ) {
                // The additional rider icon shows for ZOMATO_USERID bulk or party orders at
                // ACCEPTED_ORDER_FLAG, MARK_FOOD_REDEY_FLAG or "3"; the top of bind hid it.
                itemView.ivAdditionalRider.visibility = View.VISIBLE
            }

            //Setting "View order instructions" visibility in order item
            if (orderInfo.status != GlobalConstants.PENDING_ORDER_FLAG && orderInfo.extra_data != null) {
                // The instruction link shows for non-pending orders when extra_data has an item
                // instruction whose type is neither null nor CAKE_IMAGE, or an order instruction
                // whose type is not CAKE_IMAGE; at order level a null type counts. Cake images
                // alone do not show it. The SWIGGY_USERID/TOING_USERID step further down may then
                // replace its text.
                orderInfo.extra_data?.let { extraData ->
                    if (extraData.isNotEmpty()) {
                        val extraDataInfo =
                            Gson().fromJson(extraData, OnlineOrderExtraData::class.java)
                        if (extraDataInfo.instructions != null) {
                            if (extraDataInfo.instructions?.itm?.values?.any { it.any { detail -> detail.type != null && detail.type != "CAKE_IMAGE" } } == true) {
                                itemView.tvOrderInstructions.visibility = View.VISIBLE
                                itemView.tvOrderInstructions.text =
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                                        Html.fromHtml("<u>" + cntx.getString(R.string.order_instruction_s_u) + "</u>", Html.FROM_HTML_MODE_COMPACT)
                                    else
                                        Html.fromHtml("<u>" + cntx.getString(R.string.order_instruction_s_u) + "</u>")
                            }
                            else if (extraDataInfo.instructions?.ord?.any { it.type != "CAKE_IMAGE" } == true) {
                                itemView.tvOrderInstructions.visibility = View.VISIBLE
                                itemView.tvOrderInstructions.text =
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                                        Html.fromHtml("<u>" + cntx.getString(R.string.order_instruction_s_u) + "</u>", Html.FROM_HTML_MODE_COMPACT)
                                    else
                                        Html.fromHtml("<u>" + cntx.getString(R.string.order_instruction_s_u) + "</u>")
                            }
                            else {
                                itemView.tvOrderInstructions.visibility = View.GONE
                            }
                        } else {
                            itemView.tvOrderInstructions.visibility = View.GONE
                        }
                    } else {
                        itemView.tvOrderInstructions.visibility = View.GONE
                    }
                }
            } else {
                itemView.tvOrderInstructions.visibility = View.GONE
            }

            // Preparation countdown timer
            if (orderInfo.status != null) {

                // The preparation timer runs for status "3" and for ACCEPTED_ORDER_FLAG with an
                // integer invoice id above 0. Here advancedOrder must equal "Y" exactly, unlike
                // the contains checks elsewhere, so "y" or "YES" take the non-advance path below.
                if (orderInfo.status == "3" ||
                    (orderInfo.status == GlobalConstants.ACCEPTED_ORDER_FLAG && (orderInfo.orderInvoiceId?.toIntOrNull() ?: 0) > 0)
                ) {
                    val extraDataInfo =
                        Gson().fromJson(orderInfo.extra_data, OnlineOrderExtraData::class.java)

                    if (orderInfo.advancedOrder.equals("Y", ignoreCase = false)) {

                        // For advance orders, the countdown starts only once p_s_t has passed and
                        // markPreparing is "1"; before that the timer row is hidden.
                        if (info?.markPreparing == "1" && !extraDataInfo?.p_s_t.isNullOrEmpty()) {

                            val prepStartTime =
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(extraDataInfo.p_s_t!!)
                            val toDayDate = Date()

                            if (toDayDate.after(
                                    prepStartTime
                                )
                            ) {

                                itemView.llTimer.visibility = View.VISIBLE
                                itemView.txtOrderCancelWarning.visibility = View.GONE

                                // The deadline is p_s_t plus minimum_prep_time, computed by
                                // CommonMethods.addTimeIntoExistingTime. A missing or non-numeric
                                // prep time adds 0.
                                val prepDeadline =
                                    CommonMethods.addTimeIntoExistingTime(
                                        extraDataInfo.p_s_t ?: "",
                                        orderInfo.minimum_prep_time?.toIntOrNull() ?: 0
                                    )
                                val time_diff = prepDeadline.time - toDayDate.time

                                // CountDownTimer ticks once a minute and calls onTick as soon as
                                // it starts, so with 1530000 ms left the row reads "25 min" at
                                // once and "24 min" a minute later. The timer is kept in
                                // countDownTimer so the next bind can cancel it.
                                if (time_diff > 0) {
                                    countDownTimer =
                                        object : CountDownTimer(time_diff, (1000 * 60).toLong()) {
                                            override fun onTick(p0: Long) {
                                                val  prepTime = prepTime(p0)
                                                itemView.txtPrepTimer.text = prepTime
                                                // A tick with less than 60000 ms left reads "0 min"
                                                // and applies the finished styling straight away,
                                                // without waiting for onFinish.
                                                if(prepTime == "0 min"){
                                                    onFinish()
                                                }
                                            }

                                            override fun onFinish() {
                                                itemView.txtOrderCancelWarning.visibility =
                                                    View.VISIBLE
                                                itemView.txtPrepTimer.text = "0 min"
                                                itemView.txtPrepTimer.setTextColor(
                                                    ContextCompat.getColor(
                                                        cntx,
                                                        R.color.red
                                                    )
                                                )

                                            }
                                        }.start()
                                } else {
                                    // If the deadline has already passed, no timer starts; the row
                                    // shows the warning and a red "0 min".
                                    countDownTimer?.cancel()
                                    itemView.txtOrderCancelWarning.visibility = View.VISIBLE
                                    itemView.txtPrepTimer.text = "0 min"
                                    itemView.txtPrepTimer.setTextColor(
                                        ContextCompat.getColor(
                                            cntx,
                                            R.color.red
                                        )
                                    )
                                }
                            } else {
                                // While p_s_t is still in the future, no timer starts; the row
                                // appears on a later bind after p_s_t.
                                countDownTimer?.cancel()
                                itemView.llTimer.visibility = View.GONE

                            }
                        } else {
                            countDownTimer?.cancel()
                            itemView.llTimer.visibility = View.GONE
                        }
                    } else {
                        // Non-advance orders count down from info.order.createdOn plus
                        // minimum_prep_time, with the same tick, zero and red styling rules as
                        // above.
                        itemView.llTimer.visibility = View.VISIBLE
                        itemView.txtOrderCancelWarning.visibility = View.GONE

                        val orderTime = CommonMethods.addTimeIntoExistingTime(
                            info?.order?.createdOn ?: "",
                            orderInfo.minimum_prep_time?.toIntOrNull() ?: 0
                        )


                        val prepDeadlineMillis = orderTime.time
                        val toDayDate = Date()

                        val time_diff = prepDeadlineMillis - toDayDate.time

                        if (time_diff > 0) {
                            countDownTimer =
                                object : CountDownTimer(time_diff, (1000 * 60).toLong()) {
                                    override fun onTick(p0: Long) {
                                        // convert the millisecond timer to minute.
                                        val  prepTime = prepTime(p0)
                                        itemView.txtPrepTimer.text = prepTime
                                        if(prepTime == "0 min"){
                                            onFinish()
                                        }
                                    }

                                    override fun onFinish() {
                                        itemView.txtOrderCancelWarning.visibility = View.VISIBLE
                                        itemView.txtPrepTimer.text = "0 min"
                                        itemView.txtPrepTimer.setTextColor(
                                            ContextCompat.getColor(
                                                cntx,
                                                R.color.red
                                            )
                                        )
                                    }
                                }.start()


                        } else {
                            countDownTimer?.cancel()
                            itemView.txtOrderCancelWarning.visibility = View.VISIBLE
                            itemView.txtPrepTimer.text = "0 min"
                            itemView.txtPrepTimer.setTextColor(
                                ContextCompat.getColor(
                                    cntx,
                                    R.color.red
                                )
                            )
                        }
                    }
                } else {
                    // Other statuses show no timer and stop any running one.
                    countDownTimer?.cancel()
                    itemView.llTimer.visibility = View.GONE
                }
            }

            // View Order Instruction Text shown only for swiggy order

            if (orderInfo.userId == GlobalConstants.SWIGGY_USERID || orderInfo.userId == GlobalConstants.TOING_USERID) {

                // SWIGGY_USERID/TOING_USERID orders with a description and siOpt true get the
                // instruction_s_u link when status is outside 4 to 10 and not rejected, or when
                // siAct is "1" or "2". A null status counts as outside the range, since null !in
                // 4..10 is true. Example: status "6" with siAct "0" leaves the link as the
                // previous step set it.
                if (!info?.order?.description.isNullOrEmpty()) {

                    if (info?.siOpt ?: false) {

                        val siAct = info?.siAct

                        val excludedStatuses = 4..10

                        val statusValue: Int? = orderInfo.status?.toIntOrNull()

                        val showInstructionLink: Boolean = (statusValue !in excludedStatuses && orderInfo.status != GlobalConstants.REJECTED_ORDER_FLAG) ||
                                (siAct != null && (siAct == "1" || siAct == "2"))

                        if (showInstructionLink) {
                            itemView.tvOrderInstructions.visibility = View.VISIBLE
                            itemView.tvOrderInstructions.text =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                                    Html.fromHtml("<u>" + cntx.getString(R.string.instruction_s_u) + "</u>", Html.FROM_HTML_MODE_COMPACT)
                                else
                                    Html.fromHtml("<u>" + cntx.getString(R.string.instruction_s_u) + "</u>")
                        }
                    }
                }

            }
            //Print Button Visibility Check
            if (orderInfo.status != GlobalConstants.PENDING_ORDER_FLAG && orderInfo.status != GlobalConstants.REJECTED_ORDER_FLAG &&
                MyPreference.getAppPrefBool(MyPreference.KEY_IS_PRINT_ENABLE, false)
            ) {
                // Print shows for any status except pending and rejected, and only when
                // KEY_IS_PRINT_ENABLE is on; the top of bind hid it.
                itemView.btnPrint.visibility = View.VISIBLE
            }

            /****************************
             * Click Listview For Item
             *****************************/

            //code for set the click for set the Order Instruction
            itemView.tvOrderInstructions.setOnClickListener {

                // The link is told apart by its shown text. The underlined Spanned prints without
                // the <u> tags, so toString equals instruction_s_u only when the
                // SWIGGY_USERID/TOING_USERID step set the text. Otherwise the tap goes to
                // onOrderInstruction.
                if ((it as TextView).text.toString() == cntx.getString(R.string.instruction_s_u))
                    iOrderItemListener?.onSwiggyInstruction(orderInfo, position)
                else
                    iOrderItemListener?.onOrderInstruction(orderInfo, position)
            }

            //code for set the click for Whole Item
            itemView.mainCardview.setOnClickListener {
                // A card tap toggles the detail section through openChildIds and a rebind of this
                // position, letting bind call showMoreData or showLessData. Expanding also reports
                // to onZomatoWalkerStatus with an empty message first.
                if (openChildIds.contains(orderInfo.clientOrderId)) {
                    openChildIds.remove(orderInfo.clientOrderId)
                    holder_item = this
                    notifyItemChanged(position)
                } else {
                    iOrderItemListener?.onZomatoWalkerStatus("", it)
                    openChildIds.add(orderInfo.clientOrderId!!)
                    notifyItemChanged(position)
                }
            }

            //code for set the click for Accept Button
            itemView.btnAccept.setOnClickListener {
                holder_item = this
                // onAcceptClick and the other handlers below ignore taps once the holder has lost
                // its adapter position, and block a quick second tap through
                // CommonMethods.preventTwoClick.
                onAcceptClick(this, orderInfo, position, it)
            }

            //code for set the click for Reject Button
            itemView.btnReject.setOnClickListener {
                holder_item = this
                onRejectClick(this, orderInfo, position, it)
            }

            //code for set the click for Swiggy Cancel
            itemView.btnSwiggyCancel.setOnClickListener {
                holder_item = this
                // Reject and cancel share onReject, so this flag on the order tells the
                // receiver which button was pressed.
                orderInfo.isSwiggyCancelButton = true
                onRejectAltClick(this, orderInfo, position, it)
            }

            //code for set the click for Mark Food Ready Button
            itemView.btnMarkFoodReady.setOnClickListener {
                holder_item = this
                onMarkFoodReadyClick(this, orderInfo, position, it)
            }

            //code for set the click for Dispatch Button
            itemView.btnDispatch.setOnClickListener {
                holder_item = this
                // The flag marks the request as coming from the Dispatch button.
                orderInfo.isDispatchButton = true
                // onDispatchClick gets the OrderInnerInfo parsed in this bind and decides between
                // a rider dialog and a plain dispatch.
                onDispatchClick(this, info, orderInfo, position, it)
            }

            //code for set the click for Delivered Button
            itemView.btnDelivered.setOnClickListener {
                holder_item = this
                // Delivered taps go straight to the listener, whichever drawable the button
                // currently shows.
                iOrderItemListener?.onDelivery(orderInfo, position)
            }

            //code for set the click for Support Button
            itemView.llSupport.setOnClickListener {
                holder_item = this
                iOrderItemListener?.onSupportCall(orderInfo, position)
            }

            //code for set the status Out Od Stock Button
            itemView.btnMarkOutOfStock.setOnClickListener {
                holder_item = this
                iOrderItemListener?.onMarkOutOfStock(orderInfo, position)
            }

            //code for set the click for call customer
            itemView.btnPersonPhone.setOnClickListener {
                // Dials csmEncryptNum, or an empty number when it is null.
                navigateToDialer(cntx, orderInfo.csmEncryptNum ?: "")
            }

            itemView.btnCreateOrder.setOnClickListener {
                holder_item = this
                iOrderItemListener?.onCreateOrder(orderInfo, position)
            }

            itemView.btnStartPreparing.setOnClickListener {
                // Both start-preparing paths, this button and the additional-rider dialog, clear
                // callForPrintNewSaveButton before calling onStartPreparing.
                orderInfo.callForPrintNewSaveButton = false
                iOrderItemListener?.onStartPreparing(orderInfo, position)
            }

            itemView.tvRiderStatus.setOnClickListener {
                iOrderItemListener?.onRiderDetailsClick(orderInfo, position)
            }

            itemView.imgAdditionalRiderNavigation.setOnClickListener {
                // Confirmation dialog; OK starts preparing the same way as btnStartPreparing.
                alertDialog(
                    context = cntx,
                    title = "Alert",
                    message = "Extra rider has been assigned to pick up the extra order. Would you like to start preparing?",
                    positiveButtonTitle = "OK",
                    onPositiveClick = {
                        orderInfo.callForPrintNewSaveButton = false
                        iOrderItemListener?.onStartPreparing(orderInfo, position)
                    },
                    negativeButtonTitle = "CANCEL",
                    onNegativeClick = {}
                )
            }

            itemView.llRiderDetails.setOnClickListener {
                // Dials the number shown in tvRiderPhone; empty text shows an error toast instead.
                val riderPhone = itemView.tvRiderPhone.text.toString()
                if (riderPhone.isNotEmpty()) {
                    navigateToDialer(cntx, riderPhone)
                } else {
                    CommonMethods.showToast(cntx, "Rider number not found !!", CommonMethods.Companion.MessageType.ERROR)
                }
            }

            itemView.btnZomatoSupport.setOnClickListener {
                openZomatoSupportDialog(orderInfo, position)
            }

            itemView.ivAdditionalRider.setOnClickListener {
                openAdditionalRiderDialog(orderInfo, position)
            }

            itemView.btnPrint.setOnClickListener {
                // Uses !!, so the listener must be set before this tap.
                iOrderItemListener!!.onPrint(orderInfo, position)
            }

            itemView.btnSave.setOnClickListener {
                iOrderItemListener!!.onSaveOrder(orderInfo, position)
            }

        }

        // Zomato food rescue orders (with a parent order id) only show the save and do-not-prep controls
        private fun foodRescueOrderButtonVisibility(orderInfo: OrderInnerInfo?, userID: String?) {

            // Applies to ZOMATO_USERID orders with a non-empty pa_ord_id. It hides update-rider,
            // support, food-ready, create-order, cancel, reject, accept and the food-ready label,
            // shows save and the do-not-prep badge, and returns. Any other input hides save and
            // the do-not-prep badge.
            userID?.let {
                if (it.isNotEmpty()) {
                    if (it == GlobalConstants.ZOMATO_USERID && !orderInfo?.pa_ord_id.isNullOrEmpty()) {
                        itemView.findViewById<TextView>(R.id.txtUpdateRiderDetails).visibility =
                            View.GONE
                        itemView.findViewById<Button>(R.id.btnZomatoSupport).visibility =
                            View.GONE
                        itemView.findViewById<Button>(R.id.btnMarkFoodReady).visibility =
                            View.GONE
                        itemView.findViewById<Button>(R.id.btnCreateOrder).visibility =
                            View.GONE
                        itemView.findViewById<Button>(R.id.btnSwiggyCancel).visibility =
                            View.GONE
                        itemView.findViewById<Button>(R.id.btnReject).visibility = View.GONE
                        itemView.findViewById<Button>(R.id.btnAccept).visibility = View.GONE
                        itemView.findViewById<Button>(R.id.tvFoodReady).visibility = View.GONE
                        itemView.findViewById<Button>(R.id.btnAccept).visibility = View.GONE
                        itemView.findViewById<Button>(R.id.btnSave).visibility = View.VISIBLE
                        itemView.findViewById<Button>(R.id.llFoodRescueOrderDoNotPrep).visibility =
                            View.VISIBLE
                        return
                    }
                }
            }
            itemView.findViewById<Button>(R.id.btnSave).visibility = View.GONE
            itemView.findViewById<Button>(R.id.llFoodRescueOrderDoNotPrep).visibility = View.GONE
        }


        private fun showFoodRescueInfo() {
            val msg = cntx.getString(R.string.food_rescue_order_desc)

            CommonMethods.showToast(cntx, msg, CommonMethods.Companion.MessageType.INFO)
        }



        private fun notifyZomatoWalkerStatus(status: String?, ivRefresh: View) {
            iOrderItemListener?.onZomatoWalkerStatus(status, ivRefresh)
        }

        private fun onCustomerPhoneClick(customer: Customer, view: View) {
            val phone = customer.phone
            if (phone != null) {
                CommonMethods.preventTwoClick(view)
                iOrderItemListener?.onNamePhoneClick(phone)
            }
        }

        private fun onLocationClick(holder: ViewHolder, customer: Customer, position: Int, view: View) {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return
            CommonMethods.preventTwoClick(view)
            iOrderItemListener?.onLocation(customer, position)
        }

        // Returns without action when the holder has no adapter position, for example during
        // removal. Otherwise it blocks a repeat tap and passes the bind-time position and apiFlag
        // to onRiderDetails.
        fun onRiderDetailsClick(
            holder: ViewHolder,
            orderItem: OrderInfo,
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
            if (position == RecyclerView.NO_POSITION) return
            CommonMethods.preventTwoClick(view)

            if (orderItem.userId == GlobalConstants.SWIGGY_USERID || orderItem.userId == GlobalConstants.TOING_USERID) {
                if(orderInnerInfo?.order?.description?.isNullOrEmpty() == false && orderInnerInfo?.siOpt==true
                ) {
                    val siAct = orderInnerInfo?.siAct

                    // Swiggy instructions with a description never fall back to the plain order instruction
                    if((orderItem.status?.toIntOrNull() !in 4..10 && orderItem.status != GlobalConstants.REJECTED_ORDER_FLAG)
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
                iOrderItemListener?.onZomatoWalkerStatus(
                    "",
                    view
                )
                showMoreData(holder.itemView, orderItem, orderInnerInfo!!, position)
                holder.itemView.post {
                    val targetView = holder.itemView
                    // Bring the expanded row into view if it is off screen
                    if (!isViewVisible(targetView)) {
                        (cntx as HomeActivity).findViewById<RecyclerView>(R.id.rvOrder).scrollToPosition(position)
                    }
                }
            }
        }

        // Same guard as onRiderDetailsClick, then calls onAccept.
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

        // Follows the same path as onRejectClick; the cancel button differs only by the
        // isSwiggyCancelButton flag set on the order before this call.
        private fun onRejectAltClick(holder: ViewHolder, orderItem: OrderInfo, position: Int, view: View) {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return
            CommonMethods.preventTwoClick(view)
            iOrderItemListener?.onReject(orderItem, position)
        }

        // Parses orderJson again at tap time, so it sees changes the update methods wrote after
        // bind. Any of the three checklist tags routes through the bottom sheet, and
        // onMarkFoodReady then runs from the sheet's callback with isFromMissingItem true. Other
        // orders call onMarkFoodReady directly with the defaults.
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
                ) { isAllItemChecked, isSkipPressed, _ ->
                    iOrderItemListener?.onMarkFoodReady(orderItem, position, true, isAllItemChecked, isSkipPressed)
                }
            } else{
                iOrderItemListener?.onMarkFoodReady(orderItem, position)
            }
        }

        // Chooses the dispatch path. SWIGGY_USERID/TOING_USERID orders with riders loaded and an
        // invoice id above 0 open the rider dialog at MARK_FOOD_REDEY_FLAG with the current
        // riderInfo. Otherwise, riders loaded, no rider name and an invoice id above 0 open it at
        // DISPACHED_FLAG. Anything else dispatches directly; for example, orderInvoiceId "abc"
        // parses to null and always dispatches directly.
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
