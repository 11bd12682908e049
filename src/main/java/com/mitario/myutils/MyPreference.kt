/*
 * Keeps app settings in one private SharedPreferences file that is opened through the application
 * instance, with typed write, read, remove and clear helpers. It also holds the string keys that
 * callers pass to these helpers. Each write opens a new editor, puts one value and calls apply(),
 * which updates the in-memory values at once and writes to disk in the background. Reads take a
 * default for absent keys. removeAllPref wipes the file but restores two connection settings.
 */
package com.mitario.myutils

import android.content.Context
import android.content.SharedPreferences
import com.mitario.MyApplication

class MyPreference {
    companion object {
        private const val PREFS_NAME = "PetPoojaCaptain"
        /**
         * Looks the file up on every call instead of caching it, so MyApplication.instance() must
         * already be set whenever any helper runs.
         */
        private fun get(): SharedPreferences {
            return MyApplication.instance()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        }

        fun writeSharedPreferences(key: String, value: String?) {
            val editor = get().edit()
            // A null value is saved as an empty string, so the key still exists afterwards. A
            // later getAppPrefString(key, "x") then returns "" and not "x".
            if (value != null) {
                editor.putString(key, value)
            } else {
                editor.putString(key, "")
            }
            editor.apply()
        }

        fun writeSharedPreferencesBool(key: String, value: Boolean) {
            val editor = get().edit()
            editor.putBoolean(key, value).apply()
        }

        fun writeSharedPreferencesInteger(key: String, value: Int) {
            val editor = get().edit()
            editor.putInt(key, value).apply()
        }

        /**
         * Passing a null set to putStringSet removes the key, just as remove(key) would.
         */
        fun writeSetOfString(key: String, value: Set<String>?) {
            val editor = get().edit()
            editor.putStringSet(key, value).apply()
        }


        fun getAppPrefString(key: String): String {
            return get().getString(key, "") ?: ""
        }

        /**
         * The default applies only when the key is absent. The elvis operator only turns a null
         * result into "".
         */
        fun getAppPrefString(key: String, default: String): String {
            return get().getString(key, default) ?: ""
        }

        fun getAppPrefInt(key: String, default_value: Int): Int {
            return get().getInt(key, default_value)
        }


        fun getAppPrefBool(key: String, default_value: Boolean): Boolean {
            return get().getBoolean(key, default_value)
        }

        fun getSetOfString(key: String): Set<String>? {
            // An absent key gives an empty set, so callers only see null if null itself comes back
            // from getStringSet.
            return get().getStringSet(key, emptySet())
        }

        fun removePref(key: String) {
            get().edit().remove(key).apply()
        }

        fun isContainKey(key: String): Boolean {
            return get().contains(key)
        }

        fun removeAllPref() {
            // Reads these two values before clearing and writes them back afterwards. The defaults
            // 1 and 0 are stored if they were never set, so both keys always exist after a wipe.
            val hiveOrPaho = get().getInt(KEY_HIVE_OR_PAHO, 1)
            val mqttSessionClean = get().getInt(MQTT_SESSION_CLEAN, 0)
            get().edit().clear().apply()
            writeSharedPreferencesInteger(KEY_HIVE_OR_PAHO, hiveOrPaho)
            writeSharedPreferencesInteger(MQTT_SESSION_CLEAN, mqttSessionClean)
        }

        /**
         * These strings are the keys under which values are already stored on devices. Changing
         * any text here leaves the old value unreadable under the new key.
         */
        val KEY_SYNC_CODE = "sync_code"
        val RESTAURANT_NAME = "restaurantname"
        val RESTAURANT_ID = "restaurantid"
        val MIN_DELIVERY_TIME = "minDeliveryTime"
        val DELIVERY_TRACKING = "DeliveryTracking"
        val WEB_ORDER_FROM_ONLINE = "web_order_from_online"
        val IS_RABBIT_MQ_ACTIVE = "IS_RABBIT_MQ_ACTIVE"
        val CURRENT_ITEM_LIST = "CURRENT_ITEM_LIST"
        val MY_WEB_KEY = "MY_WEB_KEY"
        val ZOMATE_AUTO_ACCEPT_POPUP = "ZOMATE_AUTO_ACCEPT_POPUP"
        val MQTT_SERVICE_OLD_NEW = "MQTT_SERVICE_OLD_NEW"
        val AMAZONMQ = "AMAZONMQ"


        val KEY_USER_NAME = "user_name"
        val KEY_PASS = "user_pass"
        val KEY_IS_LOGGEDIN = "is_loggedin"
        val KEY_TIME_FOR_USER_CHECK = "user_check_time"
        val KEY_UPDATE_ORDER_STATUS_API = "update_order_status_api"
        val KEY_TODAY = "today_date"
        val KEY_advance_order_id = "advance_order_id"
        val KEY_IS_SOUND_ON = "is_sound_on"
        val KEY_MASTER_RIGHTS = "master_rights"
        val KEY_HIVE_OR_PAHO = "hive_or_paho"
        val MQTT_SESSION_CLEAN = "mqtt_session_clean"

        val MINIMUM_PREP_TIME = "minimum_prep_time"
        val INVOICE_OOA = "invoice_ooa"
        val KEY_BT_NAME = "bt_name"
        val KEY_BT_MAC = "bt_mac"
        val KEY_PRINTER_CONFIG = "printer_config"
        val KEY_IS_PRINT_ENABLE = "printer_enable"

        val KEY_PRIORITY_ORDER_SOUND = "priority_order_sound"
    }
}
