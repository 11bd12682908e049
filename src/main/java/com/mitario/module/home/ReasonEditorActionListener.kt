/*
 * Submits an order rejection when Done is pressed in the reject dialog's reason field. Zomato
 * orders send the reason held in the shared reference. Other orders send the typed text, but only
 * when it is not blank and a network is available. Otherwise a toast is shown and the dialog stays
 * open.
 */
package com.mitario.module.home

import android.app.Dialog
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.mitario.MyApplication
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.MyUtils
import kotlin.jvm.internal.Ref

/**
 * Editor action listener for reject reason dialog (when user hits Done on keyboard).
 */
class ReasonEditorActionListener(
    private val orderInfo: OrderInfo,
    private val activity: HomeActivity,
    private val position: Int,
    private val defaultSelectedReason: Ref.ObjectRef<String>,
    private val dialog: Dialog,
    private val extReason: EditText
) : TextView.OnEditorActionListener {
    // The key event is null for soft keyboard actions.
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // The text box is not read on this path, so only the reason chosen in the list is sent
            // before the dialog closes.
            if (orderInfo.userId == GlobalConstants.ZOMATO_USERID) {
                activity.updateOrderStatus(
                    orderInfo,
                    GlobalConstants.REJECTED_ORDER_FLAG,
                    position,
                    defaultSelectedReason.element
                )
                dialog.dismiss()
            } else {
                // The blank check uses the trimmed text, but the untrimmed text is what gets sent
                // below.
                if (TextUtils.isEmpty(extReason.text.toString().trim())) {
                    Toast.makeText(activity, "Please enter reason", Toast.LENGTH_SHORT).show()
                } else {
                    if (!MyUtils.isNetworkAvailable(MyApplication.instance())) {
                        Toast.makeText(activity, "No Internet", Toast.LENGTH_SHORT).show()
                    } else {
                        activity.updateOrderStatus(
                            orderInfo,
                            GlobalConstants.REJECTED_ORDER_FLAG,
                            position,
                            extReason.text.toString()
                        )
                        dialog.dismiss()
                    }
                }
            }
        }
        // Returning false lets the default editor action run as well.
        return false
    }
}
