/*
 * Settings screen where the user switches order sounds and order printing on or off, picks the
 * ringtone for priority orders and plays it as a test. onCreate reads the stored values from
 * MyPreference to set up the switches and the spinner, then adds listeners that write each change
 * back to MyPreference straight away. Turning sound off also stops any playing sound through
 * HiveMqtt and hides the ringtone card. On back press, the activity returns RESULT_OK with a flag
 * saying whether the print setting was touched, so the caller can react to printer changes.
 */
package com.mitario.module.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView

import androidx.appcompat.app.AppCompatActivity

import com.mitario.R
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.HiveMqtt
import com.mitario.myutils.MediaPlayerUtils
import com.mitario.myutils.MyPreference
import com.mitario.rvutils.CustomSpinnerAdapter
import com.tomergoldst.tooltips.ToolTip
import com.tomergoldst.tooltips.ToolTipsManager
import kotlinx.android.synthetic.main.activity_settings.*

class SettingsActivity : AppCompatActivity(), ToolTipsManager.TipListener {
    // The ordinal, not the name, is what gets stored under KEY_PRIORITY_ORDER_SOUND, and spinner
    // positions 0, 1 and 2 map to these constants in order. Reordering or inserting constants
    // would change what saved values mean.
    enum class SOUND {
        SOUND1,
        SOUND2,
        SOUND5,
    }

    // Built at field initialisation with this activity as its context. Its test player is stopped
    // in onDestroy.
    private var mediaPlayerUtils = MediaPlayerUtils(this)
    private lateinit var tooltipManager: ToolTipsManager
    // Lets the info icon act as a toggle. onTipDismissed clears it, so the next tap shows the
    // tooltip again.
    private var isToolTipVisible = false
    // Becomes true on any print toggle, even one that is later undone. It is never reset while the
    // activity lives.
    var isPrinterConfigChanged = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        tooltipManager = ToolTipsManager(this)
        ivPriorityOrderInfo?.setOnClickListener {
            if (!isToolTipVisible) {
                isToolTipVisible = true
                displayToolTip()
            } else {
                isToolTipVisible = false
                tooltipManager.dismissAll()
            }
        }

        // With nothing stored, sound defaults to on and printing to off.
        swSoundOnOff.setChecked(MyPreference.getAppPrefBool(MyPreference.KEY_IS_SOUND_ON, true))

        swPrintOrders.setChecked(
            MyPreference.getAppPrefBool(
                MyPreference.KEY_IS_PRINT_ENABLE,
                false
            )
        )

        // The ringtone card is only meaningful while sound is on.
        if (!swSoundOnOff.isChecked()) {
            cvEmergencyOrderSoundType.setVisibility(View.GONE)
        } else {
            cvEmergencyOrderSoundType.setVisibility(View.VISIBLE)
        }

        val soundListName: Array<String> = this@SettingsActivity.resources.getStringArray(
            R.array.sound_list
        )

        val customSpinnerAdapter = CustomSpinnerAdapter(
            this,
            false,
            soundListName
        )
        spRingtone.setAdapter(customSpinnerAdapter)
        // The default is SOUND5's ordinal, 2, which selects position 2. Any other stored number
        // matches no branch and leaves the spinner on its first item.
        val soundId = MyPreference.getAppPrefInt(
            MyPreference.KEY_PRIORITY_ORDER_SOUND,
            SOUND.SOUND5.ordinal
        )
        if (soundId == SOUND.SOUND1.ordinal) {
            spRingtone.setSelection(0);
        } else if (soundId == SOUND.SOUND2.ordinal) {
            spRingtone.setSelection(1);
        } else if (soundId == SOUND.SOUND5.ordinal) {
            spRingtone.setSelection(2);
        }


        btnTestSound?.setOnClickListener {
            // If the spinner is null or its position is anything other than 0 or 1, the sound
            // falls back to SOUND5.
            val soundSelected = when (spRingtone?.selectedItemPosition) {
                0 -> SOUND.SOUND1.ordinal
                1 -> SOUND.SOUND2.ordinal
                else -> SOUND.SOUND5.ordinal
            }
            mediaPlayerUtils.playTestSound(soundSelected)
        }

