/*
 * WorkManager worker that, on each run, writes to the order log and starts the HiveMqtt service in
 * the foreground, then reports success at once without waiting on that service.
 */
package com.mitario.services;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.mitario.myutils.CommonMethods;
import com.mitario.myutils.HiveMqtt;

public class MyWorker extends Worker {

    private String TAG = "MyWorker";
    private final Context context;

    public MyWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        // WorkManager creates a new worker for each run, so this entry appears once per run,
        // before the "started" entry.
        CommonMethods.Companion.appendOrderLog("worker job.");

    }

    @Override
    public Result doWork() {
        Log.d(TAG, "doWork called for: " + getId());

        Log.d(TAG, "starting service from doWork");
        CommonMethods.Companion.appendOrderLog("worker job started.");
        // Start the MQTT service in the foreground
        Intent serviceIntent = new Intent(context, HiveMqtt.class);

        // Starting the service this way on Android 8 and later requires it to call startForeground
        // within a few seconds.
        ContextCompat.startForegroundService(context, serviceIntent);

        return Result.success();
    }


    @Override
    public void onStopped () {
        Log.d(TAG, "onStopped called for: " + getId());
        super.onStopped();
    }

}
