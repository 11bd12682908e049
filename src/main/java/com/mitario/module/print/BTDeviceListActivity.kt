/*
 * Lets the user pick a Bluetooth device and hands the chosen device's address back to the caller
 * as an activity result. onCreate first marks the result as cancelled, then pairedDeviceList
 * builds both list adapters, registers mReceiver and creates the BluetoothService whose paired
 * devices fill the first list. The scan button starts discovery, and mReceiver appends each
 * unbonded device that is found. A tap on a row goes through mDeviceClickListener, which returns
 * the address with RESULT_OK and finishes. onDestroy stops discovery and unregisters the receiver.
 */
package com.mitario.module.print

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.mitario.MyApplication
import com.mitario.R
import com.mitario.databinding.ActivityBtdeviceListBinding
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.Constants
import com.mitario.myutils.printer.BluetoothService

class BTDeviceListActivity : AppCompatActivity() {

    /**
     * Each row is "name\naddress" or a placeholder text; the click listener relies on this layout.
     */
    private var mNewDevicesArrayAdapter: ArrayAdapter<String>? = null

    private var mPairedDevicesArrayAdapter: ArrayAdapter<String>? = null

    internal var mService: BluetoothService? = null

    /**
     * Request code sent with the enable-Bluetooth intent from the click listener.
     */
    private val REQUEST_ENABLE_BT = 2

    private lateinit var binding: ActivityBtdeviceListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBtdeviceListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set before anything else so that leaving by back, or by any path other than a valid row
        // tap, reports a cancelled result.
        setResult(Activity.RESULT_CANCELED)
        pairedDeviceList()
        allClickListenerGoesHere()
    }

    private fun allClickListenerGoesHere() {
        binding.ivNavigationMenu.setOnClickListener {
            onBackPressed()
        }
        binding.buttonScan.setOnClickListener {
            binding.titleNewDevices.visibility = View.VISIBLE
            // mService is created in pairedDeviceList, which onCreate runs before these listeners
            // exist, so it is set by the time the button can be pressed.
            mService!!.startDiscovery()
        }
    }

    private fun pairedDeviceList() {
        mPairedDevicesArrayAdapter = ArrayAdapter(this, R.layout.device_name)
        mNewDevicesArrayAdapter = ArrayAdapter(this, R.layout.device_name)

        val pairedListView = findViewById<View>(R.id.paired_devices) as ListView
        pairedListView.adapter = mPairedDevicesArrayAdapter
        pairedListView.onItemClickListener = mDeviceClickListener

        val newDevicesListView = findViewById<View>(R.id.new_devices) as ListView
        newDevicesListView.adapter = mNewDevicesArrayAdapter
        newDevicesListView.onItemClickListener = mDeviceClickListener

        var filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        // The same receiver is registered for both actions; onReceive tells them apart by the
        // intent action.
        this.registerReceiver(mReceiver, filter)

        filter = IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        this.registerReceiver(mReceiver, filter)

        // Must exist before the scan button or a row tap uses it, since both dereference it with
        // !!.
        mService = BluetoothService(null)

        val pairedDevices = mService!!.pairedDev
        // With no paired devices a placeholder row is shown instead; the click listener recognises
        // its text and ignores taps on it.
        if (pairedDevices.size > 0) {
            findViewById<View>(R.id.title_paired_devices).visibility = View.VISIBLE
            for (device in pairedDevices) {
                mPairedDevicesArrayAdapter!!.add(device.name + "\n" + device.address)
            }
        } else {
            val noDevices = resources.getText(R.string.bluetooth_none_paired).toString()
            mPairedDevicesArrayAdapter!!.add(noDevices)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        if (mService != null)
            mService!!.cancelDiscovery()

        mService = null

        this.unregisterReceiver(mReceiver)
    }

    private val mDeviceClickListener = AdapterView.OnItemClickListener { av, v, arg2, arg3 ->

        if (!MyApplication.bluetoothService.isBTopen) {
            val enableIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, REQUEST_ENABLE_BT)
        } else {
            // Discovery is stopped before a row is acted on.
            mService!!.cancelDiscovery()

            val noDevices = resources.getText(R.string.bluetooth_none_found).toString()
            val info = (v as TextView).text.toString()
            val noDevices1 = resources.getText(R.string.bluetooth_none_paired).toString()
            // Placeholder rows from either list only log and leave the activity open.
            if (info == noDevices || info == noDevices1) {
                CommonMethods.myLogs("BTDEVICELIST","info")
            }else{
                // the MAC address is the last 17 characters of the item text
                val address = info.substring(info.length - 17)

                // Example: the row "Printer\n00:11:22:33:44:55" gives the address
                // "00:11:22:33:44:55".
                val intent = Intent()
                intent.putExtra(Constants.EXTRA_DEVICE_ADDRESS, address)

                setResult(Activity.RESULT_OK, intent)
                finish()
            }


        }
    }

    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action

            if (BluetoothDevice.ACTION_FOUND == action) {
                val device = intent
                    .getParcelableExtra<Parcelable>(BluetoothDevice.EXTRA_DEVICE) as BluetoothDevice

                // Bonded devices are skipped, so only unbonded ones go into the new-devices list.
                if (device.bondState != BluetoothDevice.BOND_BONDED) {
                    mNewDevicesArrayAdapter!!.add(device.name + "\n" + device.address)
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action) {
                this@BTDeviceListActivity.setProgressBarIndeterminateVisibility(false)
                this@BTDeviceListActivity.setTitle(R.string.bluetooth_select_device)
                // The new-devices adapter starts empty, so a count of zero means the scan found no
                // unbonded device and the placeholder is added.
                if (mNewDevicesArrayAdapter!!.count == 0) {
                    val noDevices = resources.getText(R.string.bluetooth_none_found).toString()
                    mNewDevicesArrayAdapter!!.add(noDevices)
                }
            }
        }
    }

}
