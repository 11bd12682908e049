/*
 * Runs the app's startup check and sends the user to sync-code entry, login or home. The chain is
 * strictly ordered: initFirebaseRC fetches remote config, and its completion listener calls init.
 * That requests storage permission on API 23 and up, or skips to the VPN check, and apiCall starts
 * only from the VPN callback. apiCall then loads metadata for a logged-in user or checks the app
 * version, and both end in navigate. appDetailJson is shared state: it is filled from the remote
 * config "app_details" JSON and later read for the excluded SDK list. Any failure shows the retry
 * button, which restarts the whole chain from the remote config fetch.
 */
package com.mitario.module.splash

import android.Manifest
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.mitario.BuildConfig
import com.mitario.MyApplication
import com.mitario.R
import com.mitario.module.entersynccode.ActivityEnterSyncCode
import com.mitario.module.entersynccode.ActivityLogin
import com.mitario.module.entersynccode.LoginReq
import com.mitario.module.home.HomeActivity
import com.mitario.module.remot_config.AppInfo
import com.mitario.module.remot_config.RootAppDetails
import com.mitario.module.remot_config.appDetail
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.HiveMqtt
import com.mitario.myutils.MyPreference
import com.mitario.myutils.MyUtils
import com.mitario.myutils.vpncheck.VpnDetectionUtils
import com.mitario.network.ApiCall

class SplashActivity : AppCompatActivity() {
    /**
     * Reassigned to the shared instance on every initFirebaseRC call, including retries.
     */
    private var remoteConfig: FirebaseRemoteConfig? = null
    /**
     * Set only when "app_details" parses; a failed parse or fetch keeps the value from an earlier
     * run. While it is null, checkFirebaseVersion treats the excluded SDK list as empty and uses
     * the normal version path.
     */
    private var appDetailJson: AppInfo? = null
    /**
     * Written by getMetaData and checkAppVersion when the server reports a newer version,
     * preferring appLinkN over appLink when appLinkN is not blank.
     */
    private var appLink = ""

