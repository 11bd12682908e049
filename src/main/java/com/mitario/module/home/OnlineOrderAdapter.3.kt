package com.mitario.module.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mitario.R
import com.mitario.module.home.get_rider_details.RiderData
import com.mitario.module.home.pojo.OnlineOrderExtraData
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfoConverter
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.MyPreference
import kotlinx.android.synthetic.main.item_online_order.view.*
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Each row shows one OrderInfo. openChildIds holds the clientOrderIds of expanded rows; it is
 * shared with the caller and changed here on row clicks.
 */
class OnlineOrderAdapter (var orderList: MutableList<OrderInfo>, context: Context, var openChildIds: HashSet<String>) : RecyclerView.Adapter<OnlineOrderAdapter.ViewHolder>() {

    private var holder_item: ViewHolder? = null
    var cntx: Context = context
    private var listOfRiders: List<RiderData>? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var countDownTimer: CountDownTimer? = null

        /**
         * All per-order state is recomputed on every bind, and every click listener captures this
         * position's orderInfo and info.
         */
        fun bind(position: Int) {

            val orderInfo = orderList[position]
            // The nested order JSON is parsed on every bind. A null result skips the rider,
            // customer and OTP sections below.
            val info = OrderInnerInfoConverter().toOrderInfo(orderInfo.orderJson)

            // A recycled holder keeps the timer it started for its previous order, so it is
            // cancelled before anything else; otherwise that timer would keep writing its
            // countdown into this row.
            countDownTimer?.cancel()

            // Rows are reused, so every optional view is reset to its default here, and later
            // branches only turn on what the current order needs. Anything a branch shows must
            // either be reset here or set in both directions below.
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
            // This is reset because the create-order branch below may switch it to the disabled
            // drawable.
            itemView.btnMarkFoodReady.background = ContextCompat.getDrawable(cntx, R.drawable.drawable_accept_btn)
            itemView.btnPrint.visibility = View.GONE
            itemView.llFoodRescueOrder.visibility = View.GONE
            itemView.llFoodRescueOrderDoNotPrep.visibility = View.GONE
            itemView.btnSave.visibility = View.GONE
            itemView.tvCashToBeCollected.visibility = View.GONE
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
                if (!orderInfo.cancel_reason.isNullOrEmpty()) {
                    itemView.llCancelReason.visibility = View.VISIBLE
                    itemView.tvCancelReason.text = orderInfo.cancel_reason

                    if (!orderInfo.cancel_by.isNullOrEmpty()) {
                        itemView.llCancelBy.visibility = View.VISIBLE
                        // cancel_by "0" maps to Restaurant and "2" to Third-party. Any other
                        // non-empty value keeps the row visible with empty text.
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
                // The passcode is the last four characters of custUid. For example, "ABC12345"
                // gives "2345". A uid of four characters or fewer leaves the previous text in
                // place.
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
                itemView.viewHeader.viewHeader.setBackgroundColor(
                    ContextCompat.getColor(
                        cntx,
                        R.color.swiggy_color
                    )
                )
                // Train orders are flagged by trainOrder "1". bulkOrder "2" marks the bolt label
                // here, and "3" marks express for ZOMATO_USERID below.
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
                // Food rescue is detected only by the "food_rescue" tag. The listener on this view
                // is set at the top of bind.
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

            // These three sources set express and train labels in their own branch above. Other
            // sources rely on the "urgentgen" tag and urgentTime instead.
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
                        // For example, urgentTime 15 gives "URGENT - 15 MINS ORDER". A null value
                        // gives the generic label.
                        itemView.txtQuickOrderText.text = "URGENT - " + info.urgentTime + " MINS ORDER"
                    }
                } else {
                    itemView.txtQuickOrderText.text = "URGENT ORDER"
                }
            }

            itemView.btnCreateOrder.visibility = View.GONE
            // True only when autoaccept parses as an integer of 1 or more. For example, "2" gives
            // true, while "0", "abc" and null give false.
            val isOrderEaditable =
                orderInfo.autoaccept?.toIntOrNull() != null && orderInfo.autoaccept?.toInt()!! >= 1

