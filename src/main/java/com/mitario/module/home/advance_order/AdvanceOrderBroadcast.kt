/*
 * Handles the two action buttons of an advance-order notification. A "Remind Later" intent copies
 * the order id and timing extras into WorkManager input data and schedules AdvanceOrderWorker to
 * run again ten minutes later. A "Start Preparing" intent passes the same extras to
 * ApiCall.markPreparingApi. Both branches then cancel the notification whose id arrived in the
 * intent. notificationId is one field shared by both branches and is overwritten on every matching
 * receive.
 */
package com.mitario.module.home.advance_order

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.mitario.myutils.CommonMethods
import com.mitario.network.ApiCall
import com.mitario.workmanagerutils.AdvanceOrderWorker
import java.util.concurrent.TimeUnit

class AdvanceOrderBroadcast : BroadcastReceiver() {

    /**
     * Starts at 2 and is reassigned from each handled intent before it is used to cancel a
     * notification.
     */
    private var notificationId = 2

    override fun onReceive(ctx: Context?, intent: Intent?) {
        if (intent?.action == "Remind Later") {
            try {
                val clientOrderId = intent.extras?.getString(AdvanceOrderWorker.keyClientOrderId)
                val preOrderTime = intent.extras?.getString(AdvanceOrderWorker.keyPreOrderTime)
                val minPrepTime = intent.extras?.getString(AdvanceOrderWorker.keyMinimumPrepTime)
                val minDeliveryTime = intent.extras?.getString(AdvanceOrderWorker.keyMinimumDeliveryTime)
                // Bundle.getInt returns 0 for a missing key, so the fallback of 2 applies only
                // when the intent has no extras at all.
                notificationId = intent.extras?.getInt("notification_id") ?: 2
                val data = Data.Builder().putString(AdvanceOrderWorker.keyClientOrderId, clientOrderId).putString(AdvanceOrderWorker.keyPreOrderTime, preOrderTime).putString(
                    AdvanceOrderWorker.keyMinimumPrepTime, minPrepTime
                ).putString(AdvanceOrderWorker.keyMinimumDeliveryTime, minDeliveryTime).build()
                // The ten-minute initial delay is what postpones the reminder. The tag is the
                // order id as text.
                val oneTimeWorkRequest =
                        OneTimeWorkRequestBuilder<AdvanceOrderWorker>().setInputData(data).setInitialDelay(10, TimeUnit.MINUTES).addTag(clientOrderId.toString()).build()

                if (ctx != null && clientOrderId != null) {
                    // REPLACE keyed on the order id means that tapping Remind Later twice for the
                    // same order leaves one pending reminder, timed ten minutes from the last tap.
                    WorkManager.getInstance(ctx)
                            .enqueueUniqueWork(clientOrderId, ExistingWorkPolicy.REPLACE, oneTimeWorkRequest)
                    val manager = NotificationManagerCompat.from(ctx)
                    manager.cancel(notificationId)
                    CommonMethods.myLogs("~AdvanceBroadCast", "SUCCESS")
                } else {
                    CommonMethods.myLogs("~AdvanceBroadCast", "FAIl")
                }
            } catch (e: Exception) {
                CommonMethods.myLogs("~Exception", "AdvanceOrder::remindLater -> ${e.localizedMessage}")

            }
        } else if (intent?.action == "Start Preparing") {
            val clientOrderId = intent.extras?.getString(AdvanceOrderWorker.keyClientOrderId)
            val minPrepTime = intent.extras?.getString(AdvanceOrderWorker.keyMinimumPrepTime)
            val minDeliveryTime = intent.extras?.getString(AdvanceOrderWorker.keyMinimumDeliveryTime)
            notificationId = intent.extras?.getInt("notification_id") ?: 2
            ctx?.let {
                // A null or blank order id skips the API call and leaves the notification showing.
                if (!clientOrderId.isNullOrBlank()) {
                    try {
                        // The notification is cancelled only if this call returns without
                        // throwing.
                        ApiCall.getInstance().markPreparingApi(clientOrderId, it, minPrepTime, minDeliveryTime)
                        val manager = NotificationManagerCompat.from(it)
                        manager.cancel(notificationId)
                    } catch (e: Exception) {
                        CommonMethods.myLogs("~Exception", "AdvanceOrder::remindLater -> ${e.localizedMessage}")
                    }
                }
            }
        }
    }
}
