/*
 * Counts down a row's preparation time in OnlineOrderAdapter. Every tick hides the cancel warning
 * and writes the remaining whole minutes. When under a minute remains, or the timer finishes, the
 * timer held in the holder's countDownTimer is cancelled, the text turns red and the warning
 * appears.
 */
package com.mitario.module.home

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mitario.R

class PrepTimerTwo(
    private val diffInMillis: Long,
    private val holder: OnlineOrderAdapter.ViewHolder,
    private val adapter: OnlineOrderAdapter,
    countDownInterval: Long
) : CountDownTimer(diffInMillis, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        holder.itemView.findViewById<TextView>(R.id.txtOrderCancelWarning).visibility = View.GONE
        // The division truncates: 61000 ms left gives "1 min" and 30000 ms gives "0 min".
        val minutes = (millisUntilFinished / 60000).toInt()
        holder.itemView.findViewById<TextView>(R.id.txtPrepTimer).text = "$minutes min"
        // Cancelling here also stops onFinish if the holder's stored timer is this one, so this
        // branch must show the warning itself.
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
     * Repeats the zero-minute display for the case where no tick fell below one minute.
     */
    override fun onFinish() {
        holder.countDownTimer?.cancel()
        holder.itemView.findViewById<TextView>(R.id.txtOrderCancelWarning).visibility = View.VISIBLE
        holder.itemView.findViewById<TextView>(R.id.txtPrepTimer).text = "0 min"
        holder.itemView.findViewById<TextView>(R.id.txtPrepTimer)
            .setTextColor(ContextCompat.getColor(adapter.cntx, R.color.red))
    }
}