            if ((orderInfo.status == GlobalConstants.ACCEPTED_ORDER_FLAG || orderInfo.status == GlobalConstants.MARK_FOOD_REDEY_FLAG) &&
                isOrderEaditable &&
                MyPreference.getAppPrefString(MyPreference.WEB_ORDER_FROM_ONLINE, "") == "1" &&
                orderInfo.status != GlobalConstants.MARK_FOOD_REDEY_FLAG &&
                orderInfo.status != GlobalConstants.DISPACHED_FLAG &&
                orderInfo.status != GlobalConstants.DELIVERED_FLAG &&
                (orderInfo.orderInvoiceId == null || orderInfo.orderInvoiceId == "0") &&
                !orderInfo.isOrderInvoiceIdGenerated
            ) {
                // With INVOICE_OOA at 0, an un-invoiced order gets the create-order button and
                // warning, and Mark Food Ready is drawn with the disabled background. That
                // background is reset at the top of bind.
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

                    if (orderInfo.thirdpartyStatus == "0") {
                        // The support row is shown only for a numeric status from 3 up to 9 and
                        // thirdpartyStatus "0".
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

            itemView.btnMarkFoodReady.visibility = View.GONE
            itemView.btnDispatch.visibility = View.GONE
            itemView.btnDelivered.visibility = View.GONE
            itemView.tvFoodReady.visibility = View.GONE

            // Mark Food Is Ready
            if (orderInfo.status != null &&
                orderInfo.status!!.toInt() > 0 &&
                orderInfo.status!!.toInt() < 4
            ) {
                // Status 1 gets Mark Food Ready only when autoaccept is "0" or tp_autoaccept is
                // "1" or "2". Statuses 2 and 3 always pass this check.
                if (orderInfo.status!!.toInt() != 1 ||
                    orderInfo.autoaccept == "0" ||
                    (orderInfo.tp_autoaccept == "1" || orderInfo.tp_autoaccept == "2")
                ) {
                    if (orderInfo.advancedOrder != null && orderInfo.advancedOrder!!.contains(
                            "Y",
                            true
                        )
                    ) {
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

                                        // The button appears only once the current time is past
                                        // p_s_t.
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
                    // Advance ZOMATO_USERID orders and party orders also go through
                    // setMarkPreparing, after the visibility rules above.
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
                            // "Assign Rider" needs all three conditions: the rider list is loaded,
                            // no rider name is set yet, and orderInvoiceId parses to a positive
                            // number. If a rider is named it reads "Assigned". Any other case,
                            // including invoice "0" or non-numeric, reads "Dispatch".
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
                        // When a rider is already assigned to an invoiced delivery order, the
                        // Delivered button is only restyled grey. It stays visible and keeps its
                        // click listener.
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

                // Statuses above 3 never show Mark Food Ready, whatever the branches above set.
                itemView.btnMarkFoodReady.visibility = View.GONE

            } else {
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

                        // Rider and walker names go through HtmlCompat, so markup and entities in
                        // the name are rendered rather than shown literally.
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

                        // The return OTP nested under rinfo takes precedence over the rider-level
                        // otp.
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

                        // The comparison is case-insensitive through toLowerCase in the default
                        // locale.
                        if (info.riderInfo?.riderStatus?.toLowerCase() == "delivered") {
                            itemView.tvRiderStatus.setTextColor(
                                ContextCompat.getColor(
                                    cntx,
                                    R.color.new_green_color
                                )
                            )
                        } else {
                            // For an additional rider, the rider details block is hidden and
                            // replaced by the navigation icon, and the raw status text is replaced
                            // by a readable label.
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
                    itemView.llRiderStatus.visibility = View.GONE
                    itemView.llRiderDetails.visibility = View.GONE
                    itemView.tvRiderOtp.visibility = View.GONE
                }


                // code for Zomato Walker Details
                var walkerString = ""
                if (info.riderInfo != null && orderInfo.userId == GlobalConstants.ZOMATO_USERID && !info.riderInfo!!.w_n.isNullOrEmpty() ) {

                    itemView.rlWalkerInfo.visibility = View.VISIBLE
                    // Status must be a numeric string here, since toInt() is applied after the
                    // null and rejected checks.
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
                        // Only the second '-'-separated part of w_s becomes the status word. For
                        // example, "w-picked" gives "picked" and "a-b-c" gives "b". A value with
                        // no '-' shows no status row at all.
                        val walkerStatusArr = walkerStatus.split("-")
                        if (walkerStatusArr.size > 1) {
                            val actualStatus = walkerStatusArr[1]
                            if (orderInfo.status != null && orderInfo.status != GlobalConstants.REJECTED_ORDER_FLAG && (orderInfo.status?:"-1").toInt() >= 1) {
                                // For example, w_n "Ravi" with w_s "x-delivered" builds "Walker
                                // Ravi has delivered the order on the hub." Both parts are added
                                // only for numeric statuses of 1 or more that are not rejected.
                                walkerString += " has ${actualStatus}"+(if(actualStatus=="delivered") " the order on the hub." else "")
                            }

                            itemView.llWalkerStatus.visibility = View.VISIBLE
                            if (info.riderInfo?.w_s?.toLowerCase() == "delivered") {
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
                        }
                    } else {
                        itemView.llWalkerStatus.visibility = View.GONE
                    }
                } else {
                    itemView.rlWalkerInfo.visibility = View.GONE
                }

                // The walker icon is shown only when a message was built. Its dialog shows
                // walkerString as it stood at bind time.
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
                        // For "H", sources outside the listed constants get the userName prefix,
                        // for example "Shop (Home Delivery)". "D" with tableNo "5" gives "Dine
                        // In(Table No : 5)". Any other type reads "Take Away". A null orderType
                        // leaves the text unchanged.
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

                    if (!info.order?.cashToBeCollected.isNullOrEmpty()) {
                        // Cash to collect is shown only when the value parses above zero and
                        // paymentType is exactly "COD". For example, "0.00" or a non-numeric value
                        // hides it.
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


                // Without a customer phone, the call button dials csmEncryptNum instead. It is
                // offered only for ZOMATO_USERID orders with cm "1", or SWIGGY_USERID or
                // TOING_USERID orders, that are neither delivered nor rejected.
                if (orderInfo.userId == GlobalConstants.ZOMATO_USERID && info.cm == "1" && info.customer?.phone.isNullOrEmpty() && orderInfo.status != GlobalConstants.DELIVERED_FLAG && orderInfo.status != GlobalConstants.REJECTED_ORDER_FLAG) {
                    itemView.btnPersonPhone.visibility = View.VISIBLE
                } else {
                    if ((orderInfo.userId == GlobalConstants.SWIGGY_USERID || orderInfo.userId == GlobalConstants.TOING_USERID) && info.customer?.phone.isNullOrEmpty() && orderInfo.status != GlobalConstants.DELIVERED_FLAG && orderInfo.status != GlobalConstants.REJECTED_ORDER_FLAG) {
                        itemView.btnPersonPhone.visibility = View.VISIBLE
                    } else {
                        itemView.btnPersonPhone.visibility = View.GONE
                    }
                }

                // The pin is hidden first so that orders without oosCustomerInfo do not show a
                // previous row's pin.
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
                    itemView.tvPersonName.text = if (it.name.isNullOrEmpty()) "" else it.name
                    // The listener is set even when phone is missing, in which case an empty
                    // string is passed to the dialer.
                    itemView.tvPhone.setOnClickListener { _ ->
                        navigateToDialer(cntx, it.phone ?: "")
                    }
                    if (!it.phone.isNullOrEmpty()) {
                        itemView.tvPhone.text = it.phone
                        itemView.tvPhone.visibility = View.VISIBLE
                    } else {
                        itemView.tvPhone.visibility = View.GONE
                    }

                    if (orderInfo.userId == GlobalConstants.ZOMATO_USERID) {
                        if (info.order?.orderType != null) {
                            if (info.order?.orderType == "H") {
                                // enableDelivery values other than "0" or "1" make the label
                                // visible without changing its text.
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

                    if (!it.address.isNullOrEmpty()) {
                        itemView.tvAddress.text = it.address
                        itemView.tvAddress.visibility = View.VISIBLE
                    }



                    // A latitude or longitude of "0" counts as missing, so no navigation icon is
                    // shown for unset coordinates.
                    if (info.order?.orderType == "H" &&
                        info.order?.enableDelivery == "1" &&
                        !it.latitude.isNullOrEmpty() && !it.longitude.isNullOrEmpty() &&
                        it.latitude != "0" && it.longitude != "0"
                    ) {
                        itemView.ivLocation.visibility = View.VISIBLE
                        // The google.navigation:q=lat,lng URI opens turn-by-turn navigation in
                        // Google Maps. If the app is absent, the user is offered its store page
                        // instead.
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
                    itemView.cvOTP.visibility = View.VISIBLE
                    itemView.tvOTP.text = "OTP: " + info.otp
                } else {
                    if (orderInfo.userId == GlobalConstants.SWIGGY_USERID ||
                        orderInfo.userId == GlobalConstants.TOING_USERID
                    ) {
                        // When no OTP is sent, the last four characters of clientOrderId stand in.
                        // For example, "1234567" gives "OTP: 4567".
                        if ((orderInfo.clientOrderId?.length ?: 0) > 4) {
                            itemView.cvOTP.visibility = View.VISIBLE
                            itemView.tvOTP.text = "OTP: " + orderInfo.clientOrderId?.let {
                                it.substring(it.length - 4)
                            }
                        } else {
                            // INVISIBLE rather than GONE keeps the card's space, so the row layout
                            // does not shift between orders.
                            itemView.cvOTP.visibility = View.INVISIBLE
                        }
                    } else {
                        itemView.cvOTP.visibility = View.INVISIBLE
                    }
                }

                // Show the Update Rider Button
                if ((orderInfo.status?.toIntOrNull() ?: 0) > 0 && orderInfo.userId == GlobalConstants.ZOMATO_USERID && (info.order?.enableDelivery == "0" || info.isRbtEnabled == true)) {
                    itemView.txtUpdateRiderDetails.visibility = View.VISIBLE
                    // The action is derived from two flags. enableDelivery "1" with isRbtEnabled
                    // true gives 2. "0" with false gives 1. "0" with true gives 3. Any other
                    // combination keeps the default 1. Only action 1 opens the rider form; 2 and 3
                    // go to onMarkDeliveryOn.
                    var userAction = 1

                    if (info.order?.enableDelivery == "1" && info.isRbtEnabled == true) {
                        userAction = 2
                    } else if (info.order?.enableDelivery == "0" && info.isRbtEnabled == false) {
                        userAction = 1
                    } else if (info.order?.enableDelivery == "0" && info.isRbtEnabled == true) {
                        userAction = 3
                    }
                    itemView.txtUpdateRiderDetails.setOnClickListener {
                        //Condition : userAction = 1 (Button would be UPDATE RIDER DETAILS)
                        if (userAction == 1) {
                            openRiderDialog(
                                context = cntx,
                                thirdPartyOrderId = orderInfo.thirdPartyOrderId
                                    ?: "",
                                clientOrderId = orderInfo.clientOrderId ?: "",
                                position = position,
                                pageAction = GlobalConstants.ACTION_UPDATE,
                                callbackOnSubmit = { riderName, riderNumber, position ->
                                    holder_item = this
                                    callback?.onSubmitRiderData(
                                        orderInfo,
                                        position,
                                        riderName,
                                        riderNumber
                                    )
                                }
                            )
                        } else {
                            //Condition : userAction = 2 or 3 (Button would be ASSIGN Rider)
                            callback?.onMarkDeliveryOn(orderInfo, position)
                        }
                    }
                } else {
                    itemView.txtUpdateRiderDetails.visibility = View.GONE
                }
            }

            //set the visibility for Order Detail Item
            if (openChildIds.contains(orderInfo.clientOrderId!!)) {
                this@OnlineOrderAdapter.showMoreData(itemView, orderInfo, info!!, position)
            } else {
                if (info != null) {
                    this@OnlineOrderAdapter.showLessData(itemView, orderInfo, info, position)
                }
            }

            if ((orderInfo.userId == GlobalConstants.SWIGGY_USERID || orderInfo.userId == GlobalConstants.TOING_USERID)
                && (info?.order?.orderEdit == "0") && orderInfo.status != GlobalConstants.REJECTED_ORDER_FLAG
            ) {
                // A blank oosCustomerEditAllow hides the note. Values other than "1" or "0" show
                // the note with whatever text it last held.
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

            if (orderInfo.status == "0" && !orderInfo.userId.isNullOrEmpty() && orderInfo.userId == GlobalConstants.ZOMATO_USERID) {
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
                itemView.ivAdditionalRider.visibility = View.VISIBLE
            }

            //Setting "View order instructions" visibility in order item
            if (orderInfo.status != "0" && orderInfo.extra_data != null) {
                orderInfo.extra_data?.let { extraData ->
                    if (extraData.isNotEmpty()) {
                        val extraDataInfo =
                            Gson().fromJson(extraData, OnlineOrderExtraData::class.java)
                        if (extraDataInfo.instructions != null) {
                            // The instructions link appears if any item-level instruction has a
                            // non-null type other than CAKE_IMAGE, or if any order-level
                            // instruction is not CAKE_IMAGE. Cake images alone never show it.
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

                // Only status "3", or status "1" that already has a positive numeric
                // orderInvoiceId, gets a preparation timer. For example, status "1" with invoice
                // id "0" or "abc" hides it.
                if (orderInfo.status == "3" ||
                    (orderInfo.status == "1" && (orderInfo.orderInvoiceId?.toIntOrNull() ?: 0) > 0)
                ) {
                    val extraDataInfo =
                        Gson().fromJson(orderInfo.extra_data, OnlineOrderExtraData::class.java)

                    // This check is an exact, case-sensitive match on "Y". The mark-food-ready
                    // check above uses contains("Y", ignoreCase = true) instead.
                    if (orderInfo.advancedOrder.equals("Y", ignoreCase = false)) {

                        if (info?.markPreparing == "1") {

                            // For advance orders marked for preparing, the countdown is based on
                            // p_s_t, parsed as "yyyy-MM-dd HH:mm:ss" in the device's default time
                            // zone. Before that moment the timer row stays hidden.
                            val messageUpdationTime =
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(extraDataInfo.p_s_t!!)
                            val toDayDate = Date()

                            if (toDayDate.after(
                                    messageUpdationTime
                                )
                            ) {

                                itemView.llTimer.visibility = View.VISIBLE
                                itemView.txtOrderCancelWarning.visibility = View.GONE

                                // The deadline is p_s_t moved forward by minimum_prep_time. A
                                // missing or non-numeric prep time counts as 0, so the deadline
                                // falls on p_s_t itself and the countdown is already expired.
                                val dateSix =
                                    CommonMethods.addTimeIntoExistingTime(
                                        extraDataInfo.p_s_t ?: "",
                                        orderInfo.minimum_prep_time?.toIntOrNull() ?: 0
                                    )
                                // This is the milliseconds left until the deadline. For example,
                                // if the deadline is 15 minutes ahead, time_diff is 900,000 ms and
                                // the timer ticks about 15 times. Zero or negative skips the timer
                                // and shows the expired state at once.
                                val time_diff = dateSix.time - toDayDate.time

                                if (time_diff > 0) {
                                    countDownTimer =
                                        object : CountDownTimer(time_diff, (1000 * 60).toLong()) {
                                            override fun onTick(p0: Long) {
                                                val  prepTime = prepTime(p0)
                                                itemView.txtPrepTimer.text = prepTime
                                                // When the minute display reaches "0 min",
                                                // onFinish() is called directly. The warning and red
                                                // text then appear without waiting for the timer's
                                                // own final callback, which can come up to one
                                                // interval later.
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
                                countDownTimer?.cancel()
                                itemView.llTimer.visibility = View.GONE

                            }
                        } else {
                            countDownTimer?.cancel()
                            itemView.llTimer.visibility = View.GONE
                        }
                    } else {
                        itemView.llTimer.visibility = View.VISIBLE
                        itemView.txtOrderCancelWarning.visibility = View.GONE

                        // Orders that are not advance orders count down from the order's createdOn
                        // plus minimum_prep_time. An empty createdOn is passed through as "".
                        val orderTime = CommonMethods.addTimeIntoExistingTime(
                            info?.order?.createdOn ?: "",
                            orderInfo.minimum_prep_time?.toIntOrNull() ?: 0
                        )


                        val thirtyMinTime = orderTime.time
                        val toDayDate = Date()

                        val time_diff = thirtyMinTime - toDayDate.time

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
                    countDownTimer?.cancel()
                    itemView.llTimer.visibility = View.GONE
                }
            }

            // View Order Instruction Text shown only for swiggy order

            if (orderInfo.userId == GlobalConstants.SWIGGY_USERID || orderInfo.userId == GlobalConstants.TOING_USERID) {

                if (!info?.order?.description.isNullOrEmpty()) {

                    if (info?.siOpt ?: false) {

                        val siAct = info?.siAct

                        val excludedStatuses = 4..10

                        val statusValue: Int? = orderInfo.status?.toIntOrNull()

                        // Instructions are linked unless the status falls in 4..10 or is "-1";
                        // siAct "1" or "2" overrides that. For example, "2" shows the link, "5"
                        // hides it unless siAct allows it, and a non-numeric status counts as
                        // outside the range.
                        val flag_1: Boolean = (statusValue !in excludedStatuses && orderInfo.status != "-1") ||
                                (siAct != null && (siAct == "1" || siAct == "2"))

                        if (flag_1) {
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
            if (orderInfo.status != "0" && orderInfo.status != "-1" &&
                MyPreference.getAppPrefBool(MyPreference.KEY_IS_PRINT_ENABLE, false)
            ) {
                itemView.btnPrint.visibility = View.VISIBLE
            }

            /****************************
             * Click Listview For Item
             *****************************/

            //code for set the click for set the Order Instruction
            itemView.tvOrderInstructions.setOnClickListener {

                if ((it as TextView).text == cntx.getString(R.string.instruction_s_u))
                    callback?.onInstructionItemClick(info, position)
                else
                    callback?.onViewOrderInstructionClick(orderInfo, position)
            }

            //code for set the click for Whole Item
            itemView.mainCardview.setOnClickListener {
                // The row expands or collapses by clientOrderId held in the shared openChildIds
                // set. notifyItemChanged re-runs bind, which then chooses showMoreData or
                // showLessData. On expand, the callback is told before the id is added.
                if (openChildIds.contains(orderInfo.clientOrderId)) {
                    openChildIds.remove(orderInfo.clientOrderId)
                    // holder_item records the holder that last raised an action through the
                    // callback.
                    holder_item = this
                    notifyItemChanged(position)
                } else {
                    callback?.onOrderItemClick(orderInfo, info, position)
                    openChildIds.add(orderInfo.clientOrderId!!)
                    notifyItemChanged(position)
                }
            }

            //code for set the click for Accept Button
            itemView.btnAccept.setOnClickListener {
                holder_item = this
                callback?.onAcceptButtonClick(orderInfo, 0, position)
            }

            //code for set the click for Reject Button
            itemView.btnReject.setOnClickListener {
                holder_item = this
                callback?.onRejectButtonClick(orderInfo, position)
            }

            //code for set the click for Swiggy Cancel
            itemView.btnSwiggyCancel.setOnClickListener {
                holder_item = this
                // Reject and cancel share onRejectButtonClick, so this flag on the order tells the
                // receiver which button was pressed.
                orderInfo.isSwiggyCancelButton = true
                callback?.onRejectButtonClick(orderInfo, position)
            }

            //code for set the click for Mark Food Ready Button
            itemView.btnMarkFoodReady.setOnClickListener {
                holder_item = this
                callback?.onMarkFoodReadyClick(orderInfo, position)
            }

            //code for set the click for Dispatch Button
            itemView.btnDispatch.setOnClickListener {
                holder_item = this
                // info is serialised to JSON for the callback, and the flag marks the request as
                // coming from the Dispatch button.
                orderInfo.isDispatchButton = true
                callback?.onMarkDispatchClick(Gson().toJson(info), orderInfo, position)
            }

            //code for set the click for Delivered Button
            itemView.btnDelivered.setOnClickListener {
                holder_item = this
                callback?.onDeliveredButtonClick(Gson().toJson(info), orderInfo, position)
            }

            //code for set the click for Support Button
            itemView.llSupport.setOnClickListener {
                holder_item = this
                callback?.onSupportButtonClick(orderInfo, position)
            }

            //code for set the status Out Od Stock Button
            itemView.btnMarkOutOfStock.setOnClickListener {
                holder_item = this
                callback?.onOutOfStockButtonClick(orderInfo, position)
            }

            //code for set the click for call customer
            itemView.btnPersonPhone.setOnClickListener {
                navigateToDialer(cntx, orderInfo.csmEncryptNum ?: "")
            }

            itemView.btnCreateOrder.setOnClickListener {
                holder_item = this
                callback?.onCreateOrderButtonClick(orderInfo, position)
            }

            itemView.btnStartPreparing.setOnClickListener {
                // This flag is cleared on the order before the start-preparing callback reads it.
                orderInfo.callForPrintNewSaveButton = false
                callback?.onWebOrderStartPreparing(orderInfo, position)
            }

            itemView.tvRiderStatus.setOnClickListener {
                // The pin is the text after the first '#' in thirdPartyOrderId. For example,
                // "ABC#4521" gives "4521". pIndex stays at 100 as the marker that no '#' was
                // found, and in that case no lookup is made.
                val orderId = orderInfo.thirdPartyOrderId
                val pattern = "#"
                var pIndex = 100
                var pinNo: String = ""

                if (orderId?.contains(pattern, false) == true) {
                    pIndex = orderId.indexOf(pattern, 0)
                }

                if (pIndex != 100) {
                    pinNo = orderId?.substring(pIndex + pattern.length) ?: ""
                    pIndex = 100
                    getRiderDetails(pinNo)
                }
            }

            itemView.imgAdditionalRiderNavigation.setOnClickListener {
                alertDialog(
                    context = cntx,
                    title = "Alert",
                    message = "Extra rider has been assigned to pick up the extra order. Would you like to start preparing?",
                    positiveButtonTitle = "OK",
                    onPositiveClick = {
                        orderInfo.callForPrintNewSaveButton = false
                        callback?.onAdditionalRiderAssignedClick(
                            orderInfo,
                            position
                        )
                    },
                    negativeButtonTitle = "CANCEL",
                    onNegativeClick = {}
                )
            }

            itemView.llRiderDetails.setOnClickListener {
                // The number is read back from the displayed text, so the dialer gets exactly what
                // the row shows.
                val riderPhone = itemView.tvRiderPhone.text.toString()
                if (riderPhone.isNotEmpty()) {
                    navigateToDialer(cntx, riderPhone)
                } else {
                    showToast(cntx, "Rider number not found !!")
                }
            }

            itemView.btnZomatoSupport.setOnClickListener {
                openZomatoSupportDialog(orderInfo, position)
            }

            itemView.ivAdditionalRider.setOnClickListener {
                openAdditionalRiderDialog(orderInfo, position)
            }

            itemView.btnPrint.setOnClickListener {
                callback!!.onPrintClick(orderInfo, position)
            }

            itemView.btnSave.setOnClickListener {
                callback!!.onSavePrintClick(orderInfo, position)
            }

        }

    }

}
