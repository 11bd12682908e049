/*
 * Holds a masked number, its PIN and a request id, each defaulting to an empty string.
 */
package com.mitario.module.home.zomato_phone

data class MaskedContactDetail(
    val number: String? = "",
    val pin: String? = "",
    val requestId: String? = ""
)
