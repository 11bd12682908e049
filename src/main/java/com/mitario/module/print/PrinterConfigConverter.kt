/*
 * Converts a PrintConfigModel to and from a JSON string with Gson. A null input on either side
 * returns null before Gson is used.
 */
package com.mitario.module.print

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class PrinterConfigConverter {

    fun fromPrintConfigModel(orderInnerInfo: PrintConfigModel?): String? {
        if (orderInnerInfo == null) {
            return null
        }
        val gson = Gson()
        val type: Type = object : TypeToken<PrintConfigModel?>() {}.type
        return gson.toJson(orderInnerInfo, type)
    }

    fun toPrintConfigModel(string: String?): PrintConfigModel? {
        if (string == null) {
            return null
        }
        val gson = Gson()
        val type: Type = object : TypeToken<PrintConfigModel?>() {}.type
        // Gson returns null for an empty string or a JSON null literal, and the nullable cast lets
        // that null through.
        return gson.fromJson<Any>(string, type) as PrintConfigModel?
    }

}
