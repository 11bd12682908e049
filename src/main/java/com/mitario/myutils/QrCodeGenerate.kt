/*
 * Encodes text as a ZXing QR code and paints the module matrix into an Android Bitmap pixel by
 * pixel, black for set modules and white for the rest. Encoding failures are caught and logged,
 * and the caller gets null instead of a bitmap.
 */
package com.mitario.myutils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import java.util.EnumMap

object QrCodeGenerate {
    fun generateQrBitmap(text: String, width: Int = 512, height: Int = 512): Bitmap? {
        return try {
            val writer = QRCodeWriter()
            val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
            hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
            // Keeps a quiet zone only one module wide around the code.
            hints[EncodeHintType.MARGIN] = 1
            
            val bitMatrix: BitMatrix = writer.encode(
                text,
                BarcodeFormat.QR_CODE,
                width,
                height,
                hints
            )
            
            // RGB_565 has no alpha and uses two bytes per pixel, so the default 512x512 size takes
            // 512 KiB.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    // The matrix was encoded at the same width and height, so every x and y index
                    // is in range.
                    bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                }
            }
            bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
            null
        }
    }
}
