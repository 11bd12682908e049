package com.mitario

import android.app.Activity
import android.app.Service
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test: runs the app from its launcher activity under Robolectric, its host here (build/start.sh starts it;
 * `mvn test` skips it). It does what Android does for the app: installs it with its permissions granted on a device
 * with an id, creates the lifecycle provider, the activities and services it starts and the Paho service it binds,
 * and runs the main looper in step with the clock for -Dapp.seconds (0: until stopped). At each new screen it prints
 * the activity's name and leaves a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
        shadowOf(app).grantPermissions(*info.requestedPermissions)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a5f1c0de5eed0001")
        Robolectric.buildContentProvider(ProcessLifecycleOwnerInitializer::class.java).create()
        bindMqttService()
        app.startActivity(app.packageManager.getLaunchIntentForPackage(app.packageName))

        val screens = File("target/screens").apply { deleteRecursively(); mkdirs() }
        val seconds = System.getProperty("app.seconds", "0").toLong()
        val end = if (seconds > 0) System.currentTimeMillis() + seconds * 1000 else Long.MAX_VALUE
        val activities = ArrayList<ActivityController<out Activity>>()
        val services = HashMap<String, Service>()
        var last = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            shadowOf(app).nextStartedService?.let { intent ->
                val name = intent.component!!.className
                services.getOrPut(name) {
                    Robolectric.buildService(Class.forName(name).asSubclass(Service::class.java), intent).create().get()
                }.onStartCommand(intent, 0, services.size)
            }
            shadowOf(app).nextStartedActivity?.let { intent ->
                activities.lastOrNull()?.takeUnless { it.get().isFinishing }?.pause()?.stop()
                val activity = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                activities += Robolectric.buildActivity(activity, intent).setup()
                println("Screen: ${activity.name}")
                snap(activities.last().get(), File(screens, "%02d-%s.png".format(screens.list()!!.size + 1, activity.simpleName)))
            }
            val top = activities.lastOrNull()
            activities.filter { it.get().isFinishing }.forEach {
                if (it === top) it.pause().stop()
                activities -= it.destroy()
            }
            if (top != null && top !== activities.lastOrNull()) activities.lastOrNull()?.restart()?.resume()
            Thread.sleep(10)
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
        }
    }

    private fun snap(activity: Activity, file: File) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
