/*
 * Shows a pending order's order-level and item-level instructions in a dialog, lets the user pick
 * an action for each row, and posts the choices to a remote endpoint. init parses the order's
 * extra_data JSON into extraData, builds one InstructionActionItemAdapter per level, and decides
 * whether the confirm card is shown. Row clicks write the chosen action onto the shared
 * InstructionDetails objects and call enableConfirmButton. actionSubmitApi reads those same
 * objects back into an InstructionSubmitReq. newInstance has to be used so pendingOrderTable is
 * set before onViewCreated runs init.
 */
package com.mitario.module.home.zomato_instructions

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.mitario.R
import com.mitario.module.home.OnlineOrderAdapter
import com.mitario.module.home.pojo.OnlineOrderExtraData
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfoConverter
import com.mitario.module.home.zomato_instructions.model.Instruction
import com.mitario.module.home.zomato_instructions.model.InstructionDetails
import com.mitario.module.home.zomato_instructions.model.InstructionSubmitReq
import com.mitario.module.home.zomato_instructions.model.InstructionSubmitRes
import com.mitario.myutils.BaseFragmentDialog
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.GlobalConstants
import com.mitario.network.WebService

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the parsed instructions and both adapters as fields so the click callbacks,
 * enableConfirmButton and actionSubmitApi all work on the same objects.
 */
class InstructionsListDialogFragment : BaseFragmentDialog() {

    /**
     * Null until init parses a non-empty extra_data; its ord list and itm map are mutated by row
     * clicks and read again at submit.
     */
    var extraData: OnlineOrderExtraData? = null
    var onlineOrderListener: OnlineOrderAdapter.IOrderItemListener? = null
    /**
     * Set only by newInstance; when it is null, init skips all row setup and only wires the
     * confirm and close buttons.
     */
    private var pendingOrderTable: OrderInfo? = null
    /**
     * Kept so the order-level click callback can refresh it and init can read its itemCount when
     * sizing the scroll area.
     */
    var orderAdapter: InstructionActionItemAdapter? = null
    var itemAdapter: InstructionActionItemAdapter? = null
    /**
     * Flattened item-level rows from every itm entry, skipping null and CAKE_IMAGE types; its
     * indexes are the adapter positions passed to the item click callback.
     */
    val itemInstructionList = arrayListOf<InstructionDetails>()

