/*
 * Schedules UploadJob through the android-job JobManager and reads back the single request for its
 * tag to check the 15-minute interval. It then runs that job id by hand through the library's
 * PlatformJobService. Finally it checks that the LocalServer receives the sync-date request with
 * the stored restaurant id and a well-formed timestamp.
 */
package com.mitario.workmanagerutils.evernote

import android.app.job.JobParameters
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import com.evernote.android.job.JobManager
import com.evernote.android.job.v21.PlatformJobService
import com.mitario.LocalServer
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.MyPreference
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UploadJobTest {

    /** The scheduled 15-minute job, run by the system's job service, posts the restaurant's sync date. */
    @Test
    fun scheduledJobPostsSyncDate() {
        MyPreference.writeSharedPreferences(MyPreference.RESTAURANT_ID, "4521")
        LocalServer().use { server ->
            UploadJob.scheduleJob()
            // single() fails if scheduling left more than one request under the tag.
            val request = JobManager.instance().getAllJobRequestsForTag(UploadJob.TAG).single()
            assertEquals(TimeUnit.MINUTES.toMillis(15), request.intervalMs)

            val service = Robolectric.buildService(PlatformJobService::class.java).create().get()
            service.onBind(Intent())
            // The job id from the scheduled request is what ties this start call to UploadJob. The
            // other parameters are left empty or null.
            service.onStartJob(JobParameters(null, null, request.jobId, PersistableBundle(), Bundle(), null, 0,
                false, false, false, null, null, null))

            // The poll waits up to 10 s because the job sends its request off the test thread. A
            // timeout gives null, which the next assertion reports.
            val hit = server.hits.poll(10, TimeUnit.SECONDS)
            assertNotNull("no sync-date request", hit)
            assertEquals("/aws" + GlobalConstants.SYNC_DATE, hit!!.path)
            val body = JSONObject(hit.body)
            assertEquals("4521", body.getString("restaurant_id"))
            // The value must look like 2026-12-17 12:00:00, that is a date and a time to the
            // second. If it does not, the failure message shows the actual value.
            assertTrue(body.getString("sync_date"), body.getString("sync_date").matches(Regex("""\d{4}-\d\d-\d\d \d\d:\d\d:\d\d""")))
        }
    }
}
