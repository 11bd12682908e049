/*
 * Lets the user edit printer settings and pick a Bluetooth printer. onCreate fills the
 * cutter-command spinner, then loads any saved PrintConfigModel into the form, then wires the
 * listeners. Submit builds a new model from the current widgets and passes it to
 * CommonMethods.printerConfigToStr before closing. Submit is refused while no printer name is
 * stored in MyPreference. The activity is registered on the default EventBus only between onStart
 * and onStop, and leaving by back posts UpdatePrinters.
 */
package com.mitario.module.print

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import com.mitario.MyApplication
import com.mitario.R
import com.mitario.databinding.ActivityPrinterConfigBinding
import com.mitario.module.home.BaseActivity
import com.mitario.module.home.BaseActivityListener
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.MyEvents
import com.mitario.myutils.MyPreference
import org.greenrobot.eventbus.EventBus

class PrinterConfigActivity : BaseActivity(), BaseActivityListener {
    /**
     * Labels from R.array.posCommandText; empty until setAdapter runs, and the saved
     * cutterCommandPosition is an index into this list.
     */
    private var posCommandsList: Array<String> = arrayOf()
    var cutterCommandAdapter: ArrayAdapter<String>? = null

    private lateinit var binding: ActivityPrinterConfigBinding
    private val tag = "PrinterConfigActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPrinterConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setMyListener(this)

