/*
 * Converts java.util.Date to and from Gson JSON: serialize writes epoch milliseconds as a number,
 * and deserialize accepts either such a number or a string in the formatter's pattern. Parse
 * failures are logged and give null instead of throwing.
 */
package com.pritarel.tma.base.data.gson

import android.util.Log
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Uses the default TimeZone.
 *
 * Will work for JSON of format:
 * 2021-02-02T00:00:00+0000
 *
 */
class GsonDateAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {
    companion object {
        // A new formatter is created on every access
        private val FORMAT: SimpleDateFormat
            get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())

        init {
            FORMAT.timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Date? {
        return if (json != null &&
            json is JsonPrimitive &&
            json.asString != null
        ) {
            // Numbers are read as epoch milliseconds, the same form serialize writes, so dates
            // round-trip. Anything else goes to the pattern parser, where a boolean's "true" fails
            // and yields null.
            if (json.asJsonPrimitive.isNumber) {
                parseMillis(json)
            } else {
                parseDate(json.asString)
            }
        } else {
            null
        }
    }

    override fun serialize(
        src: Date?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement? {
        src ?: return null
        // For example, 2021-02-02T00:00:00+0000 is written as 1612224000000.
        return JsonPrimitive(src.time)
    }

    private fun parseDate(dateString: String): Date? {
        return try {
            // The Z field takes offsets such as +0000. A date-only string like "2021-02-02" throws
            // ParseException, which is caught below.
            FORMAT.parse(dateString)
        } catch (ex: Exception) {
            Log.e("Log", ex.message ?: ex.toString())
            null
        }
    }

    private fun parseMillis(element: JsonElement): Date? {
        return try {
            Date(element.asLong)
        } catch (ex: Exception) {
            Log.e("Log", ex.message ?: ex.toString())
            null
        }
    }
}
