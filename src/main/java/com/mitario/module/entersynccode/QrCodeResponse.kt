/*
 * Holds an optional mapping code and its QR bitmap together.
 */
package com.mitario.module.entersynccode

import android.graphics.Bitmap
import java.io.Serializable

data class QrCodeResponse(
    val mappingCode: String?= null,
    val qrBitmap : Bitmap?= null,
) : Serializable
