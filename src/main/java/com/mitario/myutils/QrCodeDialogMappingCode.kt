/*
 * Shows a QrCodeResponse's bitmap in a dialog with no title and a transparent background, with a
 * close icon and a download button. The download action is not handled here: the button runs
 * whatever lambda the caller registered, and does nothing if none is set. Views are wired once in
 * onCreate, and show resizes the window after it is on screen.
 */
package com.mitario.myutils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.mitario.databinding.DialogQrCodeMappingCodeBinding
import com.mitario.module.entersynccode.QrCodeResponse

class QrCodeDialogMappingCode(
    context: Context,
    private val qrCodeResponse: QrCodeResponse
) : Dialog(context) {

    private var binding: DialogQrCodeMappingCodeBinding? = null

    // Callback for download button
    private var onDownloadClickListener: (() -> Unit)? = null

    companion object {
        fun newInstance(qrCodeResponse: QrCodeResponse): QrCodeDialogMappingCode {
            // This is just a factory method signature - actual creation happens with context
            throw IllegalStateException("Context must be provided when creating dialog")
        }
    }

    /**
     * Can be called before or after the dialog is shown, because the button reads this field only
     * when it is clicked.
     */
    fun setOnDownloadClickListener(listener: () -> Unit) {
        onDownloadClickListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = DialogQrCodeMappingCodeBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        setupViews()
    }

    private fun setupViews() {
        // Set QR code bitmap
        qrCodeResponse.qrBitmap?.let { bitmap ->
            binding!!.ivQrCode.setImageBitmap(bitmap)
        }

        binding!!.ivClose.setOnClickListener {
            dismiss()
        }

        binding!!.btnDownloadQr.setOnClickListener {
            onDownloadClickListener?.invoke()
        }

    }
    /**
     * The width is applied after super.show, once the window exists and has been laid out with its
     * default size.
     */
    override fun show() {
        super.show()
        // Set fixed width to 0.8 of screen width
        val displayMetrics = context.resources.displayMetrics
        // Truncates toward zero; for example, a 1080 px wide screen gives 864 px, and the height
        // still follows the content.
        val width = (displayMetrics.widthPixels * 0.8).toInt()
        window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

}
