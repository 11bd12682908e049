/*
 * Schedules SyncDataWorker to repeat every 15 minutes, only while a network is connected, under
 * one unique work name. The constraints are built first, and the request is built from them when
 * an instance is created. startWork then enqueues that request through the WorkManager of the
 * application instance.
 */
package com.mitario.workmanagerutils;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.mitario.MyApplication;

import java.util.concurrent.TimeUnit;

public class SyncDateWork {

    private static final String SYNC_DATA_WORK_NAME = "SYNC_DATA_WORK_NAME";
    private static final String TAG_SYNC_DATA = "TAG_SYNC_DATA";

    Constraints constraints = new Constraints.Builder()
            // NETWORK CONSTRAINT
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build();


    /**
     * Field initialisers run top to bottom, so constraints must stay declared above this field or
     * the builder would receive null. Retries back off linearly, starting from the WorkManager
     * minimum delay.
     */
    PeriodicWorkRequest periodicSyncDataWork =
            new PeriodicWorkRequest.Builder(SyncDataWorker.class, 15, TimeUnit.MINUTES)
                    // Constraints
                    .addTag(TAG_SYNC_DATA)
                    .setConstraints(constraints)
                    // Setting a backoff on case the work needs to retry
                    .setBackoffCriteria(
                            BackoffPolicy.LINEAR,
                            PeriodicWorkRequest.MIN_BACKOFF_MILLIS,
                            TimeUnit.MILLISECONDS)
                    .build();

    public void startWork(){
        // KEEP leaves any work already scheduled under this name in place and drops this request,
        // so calling startWork again does not reset the period.
        WorkManager
                .getInstance(MyApplication.Companion.instance())
                .enqueueUniquePeriodicWork(SYNC_DATA_WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, periodicSyncDataWork);
    }
}
