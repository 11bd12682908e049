package com.mitario.module.home

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.navigation.NavigationView
import com.mitario.MyApplication
import com.mitario.R
import com.mitario.module.home.check_e_bill.SubscriptionExpiredActivity
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfoConverter
import com.mitario.module.home.pojo.updateorder.UpdateMitaRioRes
import com.mitario.module.swiggy_reject_reason.my_interfaces.GenericOrderLooseCustomerCallBack
import com.mitario.module.swiggy_reject_reason.my_interfaces.ZomatoLooseCustomerCallBack
import com.mitario.module.swiggy_reject_reason.ui.GenericOrderItemOutOfStockDialogue
import com.mitario.module.swiggy_reject_reason.ui.ZomatoItemOutOfStockDialogue
import com.mitario.myutils.BottomSheetCommon
import com.mitario.myutils.BottomSheetFullScreenCommon
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.GlobalConstants.Companion.ADVANCE_ORDER_FLAG
import com.mitario.myutils.GlobalConstants.Companion.DELIVERED_FLAG
import com.mitario.myutils.GlobalConstants.Companion.DISPACHED_FLAG
import com.mitario.myutils.GlobalConstants.Companion.REJECTED_ORDER_FLAG
import com.mitario.myutils.HiveMqtt
import com.mitario.myutils.MyPreference
import com.mitario.myutils.MyPreference.Companion.CURRENT_ITEM_LIST
import com.mitario.myutils.MyUtils
import com.mitario.network.ApiCall
import com.tomergoldst.tooltips.ToolTipsManager
import java.util.ArrayList

class HomeActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener,
    ToolTipsManager.TipListener {
    private var mMenu: Menu? = null
    private var onlineOrderAdapter: OnlineOrderAdapter? = null
    private var masterOrderList: MutableList<OrderInfo> = ArrayList()
    private var masterOrderListSearch: MutableList<OrderInfo> = ArrayList()

    /**
     * A null response does nothing at all, and the refresh spinner stays on. A status that is not
     * an integer skips every list change, but the message is still shown and the spinner is still
     * cleared.
     */
    private fun onOrderStatusUpdated(status: String,pos: Int,orderInfo:OrderInfo,updatePackaging:Boolean?,res: UpdateMitaRioRes?) {
        res?.let { response->
            Log.e("orderUpdate", "status $status")
            val statusValue = status.toIntOrNull()
            if (statusValue != null) {
                // Statuses numerically below DISPACHED_FLAG take the order out of the list.
                // Dispatched and later statuses update the row in place instead.
                if (statusValue < DISPACHED_FLAG.toInt()) {
                    Log.e("orderUpdate", "status $status")


                    response?.orderID?.let { orderId ->
                        removeOrderFromID(orderId);
                    }
                } else {

                    onlineOrderAdapter?.updateOrderStatus(pos,orderInfo,status)
                    // When packaging changed, this one order is fetched again. The advance-order
                    // list passes true as the first argument.
                    if (updatePackaging == true)
                        if (MyPreference.getAppPrefString(CURRENT_ITEM_LIST) == ADVANCE_ORDER_FLAG) {
                            getOrderList(true,orderInfo.clientOrderId.toString())
                        } else {
                            getOrderList(orderId =orderInfo.clientOrderId.toString()  )
                        }
                    else {
                        // A delivered order is fetched again only when its stored order JSON
                        // decodes and carries a non-empty rider status.
                        if (status==DELIVERED_FLAG){
                            val orderInfo1=if (orderInfo.orderJson.isNullOrEmpty()){
                            null}else{
                                OrderInnerInfoConverter().toOrderInfo(orderInfo.orderJson)
                            }
                            if (orderInfo1!=null && orderInfo1.riderInfo?.riderStatus?.isNotEmpty() == true){
                                if (MyPreference.getAppPrefString(CURRENT_ITEM_LIST) == ADVANCE_ORDER_FLAG) {
                                    getOrderList(true,orderInfo.clientOrderId.toString())
                                } else {
                                    getOrderList(orderId =orderInfo.clientOrderId.toString()  )
                                }
                            }


                        }
                    }
                    hideToolTip()


                    CommonMethods.appendOnlineOrderLog(
                        "API :: petpoojaorders/update_order_status " +
                                "  Order ID :: " + orderInfo.clientOrderId + "   Order Status :: " + response.status +
                                "   Device ID :: " + MyUtils.deviceId
                    )

                }
            }
            response.message?.let { message ->
                Toast.makeText(
                    MyApplication.instance(),
                    message,
                    Toast.LENGTH_SHORT
                ).show()

            }

            // This runs for every non-null response, including ones whose status failed to parse.
            findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
            findViewById<LottieAnimationView>(R.id.lottie_transition).visibility=View.GONE
        }
    }





    /**
     * The index comes from masterOrderListSearch and is passed to the adapter, so the adapter rows
     * are expected to mirror masterOrderListSearch. masterOrderList must hold exactly one order
     * with this id, because single throws when there are none or several.
     */
    fun removeOrderFromID(orderId:String) {
        Log.e("oorderUpdate", "orderId:$orderId")
        for ((index, orderInfo) in masterOrderListSearch.withIndex()) {
            if (orderInfo.id == orderId) {
                Log.e("oorderUpdate", "orderId::$orderId")
                val orderInfoRes= masterOrderList.single { it ->
                    it.id ==orderId
                }
                masterOrderList.remove(orderInfoRes)
                onlineOrderAdapter?.removeItem(index)
                updateFilteredList()
                // Only the first matching order is removed. An unknown id changes no list, but the
                // empty-state views and the title below are still refreshed.
                break
            }
        }
        hideToolTip()
        if (masterOrderListSearch.size==0){
            findViewById<RecyclerView>(R.id.rvOrder).visibility = View.GONE
            setNoItemLabel()
            findViewById<TextView>(R.id.tvNoItemFound).visibility = View.VISIBLE
            // The alert sound is stopped only when no stop runnable is already pending, so a
            // pending stop is left to run.
            HiveMqtt.sharedHandlerUtils?.let {
                if (it.alreadyStopRunnableExists().not()){
                    stopSound()
                }
            }
        }else{
            findViewById<RecyclerView>(R.id.rvOrder).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNoItemFound).visibility = View.GONE
        }
        setTitle()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mMenu = menu
        menuInflater.inflate(R.menu.home, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            R.id.action_refresh -> {
                refreshOrders()
                return true
            }

            R.id.action_search -> {
                val llSearch = findViewById<CardView>(R.id.llSearch)
                // This toggles the search card between visible and gone.
                llSearch.visibility =  if(llSearch.visibility == View.VISIBLE) View.GONE else  View.VISIBLE
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }





    private fun addReasonDialog(orderInfo: OrderInfo,position: Int) {
        val orderInfoData=OrderInnerInfoConverter().toOrderInfo(orderInfo.orderJson)

        var defaultSelectedReason = ""
        val dialog = Dialog(this)
        // The dialog cannot be dismissed by back or an outside tap. Only Cancel, Done, or the
        // keyboard action closes it.
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setContentView(R.layout.reason_dialog)

        val tv_title = dialog.findViewById(R.id.dialog_txt_title) as TextView
        tv_title.text = "Reason"
        val edt_price = dialog.findViewById(R.id.edt_price) as EditText
        val llEnterReason = dialog.findViewById(R.id.llEnterReason) as LinearLayout
        edt_price.requestFocus()

        val tv_done = dialog.findViewById(R.id.txt_done) as TextView
        val rvReason = dialog.findViewById(R.id.rvReason) as RecyclerView
        tv_done.setOnClickListener { view ->
            CommonMethods.preventTwoClick(view)
            // For Zomato, the text field is never read. The selected list reason is sent as it is.
            if (orderInfo.userId == GlobalConstants.ZOMATO_USERID) {
                if (defaultSelectedReason == "Items out of stock") {
                    val fragment = ZomatoItemOutOfStockDialogue.newInstance(orderInfo,
                        object : ZomatoLooseCustomerCallBack {
                            override fun onLooseCustomer(reason: String) {
                                // Zomato rejects with the reason returned by its out-of-stock
                                // sheet, not with the selected reason.
                                updateOrderStatus(orderInfo, REJECTED_ORDER_FLAG, position, reason)
                            }
                        })
                    BottomSheetCommon(fragment).show(supportFragmentManager, "ZomatoItemOutOfStockDialogue")
                } else {
                    updateOrderStatus(
                        orderInfo,
                        REJECTED_ORDER_FLAG,position,defaultSelectedReason
                    )
                }
                dialog.dismiss()
            } else {
                // An empty selection means the user wants a custom reason, which is read from the
                // text field. Blank text keeps the dialog open.
                if (defaultSelectedReason == "") {
                    defaultSelectedReason = edt_price.text.toString().trim()
                    if (defaultSelectedReason.isEmpty()) {
                        Toast.makeText(this, "Please enter reason", Toast.LENGTH_SHORT)
                            .show()
                        return@setOnClickListener
                    }
                }
                // "Items out of stock" opens a full-screen sheet, and the rejection is sent only
                // when that sheet reports a lost customer.
                if (defaultSelectedReason == "Items out of stock") {
                    val fragment = GenericOrderItemOutOfStockDialogue.newInstance(orderInfo,
                        object : GenericOrderLooseCustomerCallBack {
                            override fun onLooseCustomer() {
                                updateOrderStatus(orderInfo, REJECTED_ORDER_FLAG, position, defaultSelectedReason)
                            }
                        })
                    BottomSheetFullScreenCommon(fragment, true).apply {
                        show(supportFragmentManager, tag)
                        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialog)
                    }
                } else {
                    updateOrderStatus(orderInfo, REJECTED_ORDER_FLAG,position,defaultSelectedReason)
                }
                dialog.dismiss()
            }
        }

        val tv_cancel = dialog.findViewById(R.id.txt_cancel) as TextView
        tv_cancel.setOnClickListener { dialog.dismiss() }

        edt_price.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The keyboard Done action always rejects with the typed text and never opens an
                // out-of-stock sheet.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    defaultSelectedReason = edt_price.text.toString().trim()
                    if (defaultSelectedReason.isEmpty()) {
                        Toast.makeText(this@HomeActivity, "Please enter reason", Toast.LENGTH_SHORT)
                            .show()
                        return true
                    }
                    updateOrderStatus(orderInfo, REJECTED_ORDER_FLAG, position, defaultSelectedReason)
                    dialog.dismiss()
                    return true
                }
                return false
            }
        })

        dialog.setOnCancelListener { dialog1 -> dialog1.dismiss() }

        llEnterReason.visibility = View.GONE

        rvReason.visibility = View.VISIBLE

        // This value is always replaced, because the final else covers every other user id.
        var reasonArray = resources.getStringArray(R.array.zomato_reject_reason)

        if (orderInfo.userId == GlobalConstants.ZOMATO_USERID) {
            // For Zomato and for Swiggy or Toing, an enableDelivery value of "1" selects a
            // different reason list.
            reasonArray=if(orderInfoData?.order?.enableDelivery=="1"){
                resources.getStringArray(R.array.rejectReasonArrayZomatoForEnableDelivery1)
            } else  resources.getStringArray(R.array.rejectReasonArrayZomatoForEnableDelivery0)
            // The preselected reason is what Done sends if the user taps no row. Each platform
            // gets its own default.
            defaultSelectedReason = "Items out of stock"

        } else if (orderInfo.userId == GlobalConstants.SWIGGY_USERID || orderInfo.userId == GlobalConstants.TOING_USERID ) {
            reasonArray=if(orderInfoData?.order?.enableDelivery=="1"){
                resources.getStringArray(R.array.rejectReasonArraySwiggyForEnableDelivery1)
            } else  resources.getStringArray(R.array.rejectReasonArraySwiggyForEnableDelivery0)
            defaultSelectedReason = "Items out of stock"
        } else if (orderInfo.userId ==GlobalConstants.CAREEMNOW_USER_ID) {
            // CareemNow, Talabat and UberEats use fixed lists and do not depend on enableDelivery.
            reasonArray = resources.getStringArray(R.array.rejectReasonArrayCareem)
            defaultSelectedReason = "Item permanently not available"
        } else if (orderInfo.userId == GlobalConstants.TALABAT_USER_ID) {
            reasonArray = resources.getStringArray(R.array.rejectReasonArrayTalabat)
            defaultSelectedReason = "BLACKLISTED"
        }
        else if (orderInfo.userId==GlobalConstants.UBEREATS_USERID){
            reasonArray=resources.getStringArray(R.array.rejectReasonArrayUberEats)
            defaultSelectedReason="Store closed"
        }
        else {
            reasonArray = resources.getStringArray(R.array.rejectReasonArrayCancelReason)
            defaultSelectedReason = "Items out of stock"
        }

        rvReason.adapter = ReasonAdapter(reasonArray, defaultSelectedReason, object : ItemClickListener {
            override fun onItemClick(reason: String) {
                defaultSelectedReason = reason
                // An empty selection lets the user type a custom reason
                if (reason.isEmpty()) {
                    llEnterReason.visibility = View.VISIBLE
                    edt_price.requestFocus()
                } else {
                    llEnterReason.visibility = View.GONE
                    edt_price.setText("")
                }
            }
        })


        val window = dialog.window
        if (window != null) {
            val displayMetrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(displayMetrics)
            // The keyboard opens with the dialog so the reason field can be typed into at once.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            // The dialog is 90% of the screen width. For example, 1080 px gives 972 px.
            val dialogWidth = (displayMetrics.widthPixels * 0.9f).toInt()

            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(window.attributes)
            layoutParams.width = dialogWidth

            window.attributes = layoutParams
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        }

        dialog.show()
    }


    ///    e bill
    private fun checkEbillServices() {
        // A response with ebill_service "0" replaces this screen with the expired screen. A null
        // or unsuccessful response still activates the service.
        ApiCall.getInstance().getEBillServiceData().observe(this) {

            if (it != null && it.success == "1" ) {

                if (it.ebill_service == "0") {
                    val intent = Intent(this, SubscriptionExpiredActivity::class.java)
                    startActivity(intent)
                    finish()

                } else {

                    // A missing or non-numeric day_diff becomes null, and then no banner is shown.
                    val day_diff= try {
                        it.day_diff?.toInt()
                    }catch (e:Exception){
                        null
                    }


                    if (day_diff != null) {
                        // Five days or fewer shows the banner. Zero and negative values are
                        // included.
                        if (day_diff <= 5) {

                            val tvExpiry = findViewById<TextView>(R.id.tvExpiry)
                            tvExpiry.text = getString(R.string.expiry_msg, day_diff)
                            tvExpiry.visibility = View.VISIBLE


                            // A tap only hides the banner for this screen.
                            tvExpiry.setOnClickListener {
                                tvExpiry.visibility = View.GONE
                            }


                        }
                    }
                    ebillServiceActivated()
                }
            }else{
                ebillServiceActivated()

            }
        }
    }




}
