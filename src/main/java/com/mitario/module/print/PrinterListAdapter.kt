/*
 * Binds a one-row list whose text comes straight from preferences instead of from a backing list.
 * Taps on the row go to the PrinterConfigListener given to the constructor.
 */
package com.mitario.module.print

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.mitario.R
import com.mitario.myutils.MyPreference

class PrinterListAdapter(private var listener: PrinterConfigListener) :
    RecyclerView.Adapter<PrinterListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_printer_list, parent, false)
        )
    }

    /**
     * The position is ignored. The name and MAC are read on every bind, so notifyDataSetChanged
     * shows any changes to preferences.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.itemView.findViewById<TextView>(R.id.textViewPrinterName).text = MyPreference.getAppPrefString(MyPreference.KEY_BT_NAME)
        holder.itemView.findViewById<TextView>(R.id.textViewPrinterDetails).text = MyPreference.getAppPrefString(MyPreference.KEY_BT_MAC)

    }

    override fun getItemCount(): Int {
        // Always one row, even with no printer saved; the activity hides the whole list in that
        // case.
        return 1
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Listeners are set once when each holder is created, because no action depends on the
         * bound position.
         */
        init {
            itemView.findViewById<AppCompatImageView>(R.id.btnRemovePrinter).setOnClickListener {
                listener.onDeleteListener()
            }

            itemView.findViewById<TextView>(R.id.textViewPrinterName).setOnClickListener {
                listener.onEditListener()
            }

            itemView.findViewById<TextView>(R.id.textViewPrinterDetails).setOnClickListener {
                listener.onEditListener()
            }
        }
    }
}
