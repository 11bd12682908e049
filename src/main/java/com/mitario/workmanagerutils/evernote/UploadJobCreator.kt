/*
 * Builds an UploadJob when the library passes the tag matching UploadJob.TAG; any other tag gets
 * null.
 */
package com.mitario.workmanagerutils.evernote

import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator

class UploadJobCreator() :  JobCreator {
    override fun create(tag: String): Job? {
        return when(tag) {
            "upload_job" -> UploadJob()
            else -> null
        }
    }
}
