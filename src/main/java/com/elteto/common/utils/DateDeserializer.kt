package com.elteto.common.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads a Date from the server's UTC time stamp (TimeUtils.TIME_ZONE_FORMAT) or from epoch milliseconds.
 */
class DateDeserializer : JsonDeserializer<Date> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date {
        val value = json.asString
        value.toLongOrNull()?.let { return Date(it) }
        val format = SimpleDateFormat(TimeUtils.TIME_ZONE_FORMAT, Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        try {
            return format.parse(value)!!
        } catch (e: ParseException) {
            throw JsonParseException(e)
        }
    }
}