        spRingtone?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val soundSelected = when (position) {
                    0 -> SOUND.SOUND1.ordinal
                    1 -> SOUND.SOUND2.ordinal
                    else -> SOUND.SOUND5.ordinal
                }
                MyPreference.writeSharedPreferencesInteger(
                    MyPreference.KEY_PRIORITY_ORDER_SOUND,
                    soundSelected
                )
            }
        }

        cvSoundTurnOnOff.setOnClickListener {
            // By the time a click arrives, the checked-change listener below is registered, so
            // this setChecked also runs it. The preference write and visibility change therefore
            // happen twice.
            swSoundOnOff.setChecked(!swSoundOnOff.isChecked())
            MyPreference.writeSharedPreferencesBool(
                MyPreference.KEY_IS_SOUND_ON,
                swSoundOnOff.isChecked()
            )
            if (!swSoundOnOff.isChecked()) {
                stopSound()
                cvEmergencyOrderSoundType.setVisibility(View.GONE)
            } else {
                cvEmergencyOrderSoundType.setVisibility(View.VISIBLE)
            }
        }
        cvPrintEnable.setOnClickListener {
            // As with sound, setChecked here also fires the switch's own listener, which sets the
            // flag and writes again.
            swPrintOrders.setChecked(!swPrintOrders.isChecked())
            isPrinterConfigChanged = true
            MyPreference.writeSharedPreferencesBool(
                MyPreference.KEY_IS_PRINT_ENABLE,
                swPrintOrders.isChecked()
            )
        }

        // Covers taps made directly on the switch rather than on its card.
        swSoundOnOff.setOnCheckedChangeListener { _, isChecked ->
            MyPreference.writeSharedPreferencesBool(MyPreference.KEY_IS_SOUND_ON, isChecked)
            if (!isChecked) {
                stopSound()
                cvEmergencyOrderSoundType.setVisibility(View.GONE)
            } else {
                cvEmergencyOrderSoundType.setVisibility(View.VISIBLE)
            }
        }

        swPrintOrders.setOnCheckedChangeListener { _, isChecked ->
            isPrinterConfigChanged = true
            MyPreference.writeSharedPreferencesBool(MyPreference.KEY_IS_PRINT_ENABLE, isChecked)
        }

        cvNotificationTest.setOnClickListener {
            startActivity(Intent(this, AllSettingActivity::class.java))
        }

    }

    // Calls finish directly instead of super, so the result extra is always set before the
    // activity closes.
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra(GlobalConstants.IS_PRINTER_CHANGED, isPrinterConfigChanged)
        setResult(RESULT_OK, intent)
        finish()
    }


    private fun stopSound() {
        HiveMqtt.stopSound()
    }

    override fun onDestroy() {
        // Stops the test player before the activity is torn down, so a test sound does not keep
        // playing after the screen closes.
        mediaPlayerUtils.stopTestMediaPlayer()
        super.onDestroy()
    }

    private fun displayToolTip() {
        // The text is fixed, so the isNotEmpty check below always passes.
        val text = "Notes : Applicable to Swiggy bolt and Zomato Express Orders."

        // position and align are passed as the library's raw int codes
        if (text.isNotEmpty())
            // Anchored to the info icon and drawn inside the root constraint layout.
            tooltipManager.show(ToolTip.Builder(
                this@SettingsActivity.applicationContext,
                ivPriorityOrderInfo,
                constraintRootView, text, 1
            ).setAlign(1).setTextAppearance(R.style.TooltipTextAppearance)
                .setBackgroundColor(this@SettingsActivity.resources.getColor(R.color.tooltip_bg))
                .build())
    }

    override fun onTipDismissed(view: View?, anchorViewId: Int, byUser: Boolean) {
        isToolTipVisible = false
    }
}
