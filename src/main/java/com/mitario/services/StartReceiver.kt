/*
 * Queues one MyWorker run through WorkManager after device boot, but only when a sync code is
 * saved in preferences. Every broadcast this receiver gets is logged first, whatever its action.
 */
package com.mitario.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.MyPreference

class StartReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        CommonMethods.appendOrderLog("boot complete receiver..."+intent.action)
        if (intent.action == "android.intent.action.BOOT_COMPLETED") {
            CommonMethods.appendOrderLog("boot complete receiver###"+intent.action)
            // A missing key falls back to an empty string, so an absent or blank sync code skips
            // scheduling.
            if (MyPreference.getAppPrefString(MyPreference.KEY_SYNC_CODE, "").isEmpty()) {
                return
            }
            val myWorkRequest = OneTimeWorkRequest.Builder(MyWorker::class.java).build()
            WorkManager.getInstance(context).enqueue(myWorkRequest)
        }
    }

}
