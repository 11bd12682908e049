package com.mitario.myutils

import android.content.Context
import android.content.Intent
import android.os.Environment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.mitario.module.splash.SplashActivity
import com.mitario.network.WebService
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Downloads the new APK to Downloads/online_order_app.apk on a background thread, broadcasting
 * the Download progress locally as "message_progress" up to 100 (or an error).
 */
class DownloadApk(private val context: Context) {

    fun startDownloadingApk(url: String) {
        Thread {
            try {
                val body = WebService.instance.service.downloadFile(url).execute().body()
                    ?: throw IOException("No APK in the response")
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                dir.mkdirs()
                val total = body.contentLength()
                var done = 0L
                var reported = -1
                body.byteStream().use { input ->
                    FileOutputStream(File(dir, "online_order_app.apk")).use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            val progress = if (total > 0) (done * 100 / total).toInt() else 0
                            if (progress in (reported + 1)..99) {
                                reported = progress
                                send(Download(progress))
                            }
                        }
                    }
                }
                send(Download(100))
            } catch (e: Exception) {
                CommonMethods.appendOrderLog("APK download failed: ${e.message}")
                send(Download(isError = true))
            }
        }.start()
    }

    private fun send(download: Download) {
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(Intent(SplashActivity.MESSAGE_PROGRESS).putExtra("download", download))
    }
}
