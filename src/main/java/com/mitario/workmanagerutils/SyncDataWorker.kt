package com.mitario.workmanagerutils

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.mitario.network.ApiCall

/**
 * Periodic work scheduled by SyncDateWork: posts today's sync date to the server.
 */
class SyncDataWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        ApiCall.instance.syncDate()
        return Result.success()
    }
}
