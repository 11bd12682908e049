/*
 * Gives each screen that extends it a shared Bluetooth receipt-printer connection and an in-app
 * update flow. On creation it reconnects to the printer whose MAC is saved in preferences. Printer
 * status events are saved and then forwarded to an optional BaseActivityListener. Kitchen tickets
 * are rendered into copies and written to the shared BluetoothService. The update path reads
 * Firebase Remote Config and may show a dialog. From that dialog it starts an APK download,
 * listens for local progress broadcasts and opens the installer once the download reaches 100
 * percent.
 */
package com.mitario.module.home

import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.Html
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.mitario.BuildConfig
import com.mitario.MyApplication
import com.mitario.R
import com.mitario.module.print.BTDeviceListActivity
import com.mitario.module.print.KotPrintDataLocal
import com.mitario.module.print.KotPrintMaster
import com.mitario.module.print.PrintConfigModel
import com.mitario.module.remot_config.AppInfo
import com.mitario.module.remot_config.RootAppDetails
import com.mitario.module.remot_config.appDetail
import com.mitario.module.splash.SplashActivity
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.Constants
import com.mitario.myutils.Download
import com.mitario.myutils.DownloadApk
import com.mitario.myutils.MyEvents
import com.mitario.myutils.MyPreference
import com.mitario.myutils.printer.BluetoothService

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class BaseActivity : AppCompatActivity() {
    /**
     * Log tag used when a reconnect attempt throws in connectBluetooth.
     */
    private var tag = "BaseActivity";

    open fun setMyListener(listen: BaseActivityListener) {
        listener = listen;
    }

    /**
     * Receives printer connect and failure callbacks. While it is null, the event handlers still
     * save preferences or show toasts but notify no one.
     */
    var listener: BaseActivityListener? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        connectBluetooth()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }

    /**
     * EventBus subscriber, delivered on the main thread. It saves the name and address of the
     * device chosen in the last connectBluetooth call, so a later launch reconnects to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrinterConnected(event: MyEvents.PrinterConnected) {
        MyPreference.writeSharedPreferences(MyPreference.KEY_BT_NAME, con_dev?.name.toString())
        MyPreference.writeSharedPreferences(MyPreference.KEY_BT_MAC, con_dev?.address.toString())
        listener?.onPrinterConnected()
    }

    /**
     * Shows the failure message carried by the event before notifying the listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun PrinterUnableConnect(event: MyEvents.PrinterUnableConnect) {
        Toast.makeText(this, event.message, Toast.LENGTH_LONG).show();
        listener?.onPrinterUnableConnect()
    }


    /**
     * The two request codes tell apart the enable-Bluetooth result and the device-picker result in
     * onActivityResult.
     */
    val REQUEST_CONNECT_DEVICE = 1
    val REQUEST_ENABLE_BT = 2
    /**
     * Set by connectBluetooth and read when the connected event arrives.
     */
    var con_dev: BluetoothDevice? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Once Bluetooth is enabled, the device picker opens, and its result comes back under
        // REQUEST_CONNECT_DEVICE.
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(
                    this, "Bluetooth open successful",
                    Toast.LENGTH_LONG
                ).show()
                val serverIntent = Intent(this, BTDeviceListActivity::class.java)
                startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE)
            }
        } else if (requestCode == REQUEST_CONNECT_DEVICE) {
            if (resultCode == Activity.RESULT_OK) {
                val address = data!!.extras!!.getString(
                    Constants.EXTRA_DEVICE_ADDRESS
                )
                // The address is saved before connecting because connectBluetooth reads the MAC
                // back from preferences, not from this result.
                MyPreference.writeSharedPreferences(MyPreference.KEY_BT_MAC, address)
                connectBluetooth()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Without a saved printer config, nothing is printed. The copy count depends on the order
     * type. For example, a "D" order with kotDineInCopy = 2 renders and sends the ticket twice. A
     * null count falls back to 1, and a count of 0 prints nothing.
     */
    open fun generateKotPrintData(kotData: KotPrintDataLocal) {
        val printModel: PrintConfigModel? = CommonMethods.strToPrinterConfigModel()
        printModel?.let {
            var totalPrintingCopy: Int = 0;
            if (kotData.orderType.equals("H")) {
                totalPrintingCopy = it.kotDeliveryCopy ?: 1;
            } else if (kotData.orderType.equals("D")) {
                totalPrintingCopy = it.kotDineInCopy ?: 1;
            } else {
                totalPrintingCopy = it.kotTakeAwayCopy ?: 1
            }
            repeat(totalPrintingCopy) { _ ->
                var str = KotPrintMaster.generateTextKot(it, kotData, this)
                printData(str?.ticketPreview)
                print(str?.ticketPreview)
            }
        }
    }

    open fun printData(strData: String?) {

        // Read once up front so the delayed retry below uses the same cutter settings.
        var printConfig: PrintConfigModel? = CommonMethods.strToPrinterConfigModel();


        // state 3 means the printer is connected
        if (MyApplication.bluetoothService.mState == BluetoothService.STATE_CONNECTED) {
            MyApplication.bluetoothService.write(strData?.toByteArray())

            printConfig?.let {
                // The cut command is sent only when the cutter flag is the string "1" and a
                // position is configured, and always after the ticket bytes.
                if (it.isCutterEnable() == "1") {
                    it.cutterCommandPosition?.let {

                        MyApplication.bluetoothService.write(CommonMethods.getCutPaperCommand(it))
                    }

                }
            }

        } else {
            Toast.makeText(
                this,
                "No Bluetooth Printer Connected !", Toast.LENGTH_SHORT
            )
                .show()
            // Starts a reconnect with the saved MAC. If the link is still not up after 3000 ms,
            // this ticket is not written at all.
            connectBluetooth()
            // retry once the reconnect attempt has had time to finish
            Handler().postDelayed({
                if (MyApplication.bluetoothService.mState == BluetoothService.STATE_CONNECTED) {
                    MyApplication.bluetoothService.write(strData?.toByteArray())
                    printConfig?.let {
                        if (it.isCutterEnable() == "1") {
                            it.cutterCommandPosition?.let {

                                MyApplication.bluetoothService.write(
                                    CommonMethods.getCutPaperCommand(
                                        it
                                    )
                                )
                            }

                        }
                    }

                }
            }, 3000)
        }
    }


    /**
     * Called on create, after a device is picked, and when printing finds no link. Any failure,
     * such as a missing or invalid MAC, is only logged.
     */
    open fun connectBluetooth() {
        try {
            val macAdd: String = MyPreference.getAppPrefString(MyPreference.KEY_BT_MAC)
            con_dev = MyApplication.bluetoothService.getDevByMac(macAdd)
            MyApplication.bluetoothService.connect(con_dev)
        } catch (e: Exception) {
            CommonMethods.myLogs(tag, e.localizedMessage)
        }
    }

    /**
     * Created on first use by appUpdate.
     */
    val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfig.getInstance() }
    /**
     * A non-zero serverVersion wins. Otherwise the version comes from the remote "app_details"
     * JSON. The installed VERSION_NAME is parsed as a Double, so "2.5" becomes 2.5 and a
     * non-numeric name becomes 0.0. If both versions are 0.0, no dialog appears.
     */
    fun appUpdate(
        serverVersion: Double,
        appLink: String
    ) {
        var appDetailInfo: AppInfo? = null;
        var appDetailStr = remoteConfig.getString("app_details")
        // An empty config value skips parsing. A parse error is printed and leaves appDetailInfo
        // null, so only the serverVersion argument can trigger the dialog.
        if (appDetailStr.length > 0) {
            try {
                val gson: Gson = Gson()
                appDetailInfo = gson.fromJson(appDetailStr, RootAppDetails::class.java)?.appDetail()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val appCurrentVersion: Double =
            BuildConfig.VERSION_NAME.toDoubleOrNull() ?: 0.0;
        var actualServerVersion = 0.0;
        if (serverVersion != 0.0) {
            actualServerVersion = serverVersion;
        } else if (appDetailInfo != null) {
            actualServerVersion = appDetailInfo.app_version?.toDoubleOrNull() ?: 0.0;
        }
        // An app_update value of "0" turns the prompt off entirely.
        if (appDetailInfo?.app_update.isNullOrEmpty() == false && appDetailInfo?.app_update == "0") {
            return
        }
        // Devices whose SDK_INT is listed as excluded are never prompted.
        if (appDetailInfo?.excluded_android_sdk_versions.isNullOrEmpty() == false && appDetailInfo?.excluded_android_sdk_versions?.contains(
                Build.VERSION.SDK_INT
            ) == true
        ) {
            return
        }
        if (actualServerVersion > appCurrentVersion) {

            // The update is forced when app_update is an empty string or "2". A null value or any
            // other value, such as "1", lets the user skip.
            val isForceUpdate =
                (appDetailInfo?.app_update?.isEmpty() == true) || appDetailInfo?.app_update == "2"
            // Falls back to the default text when there is no message or no parsed details at all.
            val msg = if (appDetailInfo?.app_update_message?.isEmpty() ?: true) {
                "Please download new version of app."
            } else {
                appDetailInfo?.app_update_message
            }

            showAppUpdateDialog(
                appLink,
                isForceUpdate = isForceUpdate,
                updateMsg = msg.toString()
            )
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch. In forced mode the Skip button
     * is hidden, so Update is the only way out. The message is parsed as HTML, and the dialog is
     * returned after it is shown.
     */
    fun showAppUpdateDialog(
        appLink: String,
        isForceUpdate: Boolean = false,
        updateMsg: String = "Please download new version of app.",
        positiveBtnName: String = "Update",
        negativeBtnName: String = "Skip",
    ): Dialog? {
        val dialogCmn = Dialog(this)
        dialogCmn.setCancelable(false)
        dialogCmn.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogCmn.setCanceledOnTouchOutside(false)
        dialogCmn.setContentView(R.layout.common_dialog)
        val tvTitle = dialogCmn.findViewById<TextView>(R.id.tvTitle)
        val tvMsg = dialogCmn.findViewById<TextView>(R.id.tvMsg)
        val btnOk = dialogCmn.findViewById<Button>(R.id.btnOk)
        val btnCancel = dialogCmn.findViewById<Button>(R.id.btnCancel)
        tvTitle.text = "Update required!"
        tvMsg.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(updateMsg, Html.FROM_HTML_MODE_COMPACT);
        } else {
            Html.fromHtml(updateMsg);
        }
        btnOk.text = positiveBtnName;
        btnCancel.text = negativeBtnName;
        if (isForceUpdate) {
            btnCancel.visibility = View.GONE;
        } else {
            btnCancel.visibility = View.VISIBLE
        }
        btnCancel.setOnClickListener {
            dialogCmn.dismiss()
        }
        // With an empty link, Update only closes the dialog. Otherwise the progress receiver is
        // registered before the download starts, so no broadcast is missed.
        btnOk.setOnClickListener {
            try {
                if (appLink.length > 0) {
                    registerReceiver()
                    val downloadApk = DownloadApk(this)
                    downloadApk.startDownloadingApk(appLink)
                }
            } catch (e: Exception) {
                Toast.makeText(
                    applicationContext,
                    "Something went wrong while downloading new version!",
                    Toast.LENGTH_SHORT
                ).show()
            }
            dialogCmn.dismiss()

        }
        val window = dialogCmn.window
        if (window != null) {
            val metrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(metrics)
            val width = metrics.widthPixels
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(window.attributes)
            val outValue = TypedValue()
            resources.getValue(R.dimen.taxListWindowWidth, outValue, true)
            // The width is a fraction of the screen taken from a float dimen. For example, a 1080
            // px screen and a value of 0.8 give 864 px.
            layoutParams.width = (width * outValue.float).toInt()
            window.attributes = layoutParams;
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialogCmn.show()
        return dialogCmn;
    }

    /**
     * Listens only for SplashActivity.MESSAGE_PROGRESS on the app-local broadcast bus.
     */
    private fun registerReceiver() {
        val bManager = LocalBroadcastManager.getInstance(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction(SplashActivity.MESSAGE_PROGRESS)
        bManager.registerReceiver(broadcastReceiver, intentFilter)
    }

    /**
     * Each broadcast must carry a Download under the "download" key. Reaching 100 without an error
     * opens the installer, and an error unregisters the receiver so later broadcasts are ignored.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == SplashActivity.MESSAGE_PROGRESS) {
                val downloadStatus: Download = intent.getParcelableExtra<Download>("download")!!
                if (!downloadStatus.isError) {
                    if (downloadStatus.progress == 100) {
                        openNewVersion()
                    }
                } else {
                    LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
                }
            }
        }
    }

    private fun openNewVersion() {
        // The receiver is unregistered first so further progress broadcasts cannot launch the
        // installer again.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        val file = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ), "online_order_app.apk"
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val apkUri: Uri = FileProvider.getUriForFile(
                this,
                "com.mitario.provider",
                file
            )
            val intent: Intent = Intent(Intent.ACTION_INSTALL_PACKAGE)
            intent.data = apkUri
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivity(intent)
            finish()
        } else {
            val uri = Uri.fromFile(file)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        }
    }

}
