/*
 * Saves a QR code bitmap as a JPEG in a fixed folder under external storage on a background
 * AsyncTask, with a progress dialog while it works and a toast with the outcome.
 * startDownloadingQrCode checks the bitmap and starts the inner task. The task first deletes
 * earlier saved codes, then writes the new file and registers it with MediaStore so it shows in
 * the gallery. The task's callbacks and onDestroy share progressDialog; onDestroy can dismiss the
 * dialog before the task finishes.
 */
package com.mitario.myutils

import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class DownloadQrCode(private val context: Context) {

    /**
     * Null when no dialog is shown; onPreExecute creates one only while this is null, and
     * onPostExecute and onDestroy both dismiss it and reset it to null.
     */
    private var progressDialog: ProgressDialog? = null
    private var isDestroyed = false


    /**
     * The bitmap and code go to the task as untyped params, and doInBackground casts them back by
     * position, so the order must stay bitmap first, string second. Errors thrown while starting
     * the task are caught here, but errors during saving come back as the task's result.
     */
    fun startDownloadingQrCode(qrBitmap: Bitmap?, mappingCode: String) {
        if (qrBitmap == null) {
            FailureToast(context, "Error", "QR code bitmap is null")
            return
        }

        try {
            DownloadQrCodeTask().execute(qrBitmap, mappingCode)
        } catch (e: Exception) {
            Log.e("DownloadQrCode", "Download QR code failed: ${e.message}")
            FailureToast(context, "Error", "Failed to download QR code")
        }
    }

    /**
     * DATE_ADDED and DATE_MODIFIED are in seconds, hence the division of milliseconds by 1000.
     * Every failure is only logged, so an image that is saved but not registered still counts as a
     * success.
     */
    private fun notifyMediaStore(imageFile: File) {
        try {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DATA, imageFile.absolutePath)
                put(MediaStore.Images.Media.TITLE, imageFile.name)
                put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                // This is read after the stream's use block has closed the file, so it gives the
                // full written length.
                put(MediaStore.Images.Media.SIZE, imageFile.length())
                put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000)
            }

            val uri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )

            if (uri != null) {
                Log.d("DownloadQrCode", "Image added to MediaStore: $uri")
            } else {
                Log.w("DownloadQrCode", "Failed to add image to MediaStore")
            }
        } catch (e: Exception) {
            Log.e("DownloadQrCode", "Error notifying MediaStore: ${e.message}")
        }
    }

    /**
     * After this, onPostExecute finds the dialog null and skips dismissing, but it still shows its
     * toast.
     */
    fun onDestroy() {
        isDestroyed = true
        progressDialog?.dismiss()
        progressDialog = null
    }

    /**
     * onPreExecute, onProgressUpdate and onPostExecute run on the main thread; doInBackground runs
     * on a worker thread.
     */
    private inner class DownloadQrCodeTask : AsyncTask<Any?, Int?, Boolean?>() {
        override fun onPreExecute() {
            super.onPreExecute()
            if (progressDialog == null) {
                progressDialog = ProgressDialog(context).apply {
                    setCancelable(false)
                    setMessage("Saving QR code...")
                    isIndeterminate = true
                    setCanceledOnTouchOutside(false)
                    show()
                }
            }
        }

        /**
         * Switches to a 0 to 100 bar; for example 50 shows "Saving QR code... 50%", and any value
         * above 99 shows "Finishing...". The first value must be non-null.
         */
        override fun onProgressUpdate(vararg values: Int?) {
            super.onProgressUpdate(*values)
            progressDialog?.apply {
                isIndeterminate = false
                max = 100
                progress = values[0]!!
                setMessage(if (values[0]!! > 99) "Finishing..." else "Saving QR code... ${values[0]}%")
            }
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)

            // The dialog may already be gone through onDestroy, so it is dismissed only while
            // showing.
            progressDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            progressDialog = null

            // A null result is treated the same as false.
            if (result == true) {
                SuccessToast(context, "Success", "QR code saved successfully")
            } else {
                FailureToast(context, "Error", "Failed to save QR code")
            }
        }

        /**
         * Returns false if the casts, folder creation, deletion or writing throw, and true
         * otherwise.
         */
        override fun doInBackground(vararg params: Any?): Boolean {
            var result = true

            try {
                // If the params are in a different order, the ClassCastException falls into the
                // generic catch and the result is false.
                val qrBitmap = params[0] as Bitmap
                val mappingCode = params[1] as String

                // Create directory if it doesn't exist
                val directory = File(Environment.getExternalStorageDirectory(), "Download/OOA Mapping QR")
                // The mkdirs result is not checked; if the folder is still missing,
                // FileOutputStream throws an IOException and the result is false.
                if (!directory.exists()) {
                    directory.mkdirs()
                }

                // Delete any existing QR codes in the directory
                deleteOldQrCodes(directory)

                // Generate unique filename
                val timestamp = System.currentTimeMillis()
                // The prefix and suffix match the filter in deleteOldQrCodes, so the next save
                // removes this file and only the latest code is kept. For example, code A1 at
                // 123456789 ms gives OOA_Mapping_QR_A1_123456789.jpg.
                val fileName = "OOA_Mapping_QR_${mappingCode}_${timestamp}.jpg"

                // Save the QR code
                val imageFile = File(directory, fileName)
                // JPEG quality 100 is the top of the 0 to 100 scale; use closes the stream even if
                // compress throws.
                FileOutputStream(imageFile).use { fileOutputStream ->

                    // Compress bitmap to JPEG
                    qrBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                    fileOutputStream.flush()
                    fileOutputStream.close()
                }

                Log.d("DownloadQrCode", "QR code saved to: ${imageFile.absolutePath}")

                // Notify MediaStore for gallery visibility
                notifyMediaStore(imageFile)

            } catch (e: IOException) {
                Log.e("DownloadQrCode", "Error saving QR code: ${e.message}")
                result = false
            } catch (e: Exception) {
                Log.e("DownloadQrCode", "Unexpected error: ${e.message}")
                result = false
            }

            return result
        }

        /**
         * Only deletes regular files directly in the folder that match the name pattern. listFiles
         * gives null for an unreadable folder, and then nothing is deleted. Failed deletes and
         * exceptions are only logged, so saving goes on.
         */
        private fun deleteOldQrCodes(directory: File) {
            try {
                val files = directory.listFiles { file ->
                    file.isFile && file.name.startsWith("OOA_Mapping_QR_") && file.name.endsWith(".jpg")
                }

                files?.forEach { file ->
                    if (file.delete()) {
                        Log.d("DownloadQrCode", "Deleted old QR code: ${file.name}")
                    } else {
                        Log.w("DownloadQrCode", "Failed to delete old QR code: ${file.name}")
                    }
                }
            } catch (e: Exception) {
                Log.e("DownloadQrCode", "Error deleting old QR codes: ${e.message}")
            }
        }
    }
}
