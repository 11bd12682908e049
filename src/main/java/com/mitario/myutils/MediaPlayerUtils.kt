/*
 * Plays one of three raw sounds as a preview, with each instance holding a single MediaPlayer that
 * is replaced on every play. The companion caches an instance, and init overwrites that cache with
 * every newly constructed object, so instance() returns the most recently created one.
 */
package com.mitario.myutils

import android.content.Context
import android.media.MediaPlayer
import com.mitario.R
import com.mitario.module.home.SettingsActivity

class MediaPlayerUtils(private val mContext: Context) {
    private var testMPlayer: MediaPlayer? = null

    companion object {
        private var instance: MediaPlayerUtils? = null

        /**
         * The context from the first call is kept; contexts passed later are ignored while an
         * instance exists.
         */
        fun instance(context: Context): MediaPlayerUtils {
            if (instance == null)
                instance = MediaPlayerUtils(context)
            return instance!!
        }
    }

    init {
        instance = this
    }

    /**
     * Stops or releases any earlier player first, so previews never overlap. A soundType that
     * matches none of the three ordinals leaves the player null, and nothing plays.
     */
    fun playTestSound(soundType : Int = SettingsActivity.SOUND.SOUND5.ordinal) {
        try {
            if (testMPlayer != null && testMPlayer!!.isPlaying) {
                stopTestMediaPlayer()
            } else if (testMPlayer != null) {
                releaseTestMediaPlayer()
            }
            if (soundType == SettingsActivity.SOUND.SOUND5.ordinal) {
                testMPlayer = MediaPlayer.create(mContext, R.raw.critical_order)
            } else if (soundType == SettingsActivity.SOUND.SOUND1.ordinal) {
                testMPlayer = MediaPlayer.create(mContext, R.raw.neworder)
            } else if (soundType == SettingsActivity.SOUND.SOUND2.ordinal) {
                testMPlayer = MediaPlayer.create(mContext, R.raw.sound_two)
            }

            testMPlayer?.isLooping = false
            testMPlayer?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only acts while playing; a finished player stays held until releaseTestMediaPlayer or the
     * next play.
     */
    fun stopTestMediaPlayer() {
        if (testMPlayer != null && testMPlayer!!.isPlaying) {
            testMPlayer!!.stop()
            releaseTestMediaPlayer()
        }
    }

    fun releaseTestMediaPlayer() {
        testMPlayer?.release()
        testMPlayer = null
    }
}
