package com.mitario.module.home

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mitario.R
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.pojo.orderdetail.Customer
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfo
import com.mitario.module.home.pojo.orderdetail.RiderInfo
import com.mitario.module.home.zomato_instructions.model.InstructionDetails
import com.mitario.myutils.GlobalConstants

class OnlineOrderAdapter() : RecyclerView.Adapter<OnlineOrderAdapter.ViewHolder>() {
    interface IOrderItemListener {
        fun onNamePhoneClick(contactNumber: String)
        fun onLocation(customer: Customer,position: Int)
        fun onAccept(orderInfo: OrderInfo,position: Int)
        fun onReject(orderInfo: OrderInfo,position: Int)
        fun onPrint(orderInfo: OrderInfo,position: Int)
        fun onSaveOrder(orderInfo: OrderInfo,position: Int)
        /**
         * The three flags default to false, so callers outside the missing-item flow can pass just
         * the order and position.
         */
        fun onMarkFoodReady(orderInfo: OrderInfo,position: Int,isFromMissingItem:Boolean=false,isAllItemChecked:Boolean=false,isSkipPressed:Boolean=false)
        fun onStartPreparing(orderInfo: OrderInfo,position: Int)
        fun onDispatch(orderInfo: OrderInfo,position: Int,orderStatus:String)
        fun onDelivery(orderInfo: OrderInfo,position: Int)
        fun onMoreInfo(orderInfo: OrderInfo,position: Int)
        fun onSupportCall(orderInfo: OrderInfo,position: Int)
        fun onMarkOutOfStock(orderInfo: OrderInfo,position: Int)
        fun onZomatoContact(orderInfo: OrderInfo,position: Int)
        fun onSwiggyContact(orderInfo: OrderInfo,position: Int)
        fun onZomatoWalkerStatus(message: String, view: View)
        fun onZomatoMissingListBottomSheet(
            orderInfo: OrderInfo,
            position: Int,
            onDismiss:(Boolean,Boolean,String)->Unit
        )
        /**
         * riderInfo defaults to null when no rider is known yet.
         */
        fun openRiderDialogue(orderInfo: OrderInfo,position: Int, orderStatus: String, riderInfo: RiderInfo? = null)

        fun onRiderDetails(orderItem: OrderInfo, position: Int, apiFlag: Int)

        fun onRiderDetailsClick(orderInfo: OrderInfo, position: Int)

        fun onSwiggyInstruction(orderInfo: OrderInfo, position: Int)

        fun onOrderInstruction(orderInfo: OrderInfo, position: Int)

        fun onZomatoInstruction(orderInfo: OrderInfo, position: Int)

        fun onPreview(instructionDetails: InstructionDetails, orderInfo: OrderInfo, name: String)

        fun onSubmitInstruction()

        fun onAdditionalRider(orderInfo: OrderInfo,position: Int)

        fun onCreateOrder(orderInfo: OrderInfo, position: Int)
    }

    inner class ViewHolder(binding: View) : RecyclerView.ViewHolder(binding) {

        // Zomato food rescue orders (with a parent order id) only show the save and do-not-prep controls
        private fun foodRescueOrderButtonVisibility(orderInfo: OrderInnerInfo?, userID: String?) {

            userID?.let {
                if (it.isNotEmpty()) {
                    // A null orderInfo yields a null pa_ord_id, which counts as empty, so the row
                    // is treated as a normal order.
                    if (it == GlobalConstants.ZOMATO_USERID && !orderInfo?.pa_ord_id.isNullOrEmpty()) {
                        // This branch only hides these controls; nothing in this method makes them
                        // visible again when the view is rebound to another order.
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
                        // Returning here skips the reset below, so the save and do-not-prep
                        // controls stay visible only for food rescue rows.
                        return
                    }
                }
            }
            // Reached for a null or empty user id, a user id other than the Zomato one, or a
            // missing parent order id. Rows are recycled, so both controls are hidden explicitly
            // in case this view last showed a food rescue order.
            itemView.findViewById<Button>(R.id.btnSave).visibility = View.GONE
            itemView.findViewById<Button>(R.id.llFoodRescueOrderDoNotPrep).visibility = View.GONE
        }
    }


}
