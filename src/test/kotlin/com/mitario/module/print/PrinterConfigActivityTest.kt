package com.mitario.module.print

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PrinterConfigActivityTest {

    private fun fillAndSave(): PrinterConfigActivity {
        val activity = Robolectric.buildActivity(PrinterConfigActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.etKotHeader).setText("Main Kitchen")
        activity.findViewById<EditText>(R.id.etDeliveryKotPrintCopy).setText("2")
        activity.findViewById<RadioButton>(R.id.rbThreeInch).isChecked = true
        activity.findViewById<CheckBox>(R.id.cbIsCutter).isChecked = true
        activity.findViewById<Spinner>(R.id.spinnerCutterCommand).setSelection(3)
        activity.findViewById<CheckBox>(R.id.cbShowKotSrNo).isChecked = true
        activity.findViewById<View>(R.id.btnSubmit).performClick()
        return activity
    }

    /** Saving the printer screen stores the config that tickets are printed with, and the screen shows it again. */
    @Test
    fun savedConfigIsStoredAndShownAgain() {
        MyPreference.writeSharedPreferences(MyPreference.KEY_BT_NAME, "KOT-58")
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

        val again = Robolectric.buildActivity(PrinterConfigActivity::class.java).setup().get()
        assertEquals("Main Kitchen", again.findViewById<EditText>(R.id.etKotHeader).text.toString())
        assertTrue(again.findViewById<RadioButton>(R.id.rbThreeInch).isChecked)
        assertEquals(3, again.findViewById<Spinner>(R.id.spinnerCutterCommand).selectedItemPosition)
    }

    /** Without a selected printer nothing is saved and the screen stays open. */
    @Test
    fun saveWithoutPrinterIsRefused() {
        assertFalse(fillAndSave().isFinishing)
        assertNull(CommonMethods.strToPrinterConfigModel())
        assertEquals("Please select at-least one printer", ShadowToast.getTextOfLatestToast())
    }
}