    companion object {
        // Hands the order and listener straight to fields rather than to arguments, so they exist
        // only on this instance.
        fun newInstance(
            pendingOrderTable: OrderInfo?,
            onlineOrderListener: OnlineOrderAdapter.IOrderItemListener
        ): InstructionsListDialogFragment {
            val dialog = InstructionsListDialogFragment()
            dialog.pendingOrderTable = pendingOrderTable
            dialog.onlineOrderListener = onlineOrderListener
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_instructions_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        // If the order or its extra_data is null, no section or confirm visibility is changed here
        // and the layout defaults remain.
        pendingOrderTable?.let {
            it.extra_data?.let { extra_data ->
                if (extra_data.isNotEmpty()) {
                    extraData = Gson().fromJson(
                        extra_data,
                        OnlineOrderExtraData::class.java
                    )
                    // true hides the confirm button
                    var disableStatus =
                        pendingOrderTable?.status != GlobalConstants.ACCEPTED_ORDER_FLAG && pendingOrderTable?.status != "3"
                    // The order section is shown only for a non-empty ord list. If every ord entry
                    // already has an action, disableStatus turns true; for example, two entries
                    // both set leaves nothing to answer, so confirm is hidden.
                    if (extraData?.instructions?.ord != null && (extraData?.instructions?.ord?.size
                            ?: 0) > 0
                    ) {
                        requireView().findViewById<LinearLayout>(R.id.llOrderInstruction).visibility =
                            View.VISIBLE
                        disableStatus =
                            disableStatus || (extraData?.instructions?.ord?.all { it.action != null }
                                ?: false)
                        // The adapter is given the ord list itself, so an action written in the
                        // callback shows up on the next notifyDataSetChanged.
                        orderAdapter = InstructionActionItemAdapter(
                            extraData?.instructions?.ord!!,
                            true,
                            disableStatus,
                            object : InstructionActionItemAdapter.OnClickListener {
                                override fun onActionClick(position: Int, action: Int) {
                                    // position indexes ord directly because the adapter was built
                                    // on that same list.
                                    extraData?.instructions?.ord!![position].action = action
                                    orderAdapter?.notifyDataSetChanged()
                                    // Re-checks after every pick, so confirm turns on as soon as
                                    // the last unanswered row gets an action.
                                    enableConfirmButton()
                                }
                            })
                        requireView().findViewById<RecyclerView>(R.id.rvOrderLevel).adapter =
                            orderAdapter
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llOrderInstruction).visibility =
                            View.GONE
                    }

                    // The order's item list supplies the quantity, name and id attached to each
                    // item-level instruction.
                    val orderInfo = OrderInnerInfoConverter().toOrderInfo(pendingOrderTable?.orderJson)
                    if (extraData?.instructions?.itm != null && orderInfo != null) {
                        // With an empty orderItem list, neither branch below runs, so
                        // llItemInstruction keeps its layout visibility.
                        if ((orderInfo.orderItem?.size ?: 0) > 0) {
                            // Each itm key is matched to an order item by id; with no match, the
                            // instructions get null quantity, name and id but are still listed.
                            extraData?.instructions?.itm!!.forEach { instr ->
                                val item = orderInfo.orderItem!!.firstOrNull { it.id == instr.key }
                                instr.value.forEach {
                                    if (it?.type != null && it.type != "CAKE_IMAGE") {
                                        it.itemQuantity = item?.quantity
                                        it.itemName = item?.name
                                        it.itemId = item?.id
                                        itemInstructionList.add(it)
                                    }
                                }
                            }
                            if (itemInstructionList.size > 0) {
                                // Combined with the order-level result, so confirm is hidden if
                                // the order section is fully answered, or if every item row is, or
                                // if the order status check already set it.
                                disableStatus =
                                    disableStatus || itemInstructionList.all { it.action != null }
                                itemAdapter = InstructionActionItemAdapter(
                                    itemInstructionList,
                                    false,
                                    disableStatus,
                                    object : InstructionActionItemAdapter.OnClickListener {
                                        override fun onActionClick(position: Int, action: Int) {
                                            // Same pattern as the order list: position indexes
                                            // itemInstructionList because the adapter was built on
                                            // it.
                                            itemInstructionList[position].action = action
                                            itemAdapter?.notifyDataSetChanged()
                                            enableConfirmButton()
                                        }
                                    })
                                requireView().findViewById<RecyclerView>(R.id.rvItemLevel).adapter =
                                    itemAdapter
                                requireView().findViewById<LinearLayout>(R.id.llItemInstruction).visibility =
                                    View.VISIBLE
                            } else {
                                requireView().findViewById<LinearLayout>(R.id.llItemInstruction).visibility =
                                    View.GONE
                            }
                        }
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llItemInstruction).visibility =
                            View.GONE
                    }
                    // The scroll view gets a fixed 550dp height, converted to pixels, when order
                    // rows, item rows, or both together exceed 4. For example, 3 order rows plus 2
                    // item rows gives 5, so the height is fixed, while 2 plus 2 leaves the layout
                    // height unchanged.
                    if ((orderAdapter?.itemCount ?: 0) > 4) {
                        var layoutParams: ViewGroup.LayoutParams =
                            requireView().findViewById<NestedScrollView>(R.id.scroll)
                                .getLayoutParams();
                        layoutParams.height = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 550F, resources.displayMetrics
                        ).toInt();
                        requireView().findViewById<NestedScrollView>(R.id.scroll)
                            .setLayoutParams(layoutParams);
                    } else if ((itemAdapter?.itemCount ?: 0) > 4) {
                        var layoutParams: ViewGroup.LayoutParams =
                            requireView().findViewById<NestedScrollView>(R.id.scroll)
                                .getLayoutParams();
                        layoutParams.height = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 550F, resources.displayMetrics
                        ).toInt();
                        requireView().findViewById<NestedScrollView>(R.id.scroll)
                            .setLayoutParams(layoutParams);
                    } else if ((itemAdapter?.itemCount ?: 0) + (orderAdapter?.itemCount
                            ?: 0) > 4
                    ) {
                        var layoutParams: ViewGroup.LayoutParams =
                            requireView().findViewById<NestedScrollView>(R.id.scroll)
                                .getLayoutParams();
                        layoutParams.height = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 550F, resources.displayMetrics
                        ).toInt();
                        requireView().findViewById<NestedScrollView>(R.id.scroll)
                            .setLayoutParams(layoutParams);
                    }
                    // disableStatus is final here, so a hidden confirm card is never shown again
                    // during this view's life.
                    if (disableStatus) {
                        requireView().findViewById<CardView>(R.id.cvConfirm).visibility =
                            View.GONE
                    }
                } else {
                    // A present but empty extra_data leaves no rows to answer, so confirm is
                    // hidden.
                    requireView().findViewById<CardView>(R.id.cvConfirm).visibility =
                        View.GONE
                }
            }
        }
        // preventTwoClick blocks quick repeat taps; actionSubmitApi also refuses to send while the
        // progress bar is showing.
        requireView().findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            CommonMethods.preventTwoClick(it)
            actionSubmitApi()
        }
        requireView().findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            // With a null dismissClick the safe call does nothing and the dialog stays open.
            dismissClick?.dismissFragment()
        }
    }

    /**
     * Only ever enables the button and never disables it. A section counts only while its
     * container is VISIBLE. For example, with ord holding two rows and one still null,
     * isDisableStatus is true and the button is left as it was.
     */
    private fun enableConfirmButton() {
        var isDisableStatus = false
        if (requireView().findViewById<LinearLayout>(R.id.llOrderInstruction).visibility
            == View.VISIBLE){
            isDisableStatus =
                extraData?.instructions?.ord!!.any { it.action == null }
        }
        if (requireView().findViewById<LinearLayout>(R.id.llItemInstruction).visibility
            == View.VISIBLE){
            isDisableStatus =
                isDisableStatus || itemInstructionList.any { it.action == null }
        }
        if (!isDisableStatus){
            requireView().findViewById<Button>(R.id.btnConfirm).isEnabled = true
            requireView().findViewById<Button>(R.id.btnConfirm)
                .background = ContextCompat.getDrawable(
                requireContext(), R.drawable.drawable_positive_button_new
            )
        }
    }

    private fun actionSubmitApi() {
        // The progress bar doubles as an in-flight flag, so a second tap during a request sends
        // nothing.
        if (CommonMethods.isNetworkAvailable(requireContext())
            && requireView().findViewById<ProgressBar>(R.id.progressBar).visibility
            == View.GONE
        ) {
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                View.VISIBLE
            val req = InstructionSubmitReq()
            // The request is keyed by clientOrderId, not by the order's internal id.
            req.order_id = pendingOrderTable?.clientOrderId
            val insList = arrayListOf<Instruction>()
            if (requireView().findViewById<LinearLayout>(R.id.llOrderInstruction).visibility
                == View.VISIBLE) {//order level
                extraData?.instructions?.ord!!.forEach {
                    insList.add(Instruction().apply {
                        id = it.id
                        // status is false only when action is exactly 0; for example, 0 gives
                        // false, while 1 or an unpicked null gives true.
                        status = it.action == null || it.action != 0
                        type = it.type
                    })
                }
            }
            if (requireView().findViewById<LinearLayout>(R.id.llItemInstruction).visibility
                == View.VISIBLE) {//item level
                // Item-level entries are rebuilt by walking itm again with the same type filter,
                // so each one is paired with its order item's id.
                val orderInfo = OrderInnerInfoConverter().toOrderInfo(pendingOrderTable?.orderJson)
                if (extraData?.instructions?.itm != null) {
                    extraData?.instructions?.itm!!.forEach { instr ->
                        val item = orderInfo?.orderItem!!.firstOrNull { it.id == instr.key }
                        instr.value.forEach {
                            if (it?.type != null && it.type != "CAKE_IMAGE") {
                                // Quantity and name were only filled in for display and stay,
                                // because the same objects back the shown rows; the request takes
                                // itemId as itmid.
                                // The chosen action is read back from itemInstructionList by
                                // matching both instruction id and item id, because the same
                                // instruction id can appear under several items.
                                it.action = itemInstructionList.firstOrNull { instr ->
                                    instr.id == it.id && item?.id == instr.itemId
                                }?.action
                                insList.add(Instruction().apply {
                                    id = it.id
                                    status = it.action == null || it.action != 0
                                    type = it.type
                                    // itmid comes from the itemId set during init and is null for
                                    // an instruction whose key matched no order item.
                                    itmid = it.itemId?.toLong()
                                })
                            }
                        }
                    }
                }
            }
            req.instructions = insList
            // LIVE picks the configured base URL plus action path; otherwise a fixed staging
            // address is used.
            val URL = if(GlobalConstants.LIVE) {
                GlobalConstants.AWS_URL + GlobalConstants.ZOMATO_ACTION
            }else{
                "https://instructions-api.example/"+"Stage1/zomato_action"
            }
            // The service method takes the full URL, so this choice decides where the request
            // goes.
            val call = WebService.getInstance().service.zomatoAction(
                URL, req
            )
            // enqueue runs the call off the main thread, and on Android Retrofit delivers the
            // callbacks back on the main thread.
            call.enqueue(object : Callback<InstructionSubmitRes> {
                override fun onResponse(
                    call: Call<InstructionSubmitRes>,
                    response: Response<InstructionSubmitRes>
                ) {
                    // If the dialog is no longer visible the response is dropped, which avoids
                    // calling requireView on a view that may be gone.
                    if (isVisible) {
                        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                            View.GONE
                        val res = response.body()
                        // Only an exact "success" status counts; a null body or any other status
                        // falls to the error toast, using the server message when one is given.
                        if (res?.status == "success") {
                            Toast.makeText(
                                requireContext(),
                                res.message ?: getString(R.string.instruction_update_successfully),
                                Toast.LENGTH_SHORT
                            ).show()
                            // The dialog is dismissed before the listener is told, so the caller
                            // can refresh its order list without this dialog on screen.
                            dismissClick?.dismissFragment()
                            onlineOrderListener?.onSubmitInstruction()
                        } else {
                            Toast.makeText(
                                requireContext(),
                                res?.message ?: "Something went wrong.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

                override fun onFailure(
                    call: Call<InstructionSubmitRes>,
                    t: Throwable
                ) {
                    // On a network or parse failure the progress bar is cleared so the user can
                    // try again, and the throwable's message is shown when it has one.
                    if (isVisible) {
                        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                            View.GONE
                        Toast.makeText(
                            requireContext(),
                            t.message ?: "Something went wrong.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })
        } else if (!CommonMethods.isNetworkAvailable(requireContext())) {
            // Reached only when offline; when online but a request is still in flight, the tap is
            // ignored without a message.
            Toast.makeText(
                requireContext(),
                getString(R.string.text_internet_not_available),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

}
