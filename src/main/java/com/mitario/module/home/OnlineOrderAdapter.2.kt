package com.mitario.module.home

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mitario.R
import com.mitario.module.home.pojo.OnlineOrderExtraData
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfo
import com.mitario.module.home.zomato_instructions.InstructionAdapter
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.GlobalConstants
import com.mitario.rvutils.NestedRecyclerLinearLayoutManager
import java.text.SimpleDateFormat
import java.util.Date

class OnlineOrderAdapter(
    val cntx: Context,
    private val orderList: List<OrderInfo>,

) :
    RecyclerView.Adapter<OnlineOrderAdapter.ViewHolder>() {
    /**
     * Holds the clientOrderId of each expanded order; showMoreData adds and showLessData removes,
     * so expanding an order twice keeps one entry.
     */
    private var openChildIds: HashSet<String> = HashSet()

    /**
     * Runs only for advanced orders (advancedOrder contains "Y", any case) not yet marked
     * preparing and in status "3"; any other combination leaves the buttons exactly as they were.
     */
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
                    // The start-preparing button is first styled as inactive (reject drawable,
                    // black text) and is switched to the accept look below only once the
                    // preparation start time has passed.
                    itemView.findViewById<Button>(R.id.btnStartPreparing).background =
                        ContextCompat.getDrawable(cntx, R.drawable.drawable_onlineorder_reject)
                    itemView.findViewById<Button>(R.id.btnStartPreparing).setTextColor(
                        ContextCompat.getColor(
                            cntx, R.color.black
                        )
                    )

                    if (orderItem.extra_data != null) {
                        val extraData = Gson().fromJson(
                            orderItem.extra_data, OnlineOrderExtraData::class.java
                        )
                        if (extraData != null) {
                            if (!extraData.p_s_t.isNullOrEmpty()) {
                                val targetTimeStr = extraData.p_s_t
                                // p_s_t must match this pattern in the device's default time zone;
                                // any other format makes parse throw.
                                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                val targetTime = simpleDateFormat.parse(targetTimeStr)
                                val currentTime = Date()
                                // Comparison is strict, so at the exact start instant the button
                                // still shows the inactive style.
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

    fun showMoreData(
        itemView: View, orderItem: OrderInfo, orderInnerInfo: OrderInnerInfo, position: Int
    ) {
        // Throws if clientOrderId is null, before any view is changed.
        openChildIds.add(orderItem.clientOrderId!!)
        itemView.findViewById<ConstraintLayout>(R.id.constraintDetail).visibility = View.VISIBLE

        itemView.findViewById<RecyclerView>(R.id.rvItemList).layoutManager = NestedRecyclerLinearLayoutManager(cntx)
        // The adapter becomes null when the order carries no item list.
        itemView.findViewById<RecyclerView>(R.id.rvItemList).adapter = orderInnerInfo.orderItem?.let { orderItem1 ->
            if (orderItem.extra_data != null) {
                val extraData = Gson().fromJson(
                    orderItem.extra_data, OnlineOrderExtraData::class.java
                )
                // Item instruction lists are only rewritten when the item-instruction map exists;
                // otherwise each item keeps whatever lists it already had.
                orderItem1.forEach { item ->
                    if (extraData?.instructions?.itm != null) {
                        val itemInstructions = extraData?.instructions?.itm?.get(item.id)

                        // Entries without a type are dropped, and the cake list is a subset of
                        // what survives. An item with no entry in the map gets null for both
                        // lists.
                        item.instructionList = itemInstructions?.filter {
                            it.type != null
                        }
                        item.cakeInstructionList = item.instructionList?.filter {
                            it.type == "CAKE_IMAGE"
                        }
                    }
                }

                // Order-level instructions are never shown for status "0", even when present.
                if (orderItem.status != "0") {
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
            val orderItemAdapter = OnlineOrderItemAdapter(
                orderItem1, iOrderItemListener, position, orderItem
            )
            orderItemAdapter
        }

        orderInnerInfo.order?.let {
            // Only null, empty or exactly "0" hide a charge; "0.00" is not equal to "0" and is
            // shown. The same rule applies to delivery and packing charges.
            if (it.discountTotal.isNullOrEmpty() || it.discountTotal == "0") {
                itemView.findViewById<TextView>(R.id.tvDiscountlbl).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvDiscountValue).visibility = View.GONE
            } else {
                // A discount of "50" is shown as "-50".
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

            if (!it.description.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.tvNote).visibility = View.VISIBLE
                // FROM_HTML_MODE_COMPACT needs API 24; older devices use the single-argument form.
                // The description is read as HTML, so any markup in it is rendered.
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
        // The prep time line appears only for advanced orders from the Zomato user with a
        // non-empty p_s_t; every other path sets it to GONE, so a recycled row never keeps an old
        // value.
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

    fun showLessData(
        itemView: View, orderItem: OrderInfo, orderInnerInfo: OrderInnerInfo, position: Int
    ) {
        itemView.findViewById<ConstraintLayout>(R.id.constraintDetail).visibility = View.GONE
        openChildIds.remove(orderItem.clientOrderId!!)
    }

    /**
     * True only when the view lies strictly inside the list's drawing rect: with a rect of
     * 0..1000, a view at y=100 with height 200 (100..300) passes, but one at y=0 fails because the
     * edges must not touch.
     */
    private fun isViewVisible(view: View): Boolean {
        val recyclerViewRect = Rect()
        (cntx as HomeActivity).findViewById<RecyclerView>(R.id.rvOrder).getDrawingRect(recyclerViewRect)

        val viewTop = view.y
        val viewBottom = viewTop + view.height

        return recyclerViewRect.top < viewTop && recyclerViewRect.bottom > viewBottom
    }

    /**
     * Returns the list given to the constructor itself, so callers see the same list the adapter
     * binds from.
     */
    fun getDatata(): List<OrderInfo> {
        return orderList
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var countDownTimer: CountDownTimer? = null
    }
}
