package com.mitario.module.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.util.DisplayMetrics
import android.view.Menu
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.mitario.R
import com.mitario.module.home.get_rider_details.RiderData
import com.mitario.module.home.pojo.OnlineOrderExtraData
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfoConverter
import com.mitario.module.home.pojo.orderdetail.RiderInfo
import com.mitario.module.home.rider_assign.OnRiderSelectionCallback
import com.mitario.module.home.rider_assign.RiderListDialogFragment
import com.mitario.module.home.ridertemp.RiderDetailDialog
import com.mitario.module.home.swiggy_phone.SwiggyPhoneDialog
import com.mitario.module.home.swiggy_phone.SwiggyPhoneRes
import com.mitario.module.home.swiggy_special_instruction.SwiggyInstructionDialog
import com.mitario.module.home.zomato_phone.ZomatoInstructionReq
import com.mitario.module.home.zomato_phone.ZomatoParams
import com.mitario.module.home.zomato_phone.ZomatoPhoneDialog
import com.mitario.module.itemonoff.mappeddata.MappedDataReq
import com.mitario.myutils.BottomSheetCommon
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.MyPreference
import com.mitario.network.ApiCall
import com.mitario.workmanagerutils.evernote.UploadJob
import com.tomergoldst.tooltips.ToolTipsManager

class HomeActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener, ToolTipsManager.TipListener {

    private var isRefresh = false
    private var mMenu: Menu? = null
    private var onlineOrderAdapter: OnlineOrderAdapter? = null
    private var page:Int?=null
    private var riderDetailDialog: RiderDetailDialog? = null
    private var swiggyInstructionDialog: SwiggyInstructionDialog? = null
    private var swiggyPhoneDialog: SwiggyPhoneDialog? = null
    private var zomatoPhoneDialog: ZomatoPhoneDialog? = null

    private var masterOrderList: MutableList<OrderInfo> =
        mutableListOf()

    private var listOfRiderDetails: MutableList<RiderData> =
        mutableListOf()


    private var searchQuery = ""

    fun refreshOrders() {
        // Swipe and the menu refresh item stay off until the delayed task below restores them.
        findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isEnabled = false
        findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
        val refreshButton = mMenu?.findItem(R.id.action_refresh)
        refreshButton?.isVisible = false
        if(MyPreference.getAppPrefString(MyPreference.CURRENT_ITEM_LIST)== GlobalConstants.ADVANCE_ORDER_FLAG) {
            // Paging is cleared and the call marked as a refresh before every full reload; the
            // search lookups leave page untouched.
            page=null
            isRefresh=true
            getOrderList(true)
        }
        else if(MyPreference.getAppPrefString(MyPreference.CURRENT_ITEM_LIST)== GlobalConstants.ACCEPTED_ORDER_FLAG) {
            // A query counts only while the search card is visible; a hidden card with leftover
            // text falls through to a full reload.
            if(searchQuery.isNotEmpty() && findViewById<CardView>(R.id.llSearch).visibility==View.VISIBLE) {
                // Matches are substring matches on clientOrderId; an order with no id becomes ""
                // and can never match the non-empty query.
                val filteredItems =
                    masterOrderList.filter { (it.clientOrderId?.toString() ?: "").contains(searchQuery) }
                // No local match, so the server is asked for the typed text itself.
                if (filteredItems.isEmpty()) {
                    getOrderList(false, searchQuery)
                }
                else{
                    // A single local match is fetched by its full id rather than the partial text
                    // typed.
                    if(filteredItems.size==1){
                        filteredItems[0].clientOrderId?.let {
                            getOrderList(false, it)
                        }
                    }
                    else{
                        // Several matches cannot be narrowed to one id, so the whole list is
                        // reloaded.
                        page=null
                        isRefresh=true
                        getOrderList()
                    }
                }
            }
            else{
                page=null
                isRefresh=true
                getOrderList()
            }
        }
        else {
            page=null
            isRefresh=true
            getOrderList()
        }
        // Re-enables refresh after 30 000 ms (30 * 1000), so refreshes are throttled to one per 30
        // seconds whichever path ran above.
        Handler().postDelayed({
            val refreshButton = mMenu?.findItem(R.id.action_refresh)
            refreshButton?.isVisible = true
            findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isEnabled = true

        }, (30 * 1000).toLong())
    }

