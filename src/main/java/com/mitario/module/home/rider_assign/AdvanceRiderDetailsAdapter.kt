/*
 * Shows one RecyclerView row per additional rider, with the rider's name and, when there is a
 * number, a tappable phone row. Phone taps are passed back through the nested OnClickListener, so
 * the host decides what to do with the number. The divider view is hidden on the final row.
 */
package com.mitario.module.home.rider_assign

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.mitario.R
import com.mitario.module.home.pojo.orderdetail.AdvanceRiderPojo

class AdvanceRiderDetailsAdapter(
   var list: List<AdvanceRiderPojo?>?,
   var ctx: Context,val onClick:OnClickListener
) :RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return MyViewHolder(LayoutInflater.from(ctx).inflate(R.layout.raw_addtional_rider_details,parent,false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyViewHolder).bind(position)
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return list?.size ?: 0
    }

    inner class MyViewHolder(var holder: View) : RecyclerView.ViewHolder(holder.rootView) {

        fun bind(position: Int) {
            val pojo = list?.get(position)
            holder.findViewById<AppCompatTextView>(R.id.tvName).text = pojo?.arN

            // Both null and empty numbers hide the row; because RecyclerView reuses rows, the
            // VISIBLE branch must restore the row on each bind.
            if (pojo?.arP.isNullOrEmpty()){
                holder.findViewById<LinearLayout>(R.id.llPhone).visibility = View.GONE
            }else{
                holder.findViewById<LinearLayout>(R.id.llPhone).visibility = View.VISIBLE
                holder.findViewById<AppCompatTextView>(R.id.tvPhone).text = pojo?.arP
            }
            // The listener is set on every bind but does nothing when the number is null.
            holder.findViewById<LinearLayout>(R.id.llPhone).setOnClickListener {
                pojo?.arP?.let { it1 -> onClick.onPhoneNumber(it1) }
            }

            // No divider below the last item
            if (position == ((list?.size ?: 0)-1)){
                holder.findViewById<View>(R.id.view).visibility = View.GONE
            }else{
                holder.findViewById<View>(R.id.view).visibility = View.VISIBLE
            }
        }
    }

    interface OnClickListener{
        fun onPhoneNumber(phone:String)
    }
}