        // setAdapter must run first because getPrintConfig calls setSelection on the spinner,
        // which needs the adapter in place.
        setAdapter()
        getPrintConfig()
        setClickListener()
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop so the bus holds no reference to a stopped activity.
        EventBus.getDefault().register(this);

    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this);
    }

    override fun onBackPressed() {
        // Both the system back key and the navigation icon reach this, so both post
        // UpdatePrinters; leaving through savePrinterConfig's finish() does not.
        EventBus.getDefault().post(MyEvents.UpdatePrinters())
        super.onBackPressed()
    }

    private fun setAdapter() {
        posCommandsList = resources.getStringArray(R.array.posCommandText)

        cutterCommandAdapter = ArrayAdapter(this, R.layout.spinner_item, posCommandsList)
        binding.spinnerPosCommands.spinnerCutterCommand.adapter = cutterCommandAdapter
    }

    private fun setClickListener() {


        // Nothing happens when Bluetooth is unavailable. If the adapter is off, the system enable
        // prompt opens; otherwise BTDeviceListActivity opens. REQUEST_ENABLE_BT and
        // REQUEST_CONNECT_DEVICE tell the two results apart.
        binding.llPrinterType.setOnClickListener {
            if (MyApplication.bluetoothService.isAvailable) {
                if (!MyApplication.bluetoothService.isBTopen) {
                    startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT)
                } else {
                    startActivityForResult(Intent(this, BTDeviceListActivity::class.java), REQUEST_CONNECT_DEVICE)
                }
            }
        }

        binding.ivNavigationMenu.setOnClickListener {
            onBackPressed()
        }
        binding.btnSubmit.setOnClickListener {
            if (isValidate()) {
                savePrinterConfig()
            }
        }

        // Keeps the cutter command spinner visible only while the cutter box is checked.
        binding.cbIsCutter.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.spinnerPosCommands.spinnerLayout.visibility = View.VISIBLE
            } else {
                binding.spinnerPosCommands.spinnerLayout.visibility = View.GONE
            }
        }
    }

    private fun isValidate(): Boolean {
        // Only the stored printer name is checked; the form fields are not validated.
        if (MyPreference.getAppPrefString(MyPreference.KEY_BT_NAME).isEmpty()) {
            Toast.makeText(this, "Please select at-least one printer", Toast.LENGTH_LONG).show()
            return false
        }
        return true

    }


    private fun savePrinterConfig() {
        val printerConfigModel = PrintConfigModel()

        // Blank fields leave the model value null. A non-numeric copy count such as "2a" also ends
        // up null through toIntOrNull.
        if (!binding.etKotHeader.text.isNullOrBlank()) {
            printerConfigModel.kotHeader = binding.etKotHeader.text.toString()
        }
        if (!binding.etDeliveryKotPrintCopy.text.isNullOrBlank()) {
            printerConfigModel.kotDeliveryCopy = binding.etDeliveryKotPrintCopy.text.toString().toIntOrNull()
        }

        if (!binding.etTakeAwayKotPrintCopy.text.isNullOrBlank()) {
            printerConfigModel.kotTakeAwayCopy = binding.etTakeAwayKotPrintCopy.text.toString().toIntOrNull()
        }

        if (!binding.etDineInKotPrintCopy.text.isNullOrBlank()) {
            printerConfigModel.kotDineInCopy = binding.etDineInKotPrintCopy.text.toString().toIntOrNull()
        }

        printerConfigModel.printerWidth = if (binding.rbThreeInch.isChecked) "48" else "32"

        // Each checkbox becomes "1" when checked and "0" otherwise, which getPrintConfig reads
        // back by comparing with "1".
        printerConfigModel.showRestaurantName = if (binding.cbResName.isChecked) "1" else "0"
        printerConfigModel.showOrderWiseInstruction = if (binding.cbOrderWiseInstruction.isChecked) "1" else "0"
        printerConfigModel.showItemWiseInstruction = if (binding.cbItemWiseInstruction.isChecked) "1" else "0"
        printerConfigModel.isCutterEnable = if (binding.cbIsCutter.isChecked) "1" else "0"

        // Saved even when the cutter is unchecked, so the chosen command is kept if the cutter is
        // later switched back on.
        printerConfigModel.cutterCommandPosition = binding.spinnerPosCommands.spinnerCutterCommand.selectedItemPosition

        printerConfigModel.showSrNo = if (binding.cbShowKotSrNo.isChecked) "1" else "0"
        printerConfigModel.showCustomerInfo = if (binding.cbShowKotCustomerInfo.isChecked) "1" else "0"

        // The model is built fresh here, so btName and showBillerName are never set and stay null
        // in what is passed on.
        CommonMethods.printerConfigToStr(printerConfigModel)
        Toast.makeText(this, "Printer settings saved successfully.", Toast.LENGTH_LONG).show()



        finish()

    }


    private fun getPrintConfig() {
        // A null result skips all restoring: only the spinner is hidden, and the address text is
        // left unchanged.
        val printerConfigModel = CommonMethods.strToPrinterConfigModel()
        // Hidden first and shown again at the end only when the stored cutter flag is "1".
        binding.spinnerPosCommands.spinnerLayout.visibility = View.GONE
        printerConfigModel?.let { printConfig ->
            if (!printConfig.kotHeader.isNullOrBlank()) {
                binding.etKotHeader.setText(printConfig.kotHeader)
            }
            printConfig.kotDeliveryCopy?.let {
                binding.etDeliveryKotPrintCopy.setText(it.toString())
            }
            printConfig.kotTakeAwayCopy?.let {
                binding.etTakeAwayKotPrintCopy.setText(it.toString())
            }
            printConfig.kotDineInCopy?.let {
                binding.etDineInKotPrintCopy.setText(it.toString())
            }

            // Any width other than "48", including the "32" default, selects the two-inch button.
            if (printConfig.printerWidth == "48") {
                binding.rbThreeInch.isChecked = true
            } else {
                binding.rbTwoInch.isChecked = true
            }

            binding.cbResName.isChecked = printConfig.showRestaurantName == "1"
            binding.cbOrderWiseInstruction.isChecked = printConfig.showOrderWiseInstruction == "1"
            binding.cbItemWiseInstruction.isChecked = printConfig.showItemWiseInstruction == "1"
            binding.cbIsCutter.isChecked = printConfig.isCutterEnable == "1"

            binding.cbShowKotCustomerInfo.isChecked = printConfig.showCustomerInfo == "1"
            binding.cbShowKotSrNo.isChecked = printConfig.showSrNo == "1"

            printConfig.cutterCommandPosition?.let {
                binding.spinnerPosCommands.spinnerCutterCommand.setSelection(it)

            }

            // Shows the stored name and MAC as "name (mac)". This only runs when a saved config
            // exists.
            binding.tvPrinterAddress.text =
                MyPreference.getAppPrefString(MyPreference.KEY_BT_NAME) + " (" +
                        MyPreference.getAppPrefString(MyPreference.KEY_BT_MAC) + ")"

            // Needed because the checkbox listener is not attached yet when onCreate calls this
            // method. Checking the box above therefore did not change the spinner's visibility.
            if (printConfig.isCutterEnable == "1") {
                binding.cbIsCutter.isChecked = printConfig.isCutterEnable == "1"
                binding.spinnerPosCommands.spinnerLayout.visibility = View.VISIBLE
            }
        }

    }


    /**
     * Shows the connected device as "name (address)". A null con_dev makes the text read "null
     * (null)".
     */
    override fun onPrinterConnected() {
        binding.tvPrinterAddress.text =
            con_dev?.name + " (" + con_dev?.address + ")"
    }

    /**
     * Left empty, so a failed connection leaves the shown address as it was.
     */
    override fun onPrinterUnableConnect() {
    }
}
