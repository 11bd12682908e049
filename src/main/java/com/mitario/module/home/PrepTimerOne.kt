/*
 * Runs the preparation countdown on an OnlineOrderAdapter row. Each tick hides the cancel warning
 * and shows the whole minutes left in the normal colour. At zero minutes, or on finish, it cancels
 * the timer stored in the holder's countDownTimer, turns the text red and shows the warning.
 */
package com.mitario.module.home

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mitario.R

class PrepTimerOne(
    private val diffInMillis: Long,
    private val holder: OnlineOrderAdapter.ViewHolder,
    private val adapter: OnlineOrderAdapter,
    countDownInterval: Long
) : CountDownTimer(diffInMillis, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        holder.itemView.findViewById<TextView>(R.id.txtOrderCancelWarning).visibility = View.GONE
        // Minutes are truncated: 119000 ms left shows "1 min" and 59000 ms shows "0 min".
        val minutes = (millisUntilFinished / 60000).toInt()
        holder.itemView.findViewById<TextView>(R.id.txtPrepTimer).text = "$minutes min"
        // Under 60 seconds left, the holder's stored timer is cancelled. If that is this timer,
        // onFinish is never reached, so this branch sets the final state.
        if (minutes == 0) {
            holder.countDownTimer?.cancel()
            holder.itemView.findViewById<TextView>(R.id.txtPrepTimer)
                .setTextColor(ContextCompat.getColor(adapter.cntx, R.color.red))
            holder.itemView.findViewById<TextView>(R.id.txtOrderCancelWarning).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<TextView>(R.id.txtPrepTimer)
                .setTextColor(ContextCompat.getColor(adapter.cntx, R.color.txt_reprint_color))
        }
    }

    /**
     * Shows the same final state as the zero-minute tick, in case that tick was skipped.
     */
    override fun onFinish() {
        holder.countDownTimer?.cancel()
        holder.itemView.findViewById<TextView>(R.id.txtOrderCancelWarning).visibility = View.VISIBLE
        holder.itemView.findViewById<TextView>(R.id.txtPrepTimer).text = "0 min"
        holder.itemView.findViewById<TextView>(R.id.txtPrepTimer)
            .setTextColor(ContextCompat.getColor(adapter.cntx, R.color.red))
    }
}
