/*
 * Converts and formats times: parsing with cached SimpleDateFormat instances, shifting a timestamp
 * back by whole days, truncating a millisecond timestamp to GMT midnight, and rendering a length
 * of time as a short text. The unit constants count seconds, not milliseconds. toDurationTime
 * therefore takes seconds, while getPreviousTimeFromNow multiplies by 1000 to reach milliseconds.
 */
package com.elteto.common.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

object TimeUtils {

    const val SECOND: Long = 1
    const val MINUTE = SECOND * 60
    const val HOUR = MINUTE * 60
    const val DAY = HOUR * 24
    /**
     * 30 days: 2,592,000 seconds.
     */
    const val MONTH = (DAY * 30).toLong()
    /**
     * 365.25 days: 86,400 × 365.25 = 31,557,600 seconds; toLong drops no fraction here.
     */
    const val YEAR = (DAY * 365.25).toLong()

    const val FORMAT_VIEW_1 = "dd-MMM-yyyy HH:mm:ss"
    const val FORMAT_VIEW_2 = "EEE, MMM dd yyyy HH:mm:ss"
    const val TIME_ZONE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    const val FORMAT_CURFEW = "hh:mma"

    val localTimeNow: Date
        get() = Calendar.getInstance().time

    /**
     * One formatter per pattern string and locale, reused across calls.
     */
    private val cacheDateFormat by lazy { HashMap<String, SimpleDateFormat>() }

    fun getDateFormat(pattern: String = TIME_ZONE_FORMAT, locale: Locale = Locale.getDefault()): SimpleDateFormat {
        // The newline separates locale from pattern, so the same pattern under two locales gets
        // two cache entries.
        val key = "$locale\n$pattern"
        if(cacheDateFormat[key] == null){
            cacheDateFormat[key] = SimpleDateFormat(pattern, locale)
        }
        return cacheDateFormat[key]!!
    }

    @Throws(ParseException::class)
    fun getDate(
            dateString: String,
            dateFormat: String,
            locale: Locale = Locale.getDefault()
    ): Date {
        // Reuses the cached formatter for this pattern and locale; text it cannot parse raises
        // ParseException.
        return getDateFormat(dateFormat, locale).parse(dateString)
    }

    fun getPreviousTimeFromNow(numberOfDay: Int): Long {
        // DAY is in seconds, so × 1000 gives milliseconds. For 2 days: 2 × 86,400 × 1000 =
        // 172,800,000 ms before now.
        return localTimeNow.time - (1000 * numberOfDay * DAY)
    }

    /**
     * Takes seconds and emits the largest units first, each taking the remainder of the one
     * before. For 90,061: 1 d (86,400), leaving 3,661; 1 h, leaving 61; 1 min. The result is "1 d
     * 1 h 1 min". Leftover seconds are printed only when nothing else was, for example 45 gives
     * "45 s".
     */
    fun toDurationTime(time: Long): String {
        var time = time
        val stringBuilder = StringBuilder()
        if (time >= YEAR) {
            stringBuilder.append(time / YEAR)
            stringBuilder.append(" y ")
            time %= YEAR
        }
        if (time >= MONTH) {
            stringBuilder.append(time / MONTH)
            stringBuilder.append(" m ")
            time %= MONTH
        }
        if (time >= DAY) {
            stringBuilder.append(time / DAY)
            stringBuilder.append(" d ")
            time %= DAY
        }
        if (time >= HOUR) {
            stringBuilder.append(time / HOUR)
            stringBuilder.append(" h ")
            time %= HOUR
        }
        if (time >= MINUTE) {
            stringBuilder.append(time / MINUTE)
            stringBuilder.append(" min")
            time %= MINUTE
        }
        if (stringBuilder.isEmpty()) {
            stringBuilder.append(time)
            stringBuilder.append(" s")
        }
        return stringBuilder.toString()
    }

    /**
     * Truncates to midnight of the same GMT day, whatever the device zone. For example, 90,000,000
     * ms (01:00 on day one) gives 86,400,000.
     */
    fun getStartTimeOfTime(lastReadTime: Long): Long {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        calendar.timeInMillis = lastReadTime
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }
}
