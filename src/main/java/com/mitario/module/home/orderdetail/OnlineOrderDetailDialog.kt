/*
 * Shows one online order's details in a title-less dialog with a transparent background. On
 * creation it parses the order's JSON string through OrderInnerInfoConverter. It then copies
 * fields of the parsed order and customer into the layout's views, and gives the parsed item list
 * to OnlineOrderItemAdapter. If parsing yields null, only the order id, the list's layout manager
 * and the close button are set up.
 */
package com.mitario.module.home.orderdetail

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.Window

import androidx.recyclerview.widget.LinearLayoutManager

import com.mitario.R
import com.mitario.module.home.OnlineOrderItemAdapter
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfoConverter

import kotlinx.android.synthetic.main.online_order_more_info.*

class OnlineOrderDetailDialog(val cntx: Context, private val orderInfo: OrderInfo) :
    Dialog(cntx) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.online_order_more_info)

        // This local shadows the orderInfo property, so the property is reached below as
        // this.orderInfo.
        val orderInfo: OrderInnerInfo? =
            OrderInnerInfoConverter().toOrderInfo(this.orderInfo.orderJson)

        // The id comes from the constructor argument, not the parsed JSON, so it shows even when
        // parsing fails; for example, clientOrderId 1042 displays as "#1042".
        tvOrderId.text = "#${this.orderInfo.clientOrderId}"

        orderInfo?.let {
            // A null field leaves its view as the layout defines it. Only the exact type "H" shows
            // Home Delivery, and any other non-null type shows Take Away.
            it.order?.let { value ->
                value.orderType?.let { type ->
                    tvOrderType.text = if (type == "H") {
                        "Home Delivery"
                    } else {
                        "Take Away"
                    }
                }

                value.preorderTime?.let { orderTime ->
                    tvOrderTime.text = orderTime
                }

                tvTotalAmount.text = value.total

                // Both branches render the same text, but the two-argument fromHtml exists only
                // from API 24. A null or empty description yields an empty view.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvAddress.text = Html.fromHtml(if (value.description?.isNotEmpty() == true) {
                        "Notes: ${value.description}"
                    } else {
                        ""
                    }, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    tvAddress.text = Html.fromHtml(if (value.description?.isNotEmpty() == true) {
                        "Notes: ${value.description}"
                    } else {
                        ""
                    })
                }

                tvPaidVia.text = value.paymentType

                // Each charge row hides its label and value together when the string is null,
                // empty or exactly "0", so a value such as "0.00" still shows. A discount of "50"
                // displays as "-50".
                if (value.discountTotal?.isNotEmpty() == true && value.discountTotal != "0"
                ) {
                    tvDiscountValue.text = "-${value.discountTotal}"
                } else {
                    tvDiscountValue.visibility = View.GONE
                    tvDiscountlbl.visibility = View.GONE
                }
                if (value.deliveryCharges?.isNotEmpty() == true && value.deliveryCharges != "0") {
                    tvDeliveryCharge.text = value.deliveryCharges
                } else {
                    tvDeliveryCharge.visibility = View.GONE
                    tvDeliverylbl.visibility = View.GONE
                }
                if (value.packingCharges?.isNotEmpty() == true && value.packingCharges != "0") {
                    tvContainerCharge.text = value.packingCharges
                } else {
                    tvContainerlbl.visibility = View.GONE
                    tvContainerCharge.visibility = View.GONE
                }
            }

            it.customer?.let { customer ->
                tvPersonName.text = customer.name
            }
        }

        rvItemList.layoutManager = LinearLayoutManager(cntx)
        // With no parsed order or no item list, the adapter is null and the list stays empty.
        rvItemList.adapter = orderInfo?.orderItem?.let { OnlineOrderItemAdapter(it) }

        btnClose.setOnClickListener {
            dismiss()
        }
    }
}
