/*
 * Holds app settings such as update and version text, SDK exclusions and MQTT flags; every field
 * has a default value.
 */
package com.mitario.module.remot_config

data class AppInfo(
    val excluded_android_sdk_versions:List<Int> = ArrayList(),
    val app_update:String? = "",
    val app_version:String? = "",
    val app_update_message:String? = "",
    val hive_or_paho:Int? = 1,
    val mqtt_session_clean:Int? = 0,
)
