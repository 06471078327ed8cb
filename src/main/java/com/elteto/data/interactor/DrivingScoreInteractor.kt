/*
 * Fetches driving score events for an asset over a date range and reshapes the JSON reply into
 * monthly or weekly models. Both methods pass FLAG_EVENT parameters through BaseInteractor's
 * mapper overload, so parsing runs inside the response listener and a malformed reply becomes
 * onError on the returned Observable. The monthly path keeps one event and stamps the caller's
 * month and year, and the weekly path converts every event and orders the results by start date.
 */
package com.elteto.data.interactor

import com.elteto.common.utils.TimeUtils
import com.elteto.data.model.score.month.DrivingScoreMonthly
import com.elteto.data.model.score.month.MonthEvent
import com.elteto.data.model.score.week.DrivingScoreWeekly
import com.elteto.data.model.score.week.WeekEvent
import com.elteto.react.module.ReactEmitAction
import com.elteto.react.module.ReactTransferParams
import com.google.gson.Gson
import io.reactivex.Observable
import org.json.JSONObject
import java.util.Locale
import javax.inject.Inject

class DrivingScoreInteractor @Inject constructor() : BaseInteractor() {

    companion object {
        const val FLAG_EVENT = "events"
        const val FLAG_ALL = "all"
        const val FLAG_USAGE = "usage"
    }

    /**
     * month and year are not sent with the request; they are only copied into the result, and
     * startDate and endDate choose the data.
     */
    fun getDrivingScoreMonthly(assetUid: String?,
                               month: Int,
                               year: Int,
                               startDate: String,
                               endDate: String) : Observable<DrivingScoreMonthly> =
        request(ReactEmitAction.GetDriverScoreMonthly,
            ReactTransferParams.getDrivingScoreParams(assetUid, startDate, endDate, FLAG_EVENT))
                {json ->
                    val jsonObject = JSONObject(json)
                    val score = DrivingScoreMonthly()
                    score.month = month
                    score.year = year
                    // With no "events" key or an empty array, the score is returned with only
                    // month and year set.
                    if (jsonObject.has("events")) {
                        val events = jsonObject.getJSONArray("events")
                        if (events.length() > 0) {
                            val gson = Gson()
                            // Only element 0 is read, and any further events are ignored.
                            score.event = gson.fromJson(events.getJSONObject(0).toString(), MonthEvent::class.java)
                        }
                    }
                   score
                }


    fun getDrivingScoreWeekly(assetUid: String?,
                              startDate: String,
                              endDate: String): Observable<List<DrivingScoreWeekly>> =
        request<List<DrivingScoreWeekly>>(ReactEmitAction.GetDriverScoreWeekly,
                                          ReactTransferParams.getDrivingScoreParams(assetUid, startDate, endDate, FLAG_EVENT)) {json ->
            val jsonObject = JSONObject(json)
            // A reply without "events" gives an empty list, not an error.
            val weekScores = mutableListOf<DrivingScoreWeekly>()
            if (jsonObject.has("events")) {
                val gson = Gson()
                val events = jsonObject.getJSONArray("events")
                for (i in 0 until events.length()) {
                    val weekScore = DrivingScoreWeekly()
                    val event = events.getJSONObject(i)
                    weekScore.event = gson.fromJson(event.toString(), WeekEvent::class.java)
                    // "week" holds the start and end dates joined by "to"
                    val weekStr = event.getString("week")
                    // Part [0] of the split is parsed as the start date and part [1] as the end
                    // date, both with the yyyy-MM-dd pattern in Locale.US.
                    val weekDates = weekStr.split("to")
                    weekScore.startDate = TimeUtils.getDate(weekDates[0], "yyyy-MM-dd", Locale.US)
                    weekScore.endDate = TimeUtils.getDate(weekDates[1], "yyyy-MM-dd", Locale.US)
                    weekScores.add(weekScore)
                }
                // A list of zero or one week is already ordered. Otherwise weeks sort by start
                // time in milliseconds, and under Kotlin's sortBy any week with a null startDate
                // sorts first.
                if (weekScores.size > 1) {
                    weekScores.sortBy {
                        weekScore -> weekScore.startDate?.time
                    }
                }
            }
            weekScores
        }
}