    /**
     * Shown when the storage permission is denied. Both buttons finish the splash, so startup does
     * not continue from this dialog in either case.
     */
    private fun goToSetting() {
        AlertDialog.Builder(this)
            .setTitle("Permission Denied")
            .setMessage("This app may not work correctly without the requested permissions. Open the app settings screen to modify app permissions.")
            .setNegativeButton(
                "Close App",
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    finish()
                })
            .setPositiveButton(
                "Go To Settings",
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // The "package" URI with this app's package name opens the system details page
                    // for this app rather than the general settings list.
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivity(intent)
                    finish()
                }).show()
    }


    /**
     * Only the remote config fetch is started here; permission, VPN, API and navigation steps all
     * run later from its completion listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /*
         * Hide window titlebar
         * */
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        /*
         * Hide window status bar
         * */
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // requestWindowFeature above has to run before this call, because Android rejects window
        // features once content has been set.
        setContentView(R.layout.activity_splash)
        adjustImageWidthForDevice()
        findViewById<TextView>(R.id.txt_version_name).text = CommonMethods.versionName
        initFirebaseRC()
        // Retry restarts from the remote config fetch, so permission, VPN and API steps all run
        // again rather than only the step that failed.
        findViewById<Button>(R.id.btnTryAgain).setOnClickListener {
            CommonMethods.preventTwoClick(it)
            initFirebaseRC()
        }
        // This tints the bar with id mProgressBar, which is a different view from the
        // R.id.progress bar shown and hidden during API calls.
        findViewById<ProgressBar>(R.id.mProgressBar).progressDrawable.setColorFilter(
            Color.RED,
            PorterDuff.Mode.SRC_IN
        );
    }

    /**
     * Converts dp to pixels through the display density; at density 2.0 the icon becomes 600 px
     * wide on tablets and 400 px on phones.
     */
    private fun adjustImageWidthForDevice() {
        val heading = findViewById<ImageView>(R.id.img_icon)
        val params = heading.layoutParams

        // Check device type (tablet or phone)
        if (isTablet()) {
            params.width = (300 * resources.displayMetrics.density).toInt() // 300dp
        } else {
            params.width = (200 * resources.displayMetrics.density).toInt() // 200dp
        }

        heading.layoutParams = params
    }

    /**
     * Any one of three tests is enough to count as a tablet. For example, 1200x1920 px at density
     * 2.0 gives 600x960 dp, which passes the last test even if the diagonal test fails.
     */
    private fun isTablet(): Boolean {
        val displayMetrics = resources.displayMetrics
        val widthDp = displayMetrics.widthPixels / displayMetrics.density
        val heightDp = displayMetrics.heightPixels / displayMetrics.density

        // Use both screen size and density to detect tablets
        val screenSize = calculateScreenDiagonalInches(
            displayMetrics.widthPixels, displayMetrics.heightPixels,
            displayMetrics.xdpi, displayMetrics.ydpi
        )

        // The layout test needs both a LARGE or bigger size class and a density of at most 2.0, so
        // a large but very dense screen must pass one of the other two tests.
        return (screenSize >= 8.0) || // Screen size in inches >= 8.0 or
                ((resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE && displayMetrics.density <= 2.0) ||
                (widthDp >= 600 && heightDp >= 600) // General tablet size thresholds
    }

    /**
     * Physical inches are pixels divided by the dpi on each axis. For example, 1080x1920 at 420
     * dpi gives 2.57 x 4.57 inches, so the diagonal is about 5.25 inches, below the 8.0 tablet
     * threshold.
     */
    private fun calculateScreenDiagonalInches(
        widthPixels: Int,
        heightPixels: Int,
        xdpi: Float,
        ydpi: Float
    ): Double {
        // Calculate width and height in inches
        val widthInches = widthPixels / xdpi
        val heightInches = heightPixels / ydpi

        // Calculate diagonal in inches using Pythagorean theorem
        return Math.sqrt((widthInches * widthInches + heightInches * heightInches).toDouble())
    }


    /**
     * Runtime permissions exist only from API 23, so older devices go straight to the VPN check.
     * apiCall runs only from the onVpnDisabled callback.
     */
    private fun init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionHandling()
        } else {
            VpnDetectionUtils.checkAndShowVpnDialog(this, object : VpnDetectionUtils.VpnCheckCallback {
                    override fun onVpnDisabled() {
                        apiCall()
                    }
            })
        }
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE through Dexter. A grant leads to the VPN check and then
     * apiCall, and a denial opens the settings dialog.
     */
    private fun permissionHandling() {
        Dexter.withActivity(this)
            .withPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ).withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    VpnDetectionUtils.checkAndShowVpnDialog(this@SplashActivity, object : VpnDetectionUtils.VpnCheckCallback {
                            override fun onVpnDisabled() {
                                apiCall()
                            }
                    })
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    goToSetting()
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?,
                    token: PermissionToken?
                ) {
                    // Continues the request with no custom rationale, so the system permission
                    // dialog is shown again directly.
                    token?.continuePermissionRequest()
                }
            }).check()
    }

    internal fun apiCall() {
        // if the user is already logged in then call the getMetaData API, otherwise check the version
        if (MyPreference.getAppPrefBool(MyPreference.KEY_IS_LOGGEDIN, false)) {
            // Passing false to checkFirebaseVersion on the other branch makes it ask the version
            // API; getMetaData instead compares versions from the metadata response.
            getMetaData()
        } else {
            checkFirebaseVersion(false)
        }
    }

    /**
     * Shows the progress bar and hides retry while the LiveData request is pending. On success it
     * stores the restaurant settings in preferences before comparing versions.
     */
    private fun getMetaData() {
        findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
        findViewById<Button>(R.id.btnTryAgain).visibility = View.GONE

        ApiCall.instance.getMetaData().observe(this@SplashActivity) { res ->
            if (res?.success == "1") {
                Log.e("~Web order Online", "${res.webOrderFromOnline}")
                MyPreference.writeSharedPreferences(
                    MyPreference.WEB_ORDER_FROM_ONLINE, res.webOrderFromOnline
                )
                // Only the first restaurant in the list is read; an empty or null list skips every
                // restaurant setting, and version checking still runs.
                res.restaurants?.let {
                    it.firstOrNull()?.let { data ->
                        MyPreference.writeSharedPreferences(
                            MyPreference.MIN_DELIVERY_TIME, "${data.minimumDeliveryTime}"
                        )
                        // A null tracking or prep time is stored as 0, so later readers always
                        // find an integer under these keys.
                        MyPreference.writeSharedPreferencesInteger(
                            MyPreference.DELIVERY_TRACKING, data.delivery_tracking ?: 0
                        )
                        MyPreference.writeSharedPreferencesInteger(
                            MyPreference.MINIMUM_PREP_TIME, data.minimum_prep_time ?: 0
                        )
                        data.details?.let { details ->
                            MyPreference.writeSharedPreferences(
                                MyPreference.RESTAURANT_NAME, details.restaurantname
                            )
                            MyPreference.writeSharedPreferencesInteger(
                                MyPreference.INVOICE_OOA, details.invoiceOOA ?: 0
                            )
                        }
                    }
                }

                // Versions are compared as decimals, for example "2.5" against "2.6" gives an
                // update. A name that does not parse, such as one with two dots, counts as 0.0, so
                // a missing server version always reads as up to date.
                val presentVersion = BuildConfig.VERSION_NAME.toDoubleOrNull() ?: 0.0
                val newVersion = res.applicationVersion?.toDoubleOrNull() ?: 0.0
                if (presentVersion >= newVersion) {
                    navigate(null)
                } else {
                    appLink = if (res.appLinkN.isNullOrBlank()) {
                        res.appLink!!
                    } else {
                        res.appLinkN!!
                    }
                    // true makes checkFirebaseVersion call appUpdate instead of checkAppVersion,
                    // so the version API is not asked a second time.
                    checkFirebaseVersion(true)
                }
            } else {
                findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                findViewById<Button>(R.id.btnTryAgain).visibility = View.VISIBLE
                Toast.makeText(this, " ${res?.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }


    /*Firebase Remote config*/

    private fun initFirebaseRC() {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = remoteConfigSettings {
            // 36000 seconds is 10 hours; within that window fetchAndActivate serves cached values
            // instead of fetching from the server.
            minimumFetchIntervalInSeconds = 36000
        }

        remoteConfig?.setConfigSettingsAsync(configSettings)
        // init is called after the if block, so startup continues even when the fetch fails, using
        // any appDetailJson already parsed.
        remoteConfig?.fetchAndActivate()?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val updated = task.result
                CommonMethods.myLogs("Firebase", "Config params updated: $updated")
                val data = remoteConfig?.getString("app_details")
                if (!data.isNullOrEmpty()) {
                    // Malformed JSON is printed and ignored, and appDetailJson keeps its previous
                    // value.
                    try {
                        val gson = Gson()
                        gson.fromJson(data, RootAppDetails::class.java)?.let {
                            appDetailJson = it.appDetail()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                var needToDisconnect = false
                appDetailJson?.hive_or_paho?.let {
                    // A change counts only when a value was stored earlier and differs from the
                    // new one; on first run the value is just saved. For example, stored 1 and
                    // remote 2 sets needToDisconnect.
                    val changed = MyPreference.isContainKey(MyPreference.KEY_HIVE_OR_PAHO) &&
                            it != MyPreference.getAppPrefInt(MyPreference.KEY_HIVE_OR_PAHO, 1)
                    if (changed) needToDisconnect = true
                    MyPreference.writeSharedPreferencesInteger(MyPreference.KEY_HIVE_OR_PAHO, it)
                }
                appDetailJson?.mqtt_session_clean?.let {
                    val changed = MyPreference.isContainKey(MyPreference.MQTT_SESSION_CLEAN) &&
                            it != MyPreference.getAppPrefInt(MyPreference.MQTT_SESSION_CLEAN, 0)
                    if (changed) needToDisconnect = true
                    MyPreference.writeSharedPreferencesInteger(MyPreference.MQTT_SESSION_CLEAN, it)
                }
                // This runs after both keys are written, so one disconnect covers a change to
                // either MQTT setting.
                if (needToDisconnect) {
                    HiveMqtt.disconnectBothMq()
                }
            }
            init()
        }
    }

    /**
     * Same version comparison as getMetaData, but for users who are not logged in; a newer server
     * version goes through appUpdate.
     */
    private fun checkAppVersion() {
        findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
        findViewById<Button>(R.id.btnTryAgain).visibility = View.GONE

        ApiCall.instance.getVersion().observe(this@SplashActivity) { res ->
            if (res?.success == "1") {
                val presentVersion = BuildConfig.VERSION_NAME.toDoubleOrNull() ?: 0.0
                val newVersion = res.applicationVersion?.toDoubleOrNull() ?: 0.0
                if (presentVersion >= newVersion) {
                    navigate(null)
                } else {
                    appLink = if (res.appLinkN.isNullOrBlank()) {
                        res.appLink!!
                    } else {
                        res.appLinkN!!
                    }
                    appUpdate()
                }
            } else {
                findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                findViewById<Button>(R.id.btnTryAgain).visibility = View.VISIBLE
                Toast.makeText(this, " ${res?.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Not logged in with a saved sync code leads to login, and with no sync code leads to
     * sync-code entry. A logged-in user is logged in again to refresh settings before going home.
     */
    private fun navigate(version: List<Int>?) {
        if (!MyPreference.getAppPrefBool(MyPreference.KEY_IS_LOGGEDIN, false)) {
            if (MyPreference.getAppPrefString(MyPreference.KEY_SYNC_CODE, "").isNotEmpty()) {
                startActivity(Intent(this, ActivityLogin::class.java))
                finish()
            } else {
                startActivity(
                    Intent(
                        this, ActivityEnterSyncCode::class.java
                    ).apply {
                        // Only checkFirebaseVersion passes a non-null list, when the device SDK is
                        // in the excluded list; it travels under the "version" extra.
                        if (!version.isNullOrEmpty()) {
                            putIntegerArrayListExtra(
                                "version", ArrayList(version)
                            )
                        }
                    }
                )
                finish()
            }

        } else if (MyPreference.getAppPrefBool(MyPreference.KEY_IS_LOGGEDIN, false)) {

            // if already login then we call login api to fetch the latest setting for the order app

            val loginReq = LoginReq().apply {
                // The stored restaurant id, username and password are sent again as they are, so
                // the server response decides whether the saved session is still valid.
                restID = MyPreference.getAppPrefString(MyPreference.RESTAURANT_ID)
                username = MyPreference.getAppPrefString(MyPreference.KEY_USER_NAME)
                password = MyPreference.getAppPrefString(MyPreference.KEY_PASS)
            }
            // status "1" goes home and status "0" clears the logged-in flag and shows login. Any
            // other response leaves the splash on screen with the retry button.
            ApiCall.instance.login(loginReq).observe(this) { response ->
                if (response?.success == "1" && response.status == "1") {
                    MyPreference.writeSharedPreferencesBool(MyPreference.KEY_IS_LOGGEDIN, true)
                    MyUtils.saveUserCheckTime()
                    navigateToHome()
                } else if (response?.success == "1" && response.status == "0") {
                    MyPreference.writeSharedPreferencesBool(MyPreference.KEY_IS_LOGGEDIN, false)
                    startActivity(Intent(this, ActivityLogin::class.java))
                    finish()
                } else {
                    findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                    findViewById<Button>(R.id.btnTryAgain).visibility = View.VISIBLE
                    Toast.makeText(this, " ${response?.message}", Toast.LENGTH_SHORT).show()
                }
            }

        } else {
            navigateToHome()
        }
    }

    /**
     * Reads the logged-in flag again, which navigate has just set to true on a successful login.
     * CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity on the back stack instead of
     * stacking a new one.
     */
    private fun navigateToHome() {
        if (MyPreference.getAppPrefBool(MyPreference.KEY_IS_LOGGEDIN, false)) {
            Intent(this, HomeActivity::class.java).also {
                it.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
                startActivity(it)
                finish()
            }
        } else {
            startActivity(Intent(this, ActivityLogin::class.java))
            finish()
        }
    }

    /**
     * Delegates straight to navigate(null), so an outdated app continues exactly like an
     * up-to-date one.
     */
    private fun appUpdate() {
        navigate(null)
    }


    /**********************************************************************************
     *
     *
     *    This is for app version update layer,
     *    From the firebase we get excluded sdk list
     *    If the sdk is not matched in that list, then by checking in api.
     *
     * *******************************************************************************/
    private fun checkFirebaseVersion(shouldShowUpdateDialog: Boolean) {
        // Connectivity is checked first; when offline, no API call is made and the retry button
        // and a toast are shown instead.
        findViewById<Button>(R.id.btnTryAgain).visibility = View.GONE
        findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
        if (MyUtils.isNetworkAvailable(MyApplication.instance())) {
            // With no excluded SDK list, the flag picks the path: true when metadata already found
            // a newer version, false to ask the version API.
            if (appDetailJson?.excluded_android_sdk_versions.isNullOrEmpty()) {
                if (shouldShowUpdateDialog) {
                    appUpdate()
                } else {
                    checkAppVersion()
                }
                return
            }
            try {
                // A device SDK missing from the list follows the normal path. For example, with
                // list [21, 22] and SDK 30 the version check runs, but on SDK 22 it skips to
                // navigate([21, 22]).
                if (appDetailJson != null
                    && appDetailJson?.excluded_android_sdk_versions != null &&
                    appDetailJson?.excluded_android_sdk_versions?.contains(Build.VERSION.SDK_INT) != true
                ) {
                    if (shouldShowUpdateDialog) appUpdate() else checkAppVersion()
                    return
                }
                navigate(appDetailJson?.excluded_android_sdk_versions)

            } catch (e: Exception) {
                // Any exception is written to the online order log, and startup goes on to
                // navigate without a version list.
                CommonMethods.appendOnlineOrderLog("Version Update Exception :: ${e.localizedMessage}")
                navigate(null)
            }
        } else {
            findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
            findViewById<Button>(R.id.btnTryAgain).visibility = View.VISIBLE
            Toast.makeText(
                applicationContext,
                getString(R.string.text_internet_not_available),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    companion object {
        const val MESSAGE_PROGRESS = "message_progress"
    }

    /**
     * Points the intent at the maker's autostart settings screen chosen by Build.MANUFACTURER,
     * compared ignoring case. For any other maker the intent has no component set.
     */
    private fun addAutoStartup() {
        try {
            val intent = Intent()
            val manufacturer = Build.MANUFACTURER
            if ("xiaomi".equals(manufacturer, ignoreCase = true)) {
                intent.component = ComponentName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity"
                )
            } else if ("oppo".equals(manufacturer, ignoreCase = true)) {
                intent.component = ComponentName(
                    "com.coloros.safecenter",
                    "com.coloros.safecenter.permission.startup.StartupAppListActivity"
                )
            } else if ("vivo".equals(manufacturer, ignoreCase = true)) {
                intent.component = ComponentName(
                    "com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
                )
            } else if ("Letv".equals(manufacturer, ignoreCase = true)) {
                intent.component = ComponentName(
                    "com.letv.android.letvsafe",
                    "com.letv.android.letvsafe.AutobootManageActivity"
                )
            } else if ("Honor".equals(manufacturer, ignoreCase = true)) {
                intent.component = ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.process.ProtectActivity"
                )
            }
            val list =
                packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            // The screen is started only if at least one activity resolves the intent; any
            // exception is logged and startup is not affected.
            if (list.size > 0) {
                startActivity(intent)
            }
        } catch (e: java.lang.Exception) {
            Log.e("exc", e.toString())
        }
    }

}
