package com.elteto.data.model.score.month

/**
 * A month's counts; event stays null when the month has no data.
 */
class DrivingScoreMonthly {
    var month: Int = 0
    var year: Int = 0
    var event: MonthEvent? = null

    val hasData: Boolean
        get() = event != null
}
