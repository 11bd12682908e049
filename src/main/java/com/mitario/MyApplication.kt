/*
 * Sets up process-wide services when the application starts: crash reporting tagged with the
 * stored restaurant ID, a security provider update on older API levels, a job manager with an
 * upload job creator, and a VM policy. It then observes the process lifecycle, so start and stop
 * events flip a shared foreground flag that the companion exposes. The companion also holds a
 * lazily built BluetoothService whose handler turns its messages into EventBus printer events and
 * resets this instance's printer retry counter on connect.
 */
package com.mitario

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Message
import android.os.StrictMode
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobManagerCreateException
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.MyEvents
import com.mitario.myutils.MyPreference
import com.mitario.myutils.printer.BluetoothService
import com.mitario.workmanagerutils.evernote.UploadJobCreator
import java.util.concurrent.atomic.AtomicInteger
import org.greenrobot.eventbus.EventBus

open class MyApplication : MultiDexApplication(), LifecycleObserver {

    init {
        // Storing the framework-created object here means instance() finds it already set instead
        // of constructing a new one.
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        GlobalConstants.isLIVE
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        FirebaseCrashlytics.getInstance()
            .setUserId(MyPreference.getAppPrefString(MyPreference.RESTAURANT_ID, ""))
        // Only API levels 16 through 19 attempt the provider update, and any exception from it is
        // swallowed so startup continues.
        if (Build.VERSION.SDK_INT in 16..19) {
            try {
                ProviderInstaller.installIfNeeded(this)
            } catch (ignored: Exception) {
            }

        }

        // If JobManager creation throws, the message goes to the Crashlytics log instead of
        // crashing onCreate, and UploadJobCreator is not added.
        try {
            JobManager.create(this).addJobCreator(UploadJobCreator())
        } catch (e: JobManagerCreateException) {
            FirebaseCrashlytics.getInstance().log("JobManager:${e.localizedMessage ?: ""}")
        }

        // The builder gets no detect or penalty options, so the policy set here carries none.
        val policy = StrictMode.VmPolicy.Builder()
            .build()
        StrictMode.setVmPolicy(policy);

        // Observing ProcessLifecycleOwner makes the two callbacks below track the app as a whole
        // rather than any single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this);

    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        isAppInForeground = true // App is in the foreground
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        isAppInForeground = false // App is in the background
    }

    companion object {
        private var instance: MyApplication? = null

        /**
         * Written by both lifecycle callbacks and setAppInForeground; the last write wins, so a
         * manual set is replaced by the next start or stop event.
         */
        private var isAppInForeground = false

        fun isAppInForeground(): Boolean {
            return isAppInForeground
        }

        fun setAppInForeground(app: Boolean) {
            isAppInForeground = app
        }

        fun instance(): Context {
            instance = if (instance != null) instance else MyApplication()
            return instance!!
        }

        @get:JvmName("bluetoothServiceLazy")
        val bluetoothService: BluetoothService by lazy {
            BluetoothService(mHandler)
        }

        // Turns printer status messages from BluetoothService into events
        private val mHandler: Handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                // Type 1 acts only when arg1 is 3: it resets the retry counter to zero and posts
                // PrinterConnected. Types 5 and 6 both post PrinterUnableConnect, and any other
                // type is ignored.
                when (msg.what) {
                    1 -> if (msg.arg1 == 3) {
                        (instance() as MyApplication).globalRetryCountForPrinter.set(0)
                        EventBus.getDefault().post(MyEvents.PrinterConnected())
                    }
                    5 -> {
                        EventBus.getDefault().post(MyEvents.PrinterUnableConnect())
                    }
                    6 -> {
                        EventBus.getDefault().post(MyEvents.PrinterUnableConnect())
                    }
                }
            }
        }

        fun getBluetoothService(): BluetoothService {
            return bluetoothService
        }

        fun getMHandler(): Handler {
            return mHandler
        }


    }

    /**
     * Starts at zero for each application object and is set back to zero by the handler when a
     * connect message arrives.
     */
    var globalRetryCountForPrinter: AtomicInteger = AtomicInteger(0)



}
