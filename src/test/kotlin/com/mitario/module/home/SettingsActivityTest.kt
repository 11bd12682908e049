/*
 * Checks that the settings screen follows the stored sound preference. The preference is written
 * before Robolectric builds the activity through its full lifecycle, and each click on the sound
 * card is then checked in two places: the stored flag and the visibility of the sound-type card.
 */
package com.mitario.module.home

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.mitario.R
import com.mitario.myutils.MyPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    /** The screen shows the stored sound setting, and tapping its card switches order sound on and off. */
    @Test
    fun soundCardTogglesOrderSound() {
        // This is written before the activity is built because the first assertions expect the
        // switch and the sound-type card to show the stored value as soon as setup finishes.
        MyPreference.writeSharedPreferencesBool(MyPreference.KEY_IS_SOUND_ON, false)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val soundSwitch = activity.findViewById<SwitchCompat>(R.id.swSoundOnOff)
        val soundType = activity.findViewById<View>(R.id.cvEmergencyOrderSoundType)
        assertFalse(soundSwitch.isChecked)
        assertEquals(View.GONE, soundType.visibility)

        activity.findViewById<View>(R.id.cvSoundTurnOnOff).performClick()
        assertTrue(MyPreference.getAppPrefBool(MyPreference.KEY_IS_SOUND_ON, false))
        assertEquals(View.VISIBLE, soundType.visibility)

        activity.findViewById<View>(R.id.cvSoundTurnOnOff).performClick()
        // The default passed here is the opposite of the expected value, as it also is on the
        // first check. A key that was never written therefore fails the assertion instead of
        // passing on the default.
        assertFalse(MyPreference.getAppPrefBool(MyPreference.KEY_IS_SOUND_ON, true))
        assertEquals(View.GONE, soundType.visibility)
    }
}
