package com.mitario.myutils

/**
 * Keeps the connection manager's entry point; the MQTT connection itself lives in HiveMqtt.
 */
object MqttConnectionManagerService {
    fun setAppInBackground(isBackground: Boolean) = HiveMqtt.setAppInBackground(isBackground)
}
