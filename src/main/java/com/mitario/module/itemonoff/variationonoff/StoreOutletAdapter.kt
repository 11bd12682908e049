/*
 * Lists the outlets mapped to delivery platforms. Each row shows the platform's logo and colour
 * and an on/off switch for the outlet's delivery status. Rows with no known status show a fetch
 * label instead. Tapping it shows a progress bar and asks the StoreClick listener to load the
 * status. The result comes back through updateItem, which stores it and rebinds. Switch taps for
 * Swiggy and Toing outlets are reported at once. Zomato taps first open a dialog that requires a
 * reason. Clicks reach nothing until setListener has been called.
 */
package com.mitario.module.itemonoff.variationonoff

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.mitario.R
import com.mitario.module.itemonoff.mappeddata.MappedDatum
import com.mitario.module.storeonoff.StoreOnOffStatusRes
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.StoreClick
import kotlinx.android.synthetic.main.store_adapter.view.*

class StoreOutletAdapter(private var context: Context) :
    RecyclerView.Adapter<StoreOutletAdapter.ViewHolder>() {

    var outletArrayList: MutableList<MappedDatum> = ArrayList()
    private var selectedId: String? = null
    private var clickListener: StoreClick? = null
    // Replaces all rows with a copy of the given outlets and redraws them.
    fun setOutletArrayList(outletArrayList: ArrayList<MappedDatum>) {
        this.outletArrayList.clear()
        this.outletArrayList.addAll(outletArrayList)
        notifyDataSetChanged()
    }

    fun setListener(onlineOutletClick: StoreClick) {
        clickListener = onlineOutletClick
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val customView = inflater
            .inflate(R.layout.store_adapter, parent, false)
        return ViewHolder(customView)
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mappedDatum = outletArrayList[position]
        // The platform is chosen by the outlet's userId. Swiggy and Toing share the Swiggy colour,
        // and any other userId gets the launcher icon and the primary colour.
        when (mappedDatum.userId) {
            GlobalConstants.SWIGGY_USERID -> {
                holder.itemView.imgOutlet.setImageResource(R.drawable.ic_swiggy)
                holder.itemView.txtOutletName.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.swiggy_color
                    )
                )
            }
            GlobalConstants.TOING_USERID -> {
                holder.itemView.imgOutlet.setImageResource(R.drawable.ic_toing)
                holder.itemView.txtOutletName.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.swiggy_color
                    )
                )
            }
            GlobalConstants.ZOMATO_USERID -> {
                holder.itemView.imgOutlet.setImageResource(R.drawable.ic_zomato)
                holder.itemView.txtOutletName.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.zomato_color
                    )
                )
            }
            else -> {
                holder.itemView.imgOutlet.setImageResource(R.mipmap.ic_launcher)
                holder.itemView.txtOutletName.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.colorPrimary
                    )
                )
            }
        }
        // A null or empty identifier falls back to the client restaurant id.
        holder.itemView.txtOutletName.text = if (!mappedDatum.identifier.isNullOrEmpty()) {
            mappedDatum.identifier
        } else {
            mappedDatum.clientRestaurantId
        }
        // A null or empty status means it has not been fetched yet, so the switch is hidden until
        // updateItem supplies a value.
        if (mappedDatum.status.isNullOrEmpty()) {
            holder.itemView.txtStoreFetch.visibility = View.VISIBLE
            holder.itemView.switchStoreOnOff.visibility = View.GONE
        } else {
            holder.itemView.txtStoreFetch.visibility = View.GONE
            holder.itemView.switchStoreOnOff.visibility = View.VISIBLE
            // Only "1" shows the switch as on. Any other non-empty status shows it as off.
            holder.itemView.switchStoreOnOff.isChecked =
                (mappedDatum.status == "1")//value:1 --> Outlet Open Delivery: true
        }
        // The switch has already flipped visually when this runs. Swiggy and Toing outlets are
        // reported at once with a null reason. Outlets with any other userId are not reported, so
        // their switch stays flipped until the next rebind.
        holder.itemView.switchStoreOnOff.setOnClickListener {
            CommonMethods.preventTwoClick(it)
            when {
                mappedDatum.userId == GlobalConstants.SWIGGY_USERID
                        || mappedDatum.userId == GlobalConstants.TOING_USERID -> {
                    clickListener?.onSwitchClick(mappedDatum, null)
                }
                mappedDatum.userId == GlobalConstants.ZOMATO_USERID -> {
                    val dialog = Dialog(context)
                    // Not cancelable, so the dialog closes only through Submit or Cancel.
                    dialog.setCancelable(false)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.store_reason)
                    val dialogEdtZomatoReason: EditText =
                        dialog.findViewById(R.id.dialogEdtReason)
                    val btnCancelChecked: Button = dialog.findViewById(R.id.dialogBtnCancel)
                    val btnSubmitChecked: Button = dialog.findViewById(R.id.dialogBtnSubmit)

                    btnSubmitChecked.setOnClickListener {
                        CommonMethods.preventTwoClick(it)
                        // An empty reason keeps the dialog open and reports nothing.
                        if (dialogEdtZomatoReason.text.isNullOrEmpty()) {
                            dialogEdtZomatoReason.error = "Please enter reason."
                            return@setOnClickListener
                        } else {
                            dialogEdtZomatoReason.error = ""
                        }
                        dialog.dismiss()
                        clickListener?.onSwitchClick(
                            mappedDatum,
                            dialogEdtZomatoReason.text.toString()
                        )
                    }
                    btnCancelChecked.setOnClickListener {
                        // Rebinding resets the switch from the stored status, which undoes the
                        // visual flip made by the tap.
                        notifyDataSetChanged()
                        dialog.dismiss()
                    }
                    // Sizes the dialog to a fraction of the screen width read from a dimension
                    // resource. For example, a 1080 px wide screen and a ratio of 0.8 give a width
                    // of 864 px.
                    val window = dialog.window
                    if (window != null) {
                        val screenSize = DisplayMetrics()
                        window.windowManager.defaultDisplay.getMetrics(screenSize)
                        val screenWidth = screenSize.widthPixels
                        val layoutParams =
                            WindowManager.LayoutParams()
                        layoutParams.copyFrom(window.attributes)
                        val windowRatio = TypedValue()
                        context.resources.getValue(
                            R.dimen.taxListWindowWidth,
                            windowRatio,
                            true
                        )
                        layoutParams.width = (screenWidth * windowRatio.float).toInt()
                        window.attributes = layoutParams
                        // A transparent window background leaves only the inflated layout's own
                        // background visible.
                        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }
                    dialog.show()
                }
            }
        }
        // The progress bar is hidden on every bind. So the rebind triggered by updateItem clears
        // the spinner that the fetch tap showed.
        holder.itemView.progressStoreStatus.visibility = View.GONE
        holder.itemView.txtStoreFetch.setOnClickListener {
            CommonMethods.preventTwoClick(it)
            holder.itemView.progressStoreStatus.visibility = View.VISIBLE
            clickListener?.onGetStore(mappedDatum)
        }
    }

    // Stores the fetched delivery status on the first outlet with the same id, then redraws every
    // row. A null response sets the status to null, which shows the fetch label again. An id with
    // no match changes nothing but still hides any progress bar.
    fun updateItem(
        mappedData: MappedDatum,
        storeUserStatus: StoreOnOffStatusRes?,
    ) {
        outletArrayList.find { it.id == mappedData.id }?.let {
            it.status = storeUserStatus?.outletDeliveryStatus
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = outletArrayList.size

}
