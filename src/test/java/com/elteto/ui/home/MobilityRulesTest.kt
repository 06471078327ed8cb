/*
 * Table-driven checks of MobilityUtils: getStatus turns a list of Immobilize results into a
 * status, and getStateViewByStatus turns that status into a button state. Each case pairs a result
 * list with the expected status and the expected buttonState number.
 */
package com.elteto.ui.home

import com.elteto.common.utils.MobilityUtils
import com.elteto.common.utils.MobilityUtils.ImmobilizeStatus
import com.elteto.data.model.vehicle.MobilityStatus
import com.elteto.data.model.vehicle.immobilize.Immobilize
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MobilityRulesTest {

    /**
     * Wraps a single Immobilize entry with timestamp "5", so each case has exactly one result.
     */
    private fun status(request: String?, status: String, response: String = "done") =
        MobilityUtils.getStatus(listOf(Immobilize(request = request, status = status, response = response, requestId = "r", timestamp = "5")))

    @Test
    fun firstResultDecidesTheStatusAndTheStatusTheButton() {
        val cases = listOf(
            status("SET_IMMOBILIZE", "success") to (ImmobilizeStatus.IMMOBILIZE_SUCCESS to 9),
            status("SET_IMMOBILIZE", "success", "undefined") to (ImmobilizeStatus.IMMOBILIZE_IN_PROGRESS to 8),
            status("SET_IMMOBILIZE", "failed") to (ImmobilizeStatus.IMMOBILIZE_ERROR to 6),
            status("RESET_IMMOBILIZE", "inprogress") to (ImmobilizeStatus.RESET_IN_PROGRESS to 7),
            status("RESET_IMMOBILIZE", "failed") to (ImmobilizeStatus.RESET_ERROR to 9),
            status("SET_IMMOBILIZE", "cancelled") to (ImmobilizeStatus.CANCEL_IMMOBILIZE_SUCCESS to 6),
            status("RESET_IMMOBILIZE", "cancelled") to (ImmobilizeStatus.CANCEL_MOBILIZE_SUCCESS to 9),
            status("SET_IMMOBILIZE", "queued") to (ImmobilizeStatus.IN_QUEUE_IMMOBILIZE to 8),
            status("OTHER", "success") to (ImmobilizeStatus.NONE to MobilityStatus.StateView().buttonState),
            MobilityUtils.getStatus(emptyList()) to (ImmobilizeStatus.EMPTY to 6))
        cases.forEach { (actual, expected) ->
            assertEquals(expected.first, actual.status)
            assertEquals(expected.second, MobilityUtils.getStateViewByStatus(actual).buttonState)
        }
        // updateTime is the entry's timestamp as a Long. An empty list gives EMPTY with an empty
        // requestId.
        assertEquals(5L, status("SET_IMMOBILIZE", "success").updateTime)
        assertEquals("", MobilityUtils.getStatus(emptyList()).requestId)
    }
}
