/*
 * Dialog where the user ticks items of an order to mark out of stock, chooses whether all
 * platforms are affected and whether the customer may edit, then sends this to the server. The
 * items are parsed from the order's JSON, reset to unselected, and handed to
 * MarkOutOfStockItemAdapter. Save later reads the isMarkOutOfStock flags off those same item
 * objects. On a successful reply it builds a masked-number request from the same order fields and
 * passes it, with the customer-edit flag, to the listener. It then dismisses itself.
 */
package com.mitario.module.home.markoutofstock

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.mitario.R
import com.mitario.module.home.HomeActivity
import com.mitario.module.home.markoutofstock.pojo.FetchMaskedNumberReq
import com.mitario.module.home.markoutofstock.pojo.MarkOutOfStockItem
import com.mitario.module.home.markoutofstock.pojo.MarkOutOfStockReq
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfoConverter
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.MyUtils
import com.mitario.network.ApiCall

import kotlinx.android.synthetic.main.dialog_mark_out_of_stock.*

class MarkOutOfStockDialog(val cntx: HomeActivity, private val orderInfo: OrderInfo) :
    Dialog(cntx) {

    // Optional; if it is never set, a successful save only dismisses the dialog.
    private var iDialogListener: IDialogListener? = null

    fun setIDialogListener(iDialogListener: IDialogListener) {
        this.iDialogListener = iDialogListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = this.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_mark_out_of_stock)

        // Parsed once, and the list and the Save handler share this object. If parsing gives null,
        // the list has no adapter and Save always shows the selection toast.
        val orderDetails = OrderInnerInfoConverter().toOrderInfo(orderInfo.orderJson)

        // Builds "(<label> - <clientOrderId>)", with the label string chosen by whether the
        // order's userId equals TOING_USERID.
        txtMarkOutStockOrderNo.text = "${'('}${cntx.getString(
            if (orderInfo.userId == GlobalConstants.TOING_USERID) R.string.text_toing_by_swiggy else R.string.text_swiggy
        )} - ${orderInfo.clientOrderId})"

        rvMarkOutStockItemList.layoutManager = LinearLayoutManager(cntx)
        rvMarkOutStockItemList.adapter = if (orderDetails != null) {
            // Every item starts unticked, whatever flag value the parsed JSON held.
            orderDetails.orderItem?.forEach {
                it.isMarkOutOfStock = false
            }
            orderDetails.orderItem?.let { MarkOutOfStockItemAdapter(it) }
        } else {
            null
        }

        // The switch listener is attached after this, so checking the defaults here does not fire
        // it and the message keeps its layout visibility.
        setDefault()

        btnMarkOutStockClose.setOnClickListener {
            dismiss()
        }

        // The allow-customer message is shown only while customer edit is switched off.
        switchAllowCustomer.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                txtMarkOutStockAllowCustomerMsg.visibility = View.GONE
            } else {
                txtMarkOutStockAllowCustomerMsg.visibility = View.VISIBLE
            }
        }

        btnSave.setOnClickListener { it ->
            CommonMethods.preventTwoClick(it)

            val isAllowCustomerEdit: Boolean = switchAllowCustomer.isChecked
            val isAllPlatform: Boolean = cbMarkOutStockAllPlatform.isChecked

            val markOutOfStockReq = MarkOutOfStockReq()

            // All platforms maps to "1", otherwise "2"; customer edit maps to "1" or "0". With the
            // defaults untouched, both send "1".
            markOutOfStockReq.allTpOutoffStock = if (isAllPlatform) {
                "1"
            } else {
                "2"
            }

            markOutOfStockReq.customerEditAllow = if (isAllowCustomerEdit) {
                "1"
            } else {
                "0"
            }

            // A missing restaurant sends an empty string rather than null.
            markOutOfStockReq.clientRestaurantId = orderDetails?.restaurant?.restID ?: ""
            markOutOfStockReq.clientOrderId = orderInfo.clientOrderId
            markOutOfStockReq.menuTriggerFor = orderInfo.userId
            markOutOfStockReq.providerName = orderInfo.userName
            markOutOfStockReq.pendingOrderId = orderInfo.id
            markOutOfStockReq.pendingOrderStatus = orderInfo.status

            val markOutOfStockItems = arrayListOf<MarkOutOfStockItem>()

            var isSelected = false

            // Each ticked item becomes one entry with itemInStock and parentItemId set to "0". For
            // example, 3 items with 2 ticked gives 2 entries.
            orderDetails?.orderItem?.forEach {
                if (it.isMarkOutOfStock) {
                    isSelected = true
                    markOutOfStockItems.add(
                        MarkOutOfStockItem().apply {
                            itemId = it.id
                            itemInStock = "0"
                            parentItemId = "0"
                        }
                    )
                }
            }

            // Checked before any network call, so nothing is sent when no item is ticked.
            if (!isSelected) {
                Toast.makeText(cntx, "Select minimum one item(s)", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            markOutOfStockReq.markOutOfStockItems = markOutOfStockItems

            // A null reply is ignored, and the dialog stays open.
            ApiCall.getInstance().markOutOfStock(markOutOfStockReq).observe(cntx, Observer { res ->
                if (res != null) {
                    if (res.error.isNullOrEmpty()) {
                        // The masked-number request copies the same order fields used in the
                        // out-of-stock request.
                        val fetchMaskedNumberReq = FetchMaskedNumberReq()
                        fetchMaskedNumberReq.clientRestaurantId = orderDetails?.restaurant?.restID ?: ""
                        fetchMaskedNumberReq.clientOrderId = orderInfo.clientOrderId
                        fetchMaskedNumberReq.menuTriggerFor = orderInfo.userId
                        fetchMaskedNumberReq.providerName = orderInfo.userName
                        fetchMaskedNumberReq.pendingOrderId = orderInfo.id
                        fetchMaskedNumberReq.pendingOrderStatus = orderInfo.status
                        // The flag is forwarded unchanged; FetchMaskedNumberDialog shows the call
                        // steps only when it equals "1".
                        iDialogListener?.onSuccess(fetchMaskedNumberReq, markOutOfStockReq.customerEditAllow)
                        dismiss()
                    } else {
                        // On a server error the dialog stays open, so the user can change the
                        // selection and save again.
                        MyUtils.showCommonDialog(cntx, "Error", res.error!!, "OK")
                    }
                }
            })
        }
    }

    private fun setDefault() {
        switchAllowCustomer.isChecked = true
        cbMarkOutStockAllPlatform.isChecked = true
    }

    // Called only after the server accepts the out-of-stock request, just before the dialog
    // dismisses.
    interface IDialogListener {
        fun onSuccess(fetchMaskedNumberReq: FetchMaskedNumberReq, oosCustomerEditAllow: String?)
    }
}
