/*
 * Dialog with no title that shows the given data as a QR code bitmap in its image view.
 */
package com.mitario.module.home

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.ImageView
import com.mitario.R
import com.mitario.myutils.CommonMethods

class QrCodeDialog(context: Context, val data:String?) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent window background means only the layout's own drawing is visible around
        // the content.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_qr_code)

        // The bitmap is made again on each onCreate from data, which may be null.
        val qrcode = CommonMethods.generateQRCode(data)
        findViewById<ImageView>(R.id.ivQrcode).setImageBitmap(qrcode)
    }
}
