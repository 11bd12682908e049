/*
 * Builds a Gson-serializable record of device identity and version fields, with JSON names set by
 * SerializedName. create reads the platform ANDROID_ID, manufacturer, OS release and model. When
 * the ID is null or blank, it falls back to a random UUID stored through MyPreference, so later
 * calls return that same fallback ID while the stored value remains.
 */
package com.cyvovex.sync.pojo.device_info

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import com.google.gson.annotations.SerializedName
import com.mitario.myutils.MyPreference
import java.util.UUID

data class DeviceInfo(
        @SerializedName("device_id")
        val deviceId: String,
        @SerializedName("device_name")
        val deviceName: String,
        @SerializedName("device_version")
        val deviceVersion: String,
        val model: String,
        @SerializedName("current_app_version")
        val currentAppVersion: String,


        ) {
    companion object {
        fun create(context: Context): DeviceInfo {
            val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            val deviceName = Build.MANUFACTURER
            val deviceVersion = Build.VERSION.RELEASE
            val model = Build.MODEL
            val currentAppVersion = "6.9(95)"

            // Blank is treated the same as null, so an empty or whitespace-only ANDROID_ID also
            // takes the UUID fallback.
            val uuid = if (deviceId.isNullOrBlank()) {
                // If deviceId is null or blank, generate or retrieve UUID
                getOrCreateUUID(context)
            } else {
                deviceId
            }
            return DeviceInfo(uuid, deviceName, deviceVersion, model, currentAppVersion)
        }

        private fun getOrCreateUUID(context: Context): String {
            val sharedPrefs: SharedPreferences =
                context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            var uuid: String = MyPreference.getAppPrefString("UUID")

            // A blank stored value counts as absent, and only then is a new random UUID generated
            // and written. Repeat calls therefore reuse the first one generated instead of
            // changing the device ID each time.
            if (uuid.isBlank()) {
                // If UUID is not set, generate a new UUID and store it
                uuid = UUID.randomUUID().toString()
                MyPreference.writeSharedPreferences("UUID", uuid)
            }

            return uuid
        }
    }
}
