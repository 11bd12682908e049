/*
 * Dialog that shows a cake image loaded from the instruction's asset_url and lets the user close
 * it or download the image. Its state is filled in only by newInstance, which sets the fields
 * directly, so creating it through newInstance is required. The download button builds a file name
 * from the stored name and client order id and hands the URL and name to DownloadCakeImage.
 */
package com.mitario.module.home.zomato_instructions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.mitario.R
import com.mitario.module.home.zomato_instructions.model.InstructionDetails
import com.mitario.myutils.BaseFragmentDialog
import com.mitario.myutils.DownloadCakeImage
import com.squareup.picasso.Picasso

class PreviewFragment : BaseFragmentDialog() {
    private var instructionDetails: InstructionDetails? = null
    private var clientOrderId: String? = null
    private var name: String? = null

    companion object {
        fun newInstance(
            instructionDetails: InstructionDetails?,
            clientOrderId: String?,
            name: String?,
        ): PreviewFragment {
            val fragment = PreviewFragment()
            fragment.instructionDetails = instructionDetails
            fragment.clientOrderId = clientOrderId
            fragment.name=name
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Picasso shows the light grey placeholder until the image arrives and then puts the
        // result into imgCake.
        Picasso.get()
            .load(instructionDetails?.asset_url)
            .placeholder(R.drawable.bg_light_grey)
            .into(requireView().findViewById<ImageView>(R.id.imgCake))
        requireView().findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            // dismissClick is optional; if it is null, the close button does nothing.
            dismissClick?.dismissFragment()
        }

        requireView().findViewById<RelativeLayout>(R.id.btnDownload).setOnClickListener {
            // Slashes are not allowed in file names
            name=name?.replace("/","_")
            val fileName = "$name (Order ID-${clientOrderId}).jpg"
            // activity is cast to a nullable Context, so a detached fragment passes null to
            // DownloadCakeImage rather than throwing here.
            val image = DownloadCakeImage(activity as Context?)
            image.startDownloadingCakeImage(instructionDetails?.asset_url, fileName)
        }

    }
}
