/*
 * Formats dates and calendars through TimeUtils patterns, parses server timestamps and compares
 * dates by calendar day. Each comparison uses Calendar instances in the default time zone and
 * matches both day-of-year and year.
 */
package com.elteto.common.extension

import com.elteto.common.utils.TimeUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Date?.toFormattedString(pattern: String): String? {
    // A null date yields an empty string rather than null.
    if (this === null) return ""
    return TimeUtils.getDateFormat(pattern).format(this)
}

fun Calendar?.toFormattedString(pattern: String, locate: Locale = Locale.getDefault()): String? {
    if (this === null) return ""
    return TimeUtils.getDateFormat(pattern, locate).format(this.time)
}

fun String?.getDateWithServerTimeStamp(locate: Locale = Locale.getDefault()): Date? {
    // Z is a quoted literal, so no offset is read from the text; the GMT zone below treats it as
    // UTC, and text lacking the three millisecond digits fails and gives null.
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locate)
    simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")
    if (this == null) return null
    return try {
        simpleDateFormat.parse(this)
    } catch (ex: ParseException) {
        null
    }
}

fun Date?.isToday(): Boolean {
    val calendar = Calendar.getInstance()
    val calendarTarget = Calendar.getInstance().apply {
        time = this@isToday
    }
    return calendarTarget.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR) &&
            calendarTarget.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
}

fun Date?.isYesterday(): Boolean {
    // Going back one day also rolls the year, so on January 1 the target is matched against
    // December 31 of the previous year.
    val calendar = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, -1)
    }
    val calendarTarget = Calendar.getInstance().apply {
        time = this@isYesterday
    }
    return calendarTarget.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR) &&
            calendarTarget.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
}

fun Date?.isTheSameDay(date: Date?): Boolean {
    // Either side being null gives false.
    return if (this != null && date != null) {
        val calendar = Calendar.getInstance().apply {
            time = this@isTheSameDay
        }
        val calendarTarget = Calendar.getInstance().apply {
            time = date
        }
        calendar.get(Calendar.DAY_OF_YEAR) == calendarTarget.get(Calendar.DAY_OF_YEAR) &&
                calendar.get(Calendar.YEAR) == calendarTarget.get(Calendar.YEAR)
    } else false
}
