package com.mitario.module.home

import android.content.Intent
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.navigation.NavigationView
import com.mitario.R
import com.mitario.module.home.pojo.GetMitaRioRes
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.HiveMqtt
import com.mitario.myutils.MyPreference
import com.mitario.myutils.MyUtils
import com.mitario.network.ApiCall
import com.tomergoldst.tooltips.ToolTipsManager
import java.text.SimpleDateFormat
import java.util.Locale

class HomeActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener, ToolTipsManager.TipListener {
    var onlineOrderAdapter:OnlineOrderAdapter?=null
    var isRefresh:Boolean=false
    var page:Int?=null
    private var isLoadingMoreData = false

    // Applies an order-list response to the list of the currently selected tab.
    private fun onOrdersReceived(res: GetMitaRioRes?) {
        // The placeholder row is removed before any list change, so it never ends up mixed into
        // the new data.
        if (isLoadingMoreData) {
            isLoadingMoreData = false
            onlineOrderAdapter?.removeLoadingItem()
        }
        if (res?.isRabbitMQActive() != null) {
            if (res.isRabbitMQActive() == 0) HiveMqtt.disconnectRabbitMQ()
            // The service restarts only when the flag changes to 1, not on every response that
            // repeats it.
            if (res.isRabbitMQActive() == 1) {
                if (MyPreference.getAppPrefInt(MyPreference.IS_RABBIT_MQ_ACTIVE, 0) != res.isRabbitMQActive()) {
                    MyPreference.writeSharedPreferencesInteger(MyPreference.IS_RABBIT_MQ_ACTIVE, res.isRabbitMQActive() ?: 1)
                    // Within 60 * 1000 = 60000 ms of login the restart is skipped.
                    val isMainActivityOrLogin =
                        intent.hasExtra("loginTime") && (System.currentTimeMillis() - intent.getLongExtra("loginTime", 0L)) < 60 * 1000
                    if (!isMainActivityOrLogin) {
                        val intent = Intent(this, HiveMqtt::class.java)
                        HiveMqtt.disconnectBothMq()
                        stopService(intent)
                        // The 2000 ms delay lets the stop finish before the service is started
                        // again.
                        Handler().postDelayed({ mqttService() }, 2000)
                    }
                }
            }
        }
        hideToolTip()
        res?.getOrderInfo()?.let {
            Log.e("Rohan", "Home observer")
            // A response for a tab that is no longer selected leaves the list, isRefresh and the
            // scroll position untouched. Invoice creation and the loader reset below still run.
            if (MyPreference.getAppPrefString(MyPreference.CURRENT_ITEM_LIST) == ApiCall.getInstance().getCurrentCallOrderStatus()) {
                when(MyPreference.getAppPrefString(MyPreference.CURRENT_ITEM_LIST)) {
                    GlobalConstants.PENDING_ORDER_FLAG -> {
                        masterOrderList.clear()
                        // The pending set is rebuilt from this response alone.
                        HiveMqtt.getTotalPendingOrderInfo().clear()

                        // Zomato auto-accept orders created before the reverse-logic date are
                        // dropped. The two dates use different formats: one has a 'T' between date
                        // and time, the other a space.
                        val filteredOrderList1 = it.filter { order ->
                            val needsDateCheck = order.userId == GlobalConstants.ZOMATO_USERID && order.autoaccept != "0" &&
                                    res.getReverseLogicDate().isNullOrEmpty().not()
                            if (needsDateCheck) {
                                try {
                                    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                                    val newFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

                                    val orderCreated = inputFormat.parse(order.created)
                                    val reverseLogicDate = newFormat.parse(res.getReverseLogicDate())

                                    // before() is strict, so an order created at exactly the
                                    // cutoff is kept.
                                    orderCreated.before(reverseLogicDate).not() // Keep if order is NOT before reverseLogicDate
                                } catch (e: Exception) {
                                    true // If parsing fails, include the order
                                }
                            } else {
                                true // Other orders are always kept
                            }
                        }.toMutableList()

                        val filteredOrderList = filteredOrderList1.filter { orderInfo ->
                            !((orderInfo.userId == GlobalConstants.SWIGGY_USERID || orderInfo.userId == GlobalConstants.TOING_USERID) && orderInfo.thirdpartyStatus == "1")
                        }.toMutableList()

                        masterOrderList.addAll(filteredOrderList)
                        // Sound is driven only by calls for status "0".
                        if (ApiCall.getInstance().getCurrentCallOrderStatus() == "0") {
                            filteredOrderList.forEach(::addOrderIdForSound)
                            if (HiveMqtt.getTotalPendingOrderInfo().isNotEmpty()) {
                                playSound()
                            } else {
                                // When no handler exists, it counts as alive, so the sound is left
                                // playing.
                                val isRunnableAlive = HiveMqtt.getSharedHandlerUtils()
                                    ?.alreadyStopRunnableExists() ?: true
                                if (!isRunnableAlive) stopSound()
                            }
                        }

                        // Advance ids come from the unfiltered response, so orders dropped by the
                        // filters above are still counted.
                        val orderIdList = it.filter { order ->
                            order.advancedOrder.equals("Y", ignoreCase = true) && order.id != null
                        }.mapNotNull { it.id }
                        addAdvanceOrderId(advanceCardArray = orderIdList)

                    }

                    GlobalConstants.ACCEPTED_ORDER_FLAG -> {
                        if (isRefresh) {
                            masterOrderList.clear()
                        }
                        val filteredOrderList = it.filter { order ->
                            !(order.status == "1" && order.autoaccept != "0" && order.tp_autoaccept == "0") // Keep if NOT matching condition
                        }.toMutableList()
                        Log.e("Rohan", "filteredOrderList size :: ${it.size}")
                        Log.e("Rohan", "page $page")
                        // A single order outside a refresh is treated as a push update. It
                        // replaces the entry with the same id, or it is inserted.
                        if (!isRefresh && filteredOrderList.isNotEmpty() && filteredOrderList.size <= 1) {
                            val existingOrderIndex = masterOrderList.indexOfFirst { order ->
                                order.id == filteredOrderList[0].id
                            }

                            if (existingOrderIndex != -1) {
                                // If the order exists, update it at the same position
                                masterOrderList[existingOrderIndex] = filteredOrderList[0]
                            } else {
                                // If it's a new order, check search condition
                                if (searchQuery.isNotEmpty() && findViewById<CardView>(R.id.llSearch).visibility == View.VISIBLE) {
                                    masterOrderList.add(filteredOrderList[0]) // Add at the end during search
                                } else {
                                    masterOrderList.add(0, filteredOrderList[0]) // Add at the beginning normally
                                }
                            }

                        } else {
                            // A null page means a first load, so the list starts empty. Later
                            // pages are merged by id and replace matching entries.
                            if (page==null)  masterOrderList.clear()
                            filteredOrderList.forEach { newOrder ->
                                val existingIndex = masterOrderList.indexOfFirst { it.id == newOrder.id }

                                if (existingIndex != -1) {
                                    // If the order exists, update it
                                    masterOrderList[existingIndex] = newOrder
                                } else {
                                    // If it's a new order, add it
                                    masterOrderList.add(newOrder)
                                }
                            }
                        }

                        // This runs on the whole merged list, so Swiggy orders kept by earlier
                        // responses are removed too.
                        masterOrderList.removeAll { it.userId == GlobalConstants.SWIGGY_USERID && it.tp_autoaccept == "1" }

                        val orderIdList = it.filter { order ->
                            order.advancedOrder.equals("Y", ignoreCase = true) && order.id != null
                        }.mapNotNull { it.id }
                        addAdvanceOrderId(advanceCardArray = orderIdList)
                    }

                    GlobalConstants.REJECTED_ORDER_FLAG -> {
                        masterOrderList.clear()
                        // The response is reversed before display.
                        masterOrderList.addAll(it.reversed())
                    }

                    GlobalConstants.ADVANCE_ORDER_FLAG -> {
                        masterOrderList.clear()
                        var pendingAdvanceList = mutableListOf<String>()
                        it.forEach { info: OrderInfo ->
                            val value = info.preorderDatetime?.let {datetime ->
                                MyUtils.compareDatesInDays(datetime)
                            }
                            // Orders whose preorder time is more than 1 day away are moved to the
                            // pending advance set. They are also removed from the response list
                            // itself, so the invoice check below no longer sees them.
                            if (value != null && value > 1 && info.id != null) {
                                pendingAdvanceList.add(info.id!!)
                            }
                        }
                        // Remove from `it` after filtering
                        it.removeAll { it.id in pendingAdvanceList }
                        addAdvanceOrderId(orderIdList = pendingAdvanceList)

                        // The rejected-order flag value is compared against each order's status.
                        val advanceFilteredList = it.filter { info->
                            info.status != GlobalConstants.REJECTED_ORDER_FLAG
                        }

                        masterOrderList.addAll(
                            advanceFilteredList.reversed()
                        )
                    }
                }
                updateFilteredList()
                // Incremental updates to the accepted tab keep expanded rows and the scroll
                // position. Every other case collapses the rows and scrolls to the top.
                if (isRefresh.not() && GlobalConstants.ACCEPTED_ORDER_FLAG == MyPreference.getAppPrefString(MyPreference.CURRENT_ITEM_LIST)) {
                    onlineOrderAdapter?.notifyDataSetChanged()
                } else {
                    onlineOrderAdapter?.getOpenChildIds()?.clear()
                    onlineOrderAdapter?.notifyDataSetChanged()
                    findViewById<RecyclerView>(R.id.rvOrder).scrollToPosition(0)
                }
                isRefresh = false
            }
            // Create invoices for accepted orders that have none yet
            if (MyPreference.getAppPrefInt(MyPreference.INVOICE_OOA,0)==1){
                // Every order here must carry a numeric status, and accepted or later statuses
                // qualify. An invoice id of null or "0" counts as having no invoice yet.
                val filteredList = it.filter { info: OrderInfo ->
                    info.status?.toInt()!! >= Integer.parseInt(GlobalConstants.ACCEPTED_ORDER_FLAG) && (info.orderInvoiceId==null || info.orderInvoiceId=="0") && !info.isOrderInvoiceIdGenerated && MyPreference.getAppPrefInt(MyPreference.INVOICE_OOA,0)==1 && !info.id.isNullOrEmpty()
                }
                // The filter guarantees a non-empty id, so the "" fallback is not reached.
                val filteredIds = filteredList.map { it.id ?: "" }.toMutableList()
                if (filteredIds.size>0) {
                    createOrderApiFun(filteredIds)
                }
            }
            findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
            findViewById<LottieAnimationView>(R.id.lottie_transition).visibility = View.GONE
            findViewById<View>(R.id.rvOrder).visibility = View.VISIBLE
        } ?: run {
            findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
            findViewById<LottieAnimationView>(R.id.lottie_transition).visibility = View.GONE
            setNoItemLabel()
            findViewById<TextView>(R.id.tvNoItemFound).visibility = View.VISIBLE
        }
        setTitle()
        // Page is stored only when isUpdate is explicitly false. A null response keeps the
        // previous page.
        if (res?.isUpdate()==false){
            page=res.getPage()
        }
    }

    private fun onSwipeRefresh() {
        refreshOrders()
    }

    private fun onSearchEditorAction(view: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(findViewById<EditText>(R.id.edtSearch).windowToken, 0)
            // Returning true consumes the search action. Other actions fall through to the default
            // handling.
            return true
        }
        return false
    }

    private fun onClearSearchClick(view: View) {
        findViewById<EditText>(R.id.edtSearch).setText("")  // Clear search text
        updateFilteredList()
    }

}
