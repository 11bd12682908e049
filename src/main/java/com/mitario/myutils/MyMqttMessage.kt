package com.mitario.myutils

/**
 * Payload of a received MQTT message; toString gives its UTF-8 text.
 */
class MyMqttMessage(private val payload: ByteArray) {
    override fun toString() = String(payload, Charsets.UTF_8)
}
