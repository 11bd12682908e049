/*
 * On click, stores "1" under the ZOMATE_AUTO_ACCEPT_POPUP shared preference key.
 */
package com.mitario.module.home

import com.mitario.myutils.ButtonClick
import com.mitario.myutils.MyPreference

class ZomatoAutoAcceptButtonClick : ButtonClick {
    override fun onClick() {
        MyPreference.writeSharedPreferences(MyPreference.ZOMATE_AUTO_ACCEPT_POPUP, "1")
    }
}
