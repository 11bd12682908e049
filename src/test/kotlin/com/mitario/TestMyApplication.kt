package com.mitario

import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import com.squareup.picasso.PicassoProvider

/**
 * Robolectric starts this in place of MyApplication. On a device the manifest's FirebaseInitProvider
 * and androidx.startup set up Firebase and WorkManager, and PicassoProvider hands Picasso its context,
 * before the application runs; Robolectric creates no providers, so this does their part first.
 */
class TestMyApplication : MyApplication() {
    override fun onCreate() {
        // The JVM ignores -Djava.vm.name; as "Dalvik" Retrofit and OkHttp take their Android
        // platform (Retrofit callbacks on the main looper, as on a device).
        System.setProperty("java.vm.name", "Dalvik")
        FirebaseApp.initializeApp(this)
        PicassoProvider().attachInfo(this, null)
        WorkManagerImpl.setDelegate(null) // statics outlive a test; each test's application gets its own
        WorkManager.initialize(this, Configuration.Builder().setDefaultProcessName(packageName).build())
        super.onCreate()
    }
}
