/*
 * Pairs one week's start and end dates with that week's event counts and score.
 */
package com.elteto.data.model.score.week

import java.util.Date

class DrivingScoreWeekly {
    var startDate: Date? = null
    var endDate: Date? = null
    var event: WeekEvent? = null
}
