/*
 * Prints a kitchen ticket end to end over a shadowed Bluetooth link. The test pairs a fake
 * printer, stores its MAC address and a printer config, and opens PrinterConfigActivity so the
 * app's bluetooth service connects. A drain thread then copies the bytes written to the socket
 * while generateKotPrintData renders an OrderInfo. The decoded text is searched for the header,
 * the source, the customer, the numbered items with addons and notes, the payment, the order
 * description and the total quantity.
 */
package com.mitario.module.print

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.os.Looper
import com.mitario.MyApplication
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.MyPreference
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KotPrintTest {

    /**
     * The addons are a JSON string nested inside the first item, so their quotes are escaped. The
     * two items have quantities 2 and 1, and only the second has a description.
     */
    private val orderJson = """{"Order":{"order_type":"H","payment_type":"ONLINE","created_on":"2026-12-17 12:00:00",
        "preorder_date":"2026-12-17","preorder_time":"12:30:00","description":"Ring the bell"},
        "Customer":{"name":"Asha","phone":"98"},
        "OrderItem":[{"name":"Paneer Tikka","quantity":"2","addons":"[{\"name\":\"Extra Cheese\",\"quantity\":\"1\"}]"},
                     {"name":"Lassi","quantity":"1","description":"less sugar"}]}"""

    /** An order printed from its screen reaches the paired Bluetooth printer as a kitchen ticket. */
    @Test
    fun orderPrintsKitchenTicketOnBluetoothPrinter() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val printer = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED)
        // The device is given the bonded state and also placed in the adapter's bonded set, and
        // its MAC address is stored. This way a lookup through the adapter finds the same printer.
        shadowOf(adapter).setBondedDevices(setOf(printer))
        MyPreference.writeSharedPreferences(MyPreference.KEY_BT_MAC, "00:11:22:33:44:55")
        CommonMethods.printerConfigToStr(PrintConfigModel().apply {
            kotHeader = "Main Kitchen"
            showSrNo = "1"
            showCustomerInfo = "1"
        })
        // The printer screens connect to the stored printer as they open.
        val activity = Robolectric.buildActivity(PrinterConfigActivity::class.java).setup().get()
        val service = MyApplication.bluetoothService
        val deadline = System.currentTimeMillis() + 5000
        // This polls every 10 ms for up to 5 s until the service reports state 3. If the deadline
        // passes first, the assertion below fails.
        while (service.mState != 3 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(3, service.mState)

        // The socket is read by reflection from the service's private field "socket".
        // Robolectric's shadow exposes whatever the app wrote to that socket's output stream as a
        // readable sink.
        val sink = shadowOf(service.javaClass.getDeclaredField("socket").let {
            it.isAccessible = true
            it.get(service) as BluetoothSocket
        }).outputStreamSink
        val printed = ByteArrayOutputStream()
        // The drain thread copies one byte at a time as bytes arrive and sleeps 2 ms when none are
        // waiting. An interrupt ends it either at the loop check or during the sleep.
        val drain = Thread {
            while (!Thread.currentThread().isInterrupted) {
                if (sink.available() > 0) printed.write(sink.read()) else try { Thread.sleep(2) } catch (e: InterruptedException) { break }
            }
        }.apply { start() }

        val order = OrderInfo().apply {
            clientOrderId = "1042"; userName = "Zomato"; userId = "2"; orderJson = this@KotPrintTest.orderJson
        }
        activity.generateKotPrintData(KotPrintDataLocal().toKotPrintData(order))
        // Idling the main looper runs the print work the activity posted. The 200 ms pause gives
        // the drain thread time to copy the last bytes before it is stopped and joined.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(200)
        drain.interrupt(); drain.join()

        val ticket = printed.toString("UTF-8")
        listOf("Main Kitchen", "From Zomato [1042]", "Name : Asha (M:98)", "1. 2 x Paneer Tikka",
            " - 1 x Extra Cheese", "2. 1 x Lassi", "[Note] less sugar", "Paid via :: [ONLINE]", "Ring the bell")
            .forEach { assertTrue("ticket lacks <$it>:\n$ticket", ticket.contains(it)) }
        // The expected total is 3, which is 2 Paneer Tikka plus 1 Lassi, so the addon quantity is
        // not counted. The pattern looks for a line holding 3, with optional trailing whitespace,
        // somewhere after "Lassi".
        assertTrue("total quantity 3 after the items:\n$ticket", Regex("Lassi[\\s\\S]*\n3\\s*\n").containsMatchIn(ticket))
    }
}
