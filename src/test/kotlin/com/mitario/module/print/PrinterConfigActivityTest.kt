/*
 * Drives the printer configuration screen and the Bluetooth device list. fillAndSave fills the
 * form and taps Submit. The save test then reads the stored model back through
 * CommonMethods.strToPrinterConfigModel and reopens the screen to see the values restored. The
 * refusal test submits the same form without a stored printer name. The scan test starts discovery
 * and feeds a found-device broadcast into the list screen.
 */
package com.mitario.module.print

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import android.widget.Spinner
import com.mitario.R
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.MyPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PrinterConfigActivityTest {

    /**
     * Both save tests share this helper, so whether the save goes through depends only on state
     * set before the call, such as KEY_BT_NAME.
     */
    private fun fillAndSave(): PrinterConfigActivity {
        val activity = Robolectric.buildActivity(PrinterConfigActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.etKotHeader).setText("Main Kitchen")
        // Only the delivery copy count is filled. That is why the saved model has kotDeliveryCopy
        // 2 and kotDineInCopy null.
        activity.findViewById<EditText>(R.id.etDeliveryKotPrintCopy).setText("2")
        // Choosing the three-inch paper is expected to be saved as printerWidth "48".
        activity.findViewById<RadioButton>(R.id.rbThreeInch).isChecked = true
        activity.findViewById<CheckBox>(R.id.cbIsCutter).isChecked = true
        activity.findViewById<Spinner>(R.id.spinnerCutterCommand).setSelection(3)
        // Only the serial-number box is ticked here. The customer-info option is left alone and is
        // expected to be saved as "0".
        activity.findViewById<CheckBox>(R.id.cbShowKotSrNo).isChecked = true
        activity.findViewById<View>(R.id.btnSubmit).performClick()
        return activity
    }

    /** Saving the printer screen stores the config that tickets are printed with, and the screen shows it again. */
    @Test
    fun savedConfigIsStoredAndShownAgain() {
        MyPreference.writeSharedPreferences(MyPreference.KEY_BT_NAME, "KOT-58")
        // A finishing activity is how the test recognises that the save succeeded.
        assertTrue(fillAndSave().isFinishing)

        val config = CommonMethods.strToPrinterConfigModel()!!
        assertEquals("Main Kitchen", config.kotHeader)
        assertEquals(2, config.kotDeliveryCopy)
        assertNull(config.kotDineInCopy)
        assertEquals("48", config.printerWidth)
        assertEquals("1", config.isCutterEnable)
        assertEquals(3, config.cutterCommandPosition)
        assertEquals("1", config.showSrNo)
        assertEquals("0", config.showCustomerInfo)

        // A fresh activity instance has to read the stored config to show these values, so this
        // checks the round trip rather than the first screen's own state.
        val again = Robolectric.buildActivity(PrinterConfigActivity::class.java).setup().get()
        assertEquals("Main Kitchen", again.findViewById<EditText>(R.id.etKotHeader).text.toString())
        assertTrue(again.findViewById<RadioButton>(R.id.rbThreeInch).isChecked)
        assertEquals(3, again.findViewById<Spinner>(R.id.spinnerCutterCommand).selectedItemPosition)
    }

    /** The device list's scan starts discovery and shows the new-devices list, where a printer it finds is listed to pick. */
    @Test
    fun scanListsFoundPrinter() {
        val list = Robolectric.buildActivity(BTDeviceListActivity::class.java).setup().get()
        list.findViewById<View>(R.id.button_scan).performClick()
        assertTrue("discovery not started", BluetoothAdapter.getDefaultAdapter().isDiscovering)
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.title_new_devices).visibility)

        val printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
        shadowOf(printer).setName("KOT-58")
        // The broadcast is sent through the list activity, and the main looper is then idled. This
        // lets the found-device receiver run before the list is read.
        list.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer))
        shadowOf(Looper.getMainLooper()).idle()
        // Each entry shows the device name, a newline and then its address.
        assertEquals("KOT-58\n00:11:22:33:44:55", list.findViewById<ListView>(R.id.new_devices).adapter.getItem(0))
    }

    /** Without a selected printer nothing is saved and the screen stays open. */
    @Test
    fun saveWithoutPrinterIsRefused() {
        // No printer name is written in this test, so the same form is expected to be refused: the
        // activity stays open, nothing is stored and a toast is shown.
        assertFalse(fillAndSave().isFinishing)
        assertNull(CommonMethods.strToPrinterConfigModel())
        assertEquals("Please select at-least one printer", ShadowToast.getTextOfLatestToast())
    }
}