    fun zomatoRequestCallBackApi(orderInfo: OrderInfo?, position: Int) {
        findViewById<LottieAnimationView>(R.id.lottie_transition).visibility = View.VISIBLE
        val gson1 = OrderInnerInfoConverter()
        // The outlet id for the request comes from the restaurant inside the order's stored JSON;
        // a null order gives null fields.
        val orderInfoDetails = gson1.toOrderInfo(orderInfo?.orderJson)
        val restaurantId = orderInfoDetails?.restaurant?.restID
        val swiggyParams = ZomatoParams()
        swiggyParams.outlet_id = restaurantId
        swiggyParams.ref_id = orderInfo?.clientOrderId
        val swiggyData: ArrayList<ZomatoParams> = ArrayList()
        swiggyData.add(swiggyParams)
        val swiggyParamsReq = ZomatoInstructionReq()
        swiggyParamsReq.params = swiggyData
        ApiCall.getInstance().zomatoInstructionApi(swiggyParamsReq).observe(this) {
            // The loader is hidden on every response, including a null one.
            findViewById<LottieAnimationView>(R.id.lottie_transition).visibility = View.GONE
            it?.let {
                if (it.status == "success") {
                    Toast.makeText(this@HomeActivity, it.message ?: "", Toast.LENGTH_LONG).show()

                    val gson = Gson()
                    // fromJson returns null for null extra_data, so a fresh object is used; any
                    // other stored fields are kept when s_t is set.
                    var existingData = gson.fromJson<OnlineOrderExtraData>(
                        orderInfo?.extra_data,
                        OnlineOrderExtraData::class.java
                    )
                    if (existingData == null) {
                        existingData = OnlineOrderExtraData()
                    }
                    existingData.s_t = "1"
                    val updatedJson = Gson().toJson(existingData)
                    hideToolTip()
                    // Updates the row at the position passed in when the call started, then
                    // redraws only that row.
                    getOnlineOrderAdapter()?.let {
                        it.datata?.get(position)?.apply {
                            extra_data = updatedJson
                        }
                    }
                    getOnlineOrderAdapter()?.let {
                        it.notifyItemChanged(position)
                    }
                } else {
                    Toast.makeText(
                        this@HomeActivity,
                        it.message ?: getString(R.string.something_went_wrong_text),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }


    private fun getRiderListApi() {
        ApiCall.getInstance().getRiderList().observe(this) {
            it?.let {
                // Riders are used only when success is "1"; they go to both the rider list and the
                // adapter.
                if (it.success == "1") {
                    it.riderData?.let {
                        getListOfRiderDetails().addAll(it)
                        getOnlineOrderAdapter()?.addRiderDetails(it)
                    }
                }
            }
        }
    }

    private fun showRiderListDialog(orderInfo: OrderInfo, position: Int, orderStatus:String, riderInfo: RiderInfo?) {
        val dialogFragment = RiderListDialogFragment.newInstance(listOfRiderDetails, riderInfo, object : OnRiderSelectionCallback {
            override fun onRiderSelection(riderData: RiderData) {
                val id = riderData.id
                val name = riderData.name
                val phone = riderData.phone
                // The three nulls leave those update fields unset; only the chosen rider's id,
                // name and phone are passed.
                updateOrderStatus(
                    orderInfo,
                    orderStatus,
                    position,
                    null,
                    null,
                    null,
                    id,
                    name,
                    phone,
                    true
                )
            }
        })
        val bottomSheetDialog = BottomSheetCommon(dialogFragment)
        bottomSheetDialog.show(supportFragmentManager, "RiderListDialogFragment")
    }

    @SuppressLint("SetTextI18n")
    fun showRiderDetailDialog(orderItem: OrderInfo, position: Int, apiFlag: Int) {
        // A second tap while the dialog is open is ignored, so dialogs never stack.
        if (riderDetailDialog != null && riderDetailDialog!!.isShowing) {
            return
        }
        riderDetailDialog = RiderDetailDialog(this, orderItem, apiFlag)
        riderDetailDialog!!.show()

        //adjusting width of dialog
        val window = riderDetailDialog!!.window
        // Window sizing happens after show(). Width is 90% of the screen, e.g. 1080 px gives 972
        // px; the transparent background leaves only the dialog layout's own drawing visible.
        if (window != null) {
            val displayMetrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(window.attributes)

            layoutParams.width = (width * 0.9f).toInt()

            window.attributes = layoutParams
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun showZomatoPhoneDialog(orderItem: OrderInfo, position: Int) {
        // Same guard and 90% width sizing as the rider detail dialog.
        if (zomatoPhoneDialog != null && zomatoPhoneDialog!!.isShowing) {
            return
        }
        zomatoPhoneDialog = ZomatoPhoneDialog(this, orderItem)
        zomatoPhoneDialog!!.show()
        // On success only the adapter row at position gets the new contact number.
        zomatoPhoneDialog!!.setIDialogListener(object : ZomatoPhoneDialog.IDialogListener {
            override fun onSuccess(orderInfo: OrderInfo, contactNumber: String) {
                getOnlineOrderAdapter()?.updateZomatoContactNumber(
                    position,
                    orderInfo,
                    contactNumber
                )
            }
        })

        //adjusting width of dialog
        val window = zomatoPhoneDialog!!.window
        if (window != null) {
            val displayMetrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(window.attributes)

            layoutParams.width = (width * 0.9f).toInt()
            window.attributes = layoutParams
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun showSwiggyPhoneDialog(orderItem: OrderInfo, position: Int) {
        // Same guard and 90% width sizing as the rider detail dialog.
        if (swiggyPhoneDialog != null && swiggyPhoneDialog!!.isShowing) {
            return
        }
        swiggyPhoneDialog = SwiggyPhoneDialog(this, orderItem)
        swiggyPhoneDialog!!.show()
        swiggyPhoneDialog!!.setIDialogListener(object : SwiggyPhoneDialog.IDialogListener {
            override fun onSuccess(orderInfo: OrderInfo, swiggyPhoneResData: SwiggyPhoneRes.Data) {
                getOnlineOrderAdapter()?.updateSwiggyContactNumber(
                    position,
                    orderInfo,
                    swiggyPhoneResData
                )
            }
        })

        val window = swiggyPhoneDialog!!.window
        if (window != null) {
            val displayMetrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(window.attributes)

            layoutParams.width = (width * 0.9f).toInt()
            window.attributes = layoutParams
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun showSwiggyInstructionDialog(orderItem: OrderInfo, position: Int) {
        // Same guard and 90% width sizing as the rider detail dialog.
        if (swiggyInstructionDialog != null && swiggyInstructionDialog!!.isShowing) {
            return
        }
        swiggyInstructionDialog = SwiggyInstructionDialog(this, orderItem)
        swiggyInstructionDialog!!.show()
        swiggyInstructionDialog!!.setIDialogListener(object : SwiggyInstructionDialog.IDialogListener {
            // The accept or reject result is written to the adapter row at position.
            override fun onSuccess(orderInfo: OrderInfo, acceptRejectStatus: String) {
                getOnlineOrderAdapter()?.updateSwigggyInstruction(
                    position,
                    orderInfo,
                    acceptRejectStatus
                )
            }
        })

        //adjusting width of dialog
        val window = swiggyInstructionDialog!!.window
        if (window != null) {
            val displayMetrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(window.attributes)

            layoutParams.width = (width * 0.9f).toInt()
            window.attributes = layoutParams
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun startPeriodicSyncWork() {
        UploadJob.scheduleJob()
    }

    private fun showSwiggyOutletStatusDialog() {
        val swiggyOutletId = MyPreference.getAppPrefString(MyPreference.RESTAURANT_ID)
        // Nothing is requested when no restaurant id is stored.
        if (swiggyOutletId.isNotEmpty()) {
            ApiCall.getInstance().getStoreStatus(swiggyOutletId).observe(this){
                if (it != null) {
                    // The dialog appears only when the server sends a non-empty message.
                    if (!it.message.isNullOrEmpty()) {
                        CommonMethods.showCommonDialog(
                            this,
                            getString(R.string.swiggy_outlet_status),
                            it.message!!,
                            "Okay"
                        )
                    }
                }
            }
        }

    }

    private fun checkZomatoAutoAccept(){
        // Once the stored flag is "1" the check is skipped; an unset flag reads as "" and lets the
        // request go out.
        if (MyPreference.getAppPrefString(MyPreference.ZOMATE_AUTO_ACCEPT_POPUP,"")=="1")
            return
        val userIds = mutableListOf<String>()
        // The mapped-data request carries only the Zomato user id.
        userIds.add(GlobalConstants.ZOMATO_USERID)
        val req = MappedDataReq()
        req.userID.addAll(userIds)
        ApiCall.getInstance().getMappedData(req).observe(this) {
            handleZomatoAutoAcceptResult(this@HomeActivity, it)
        }
    }
}
