/*
 * Schedules one delayed HiveMqtt.stopSound call on the main thread and replaces any pending call
 * each time a new delay is set. The handler and the runnable are set and cleared together, so
 * alreadyStopRunnableExists tells whether a stop is still pending. A shared instance sits in the
 * companion, and the constructor also overwrites it.
 */
package com.mitario.myutils

import android.os.Handler
import android.os.Looper

class StopSoundHandler {

    companion object {
        private var instance: StopSoundHandler? = null

        fun instance(): StopSoundHandler {
            if (instance == null) {
                instance = StopSoundHandler()
            }
            return instance!!
        }
    }

    private var handler: Handler? = null
    private var runnable: Runnable? = null
    /**
     * Goes up once per scheduled stop and is never reset here.
     */
    var count: Int = 0

    init {
        instance = this
    }

    fun removeAllStopRunnable() {
        runnable?.let {
            handler?.removeCallbacks(it)
        }
        runnable = null
        handler = null
    }

    fun setNewStopHandler(millsSecond: Long) {
        removeAllStopRunnable()
        count++
        handler = Handler(Looper.getMainLooper())
        runnable = Runnable {
            HiveMqtt.stopSound()
            // Clears the state after firing, so alreadyStopRunnableExists then returns false.
            removeAllStopRunnable()
        }
        handler!!.postDelayed(runnable!!, millsSecond)
    }

    fun alreadyStopRunnableExists(): Boolean {
        return runnable != null && handler != null
    }
}
