/*
 * Runs a Bluetooth serial link to a printer. connect opens an RFCOMM socket on a background
 * thread, and write sends bytes through the stored output stream. The object lock guards socket
 * and output, which that thread and the callers share. Every state change goes to the handler.
 * write drops data silently unless connect has reached STATE_CONNECTED.
 */
package com.mitario.myutils.printer

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.os.Handler
import java.io.IOException
import java.io.OutputStream
import java.nio.charset.Charset
import java.util.UUID

/**
 * Bluetooth SPP (RFCOMM) client for the receipt printer. State changes go to the handler as
 * what 1 with arg1 the state (3 = connected); a lost link is what 5, a failed connect what 6.
 */
class BluetoothService(private val handler: Handler?) {
    /**
     * This is null on devices without Bluetooth, so every adapter use is null-safe.
     */
    private val adapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
    private var socket: BluetoothSocket? = null
    private var output: OutputStream? = null

    /**
     * Volatile makes the connect thread's updates visible to callers on other threads.
     */
    @Volatile
    var mState = STATE_NONE
        private set

    val isAvailable: Boolean get() = adapter != null
    val isBTopen: Boolean get() = adapter?.isEnabled == true
    val pairedDev: Set<BluetoothDevice> get() = adapter?.bondedDevices ?: emptySet()

    /**
     * A badly formed address returns null without touching the adapter. Android's check also
     * rejects lowercase hex.
     */
    fun getDevByMac(mac: String): BluetoothDevice? =
        if (BluetoothAdapter.checkBluetoothAddress(mac)) adapter?.getRemoteDevice(mac) else null

    fun startDiscovery() {
        adapter?.startDiscovery()
    }

    fun cancelDiscovery() {
        adapter?.cancelDiscovery()
    }

    /** Connects on a thread of its own; a device that is null or unreachable reports what 6. */
    @Synchronized
    fun connect(device: BluetoothDevice?) {
        // A second connect made while one is in flight is ignored. When already connected, the
        // current link is closed first.
        if (mState == STATE_CONNECTING) return
        close()
        setState(STATE_CONNECTING)
        Thread {
            try {
                cancelDiscovery()
                // For a null device, !! throws here, and the catch below turns it into the
                // unable-connect message.
                val s = device!!.createRfcommSocketToServiceRecord(SPP_UUID)
                // The socket is stored before the blocking connect(), so a close() from another
                // thread can interrupt it.
                synchronized(this) { socket = s }
                s.connect()
                synchronized(this) { output = s.outputStream }
                setState(STATE_CONNECTED)
            } catch (e: Exception) {
                // The handler first receives what 1 with arg1 0 and then what 6.
                close()
                setState(STATE_NONE)
                handler?.obtainMessage(MESSAGE_UNABLE_CONNECT)?.sendToTarget()
            }
        }.start()
    }

    fun write(data: ByteArray?) {
        // Only the stream lookup is locked. The write itself runs outside the lock, on the
        // caller's thread.
        val out = synchronized(this) { if (mState == STATE_CONNECTED) output else null } ?: return
        if (data == null) return
        try {
            out.write(data)
            out.flush()
        } catch (e: IOException) {
            // On a write error, the handler receives what 1 with arg1 0 and then what 5.
            close()
            setState(STATE_NONE)
            handler?.obtainMessage(MESSAGE_CONNECTION_LOST)?.sendToTarget()
        }
    }

    fun sendMessage(message: String, charset: String) {
        // Charset.forName throws for an unknown charset name before anything is written.
        write(message.toByteArray(Charset.forName(charset)))
    }

    @Synchronized
    private fun close() {
        try {
            // Errors on close are ignored, and both fields are cleared whatever happens.
            socket?.close()
        } catch (e: IOException) {
        }
        socket = null
        output = null
    }

    private fun setState(state: Int) {
        mState = state
        handler?.obtainMessage(MESSAGE_STATE_CHANGE, state, -1)?.sendToTarget()
    }

    companion object {
        /**
         * This is the standard Serial Port Profile UUID.
         */
        private val SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
        const val STATE_NONE = 0
        const val STATE_CONNECTING = 2
        const val STATE_CONNECTED = 3
        const val MESSAGE_STATE_CHANGE = 1
        const val MESSAGE_CONNECTION_LOST = 5
        const val MESSAGE_UNABLE_CONNECT = 6
    }
}
