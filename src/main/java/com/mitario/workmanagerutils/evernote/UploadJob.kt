/*
 * Schedules and runs a periodic upload: scheduleJob books a 15-minute request under TAG, and the
 * library later calls onRunJob, which triggers ApiCall's syncDate.
 */
package com.mitario.workmanagerutils.evernote

import android.util.Log
import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import com.mitario.network.ApiCall
import java.util.concurrent.TimeUnit

class UploadJob : Job() {
    override fun onRunJob(params: Params): Result {
        Log.e("Job","Run Job....")
        uploadData()
        return Result.SUCCESS
    }

    private fun uploadData(){
       ApiCall.getInstance().syncDate()
    }

    companion object {
        const val TAG = "upload_job"
        fun scheduleJob() {
            // With setUpdateCurrent, scheduling again under the same tag replaces the pending
            // request instead of adding another; each run needs a connected network.
            val request = JobRequest.Builder(TAG)
                    .setPeriodic(TimeUnit.MINUTES.toMillis(15))
                    .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                    .setUpdateCurrent(true)
                    .build()
            request.schedule()
            Log.e(TAG , "schedule job.")
        }
    }
}
