/*
 * Shows a list of RejectReason rows, where a selected row gets a gray background and a visible
 * check mark. Rows with showAvailableInView also show a radio group that picks availableIn from
 * 24, 2, 4 or 8. Both kinds of input go through onRejectClick. A row tap passes false, and a radio
 * change writes availableIn onto the same RejectReason object the list holds, then passes true.
 * isSelected is read but never changed here, so the caller must update it and rebind before the
 * highlight moves.
 */
package com.mitario.module.swiggy_reject_reason.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mitario.R
import com.mitario.databinding.RejectReasonsRowItemBinding
import com.mitario.module.swiggy_reject_reason.model.RejectReason
import com.mitario.myutils.CommonMethods

/**
 * rejectReasonList is indexed on every bind, and radio changes mutate its items in place.
 */
class SwiggyRejectAdapter(
    var rejectReasonList: List<RejectReason>,
    var context: Context,
    var onRejectClick: (RejectReason,Boolean) -> Unit
) :
    RecyclerView.Adapter<SwiggyRejectAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RejectReasonsRowItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {

        return rejectReasonList.size
    }

    inner class ViewHolder(private val binding: RejectReasonsRowItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val rejectReason = rejectReasonList[position]
            binding.tvRejectReason.text = rejectReason.reason
            if (rejectReason.isSelected) {
                binding.llReason.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.background_gray_new
                    )
                )
                binding.ivCheck.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the check mark's space in the layout for
                // unselected rows.
                binding.ivCheck.visibility = View.INVISIBLE
                binding.llReason.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
            }

            if (rejectReason.showAvailableInView){
                binding.llAvailableIn.visibility = View.VISIBLE
            }else{
                binding.llAvailableIn.visibility = View.GONE
            }

            // A row tap always reports false, while availableIn changes report true.
            binding.root.setOnClickListener {
                CommonMethods.preventTwoClick(it)
                onRejectClick.invoke(rejectReason,false)
            }

            // Detaching first stops the programmatic checks below from running a previous item's
            // listener on this recycled row.
            binding.radioGrpAvailableIn.setOnCheckedChangeListener(null)
            // Values other than these clear the group's selection.
            when (rejectReason.availableIn) {
                "24" -> {
                    binding.rb24hr.isChecked = true
                }

                "2" -> {
                    binding.rb2hr.isChecked = true
                }

                "4" -> {
                    binding.rb4hr.isChecked = true
                }

                "8" -> {
                    binding.rb8hr.isChecked = true
                }

                else -> binding.radioGrpAvailableIn.clearCheck()
            }

            binding.radioGrpAvailableIn.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.rb_24hr -> {
                        rejectReason.availableIn = "24"
                    }

                    R.id.rb_2hr -> {
                        rejectReason.availableIn = "2"
                    }

                    R.id.rb_4hr -> {
                        rejectReason.availableIn = "4"
                    }

                    R.id.rb_8hr -> {
                        rejectReason.availableIn = "8"
                    }
                }
                // This runs after the when for any checkedId, including one that matches no
                // button, and always passes true.
                onRejectClick.invoke(rejectReason,true)
            }
        }
    }
}
