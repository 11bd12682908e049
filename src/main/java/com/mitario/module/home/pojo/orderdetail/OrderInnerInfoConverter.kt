/*
 * Room type converter that stores an OrderInnerInfo as one JSON string and rebuilds it on read,
 * with a fresh default Gson on each call. That Gson isn't limited to @Expose fields, so
 * unannotated fields are written and read back under their Kotlin names.
 */
package com.mitario.module.home.pojo.orderdetail

import android.util.Log
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class OrderInnerInfoConverter {

    @TypeConverter
    fun fromOrderInfo(orderInnerInfo: OrderInnerInfo?): String? {
        if (orderInnerInfo == null) {
            // Returning null here lets Room store SQL NULL rather than the text "null".
            return (null)
        }
        val gson = Gson()
        val type = object : TypeToken<OrderInnerInfo?>() {}.type
        return gson.toJson(orderInnerInfo, type)
    }

    @TypeConverter
    fun toOrderInfo(orderInfoString: String?): OrderInnerInfo? {
        if (orderInfoString == null) {
            Log.e("ConverterJson", "" + orderInfoString)
            return (null)
        }
        val gson = Gson()
        val type: Type = object : TypeToken<OrderInnerInfo?>() {}.type
        // Falls back to an empty instance when the stored JSON can't be parsed
        var inferenceInfo: OrderInnerInfo? = OrderInnerInfo()
        try {
            // Gson returns null for an empty string, so the result can still be null even when the
            // catch isn't reached.
            inferenceInfo = gson.fromJson<OrderInnerInfo>(orderInfoString, type)
        } catch (e: Exception) {
            Log.e("ConverterJson", orderInfoString)
        }
        return inferenceInfo
    }

}
