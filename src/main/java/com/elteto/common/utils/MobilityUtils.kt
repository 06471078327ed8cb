/*
 * Turns the first immobilize record of a list into a MobilityStatus, and a MobilityStatus into the
 * button state, title and message the home screen shows. getStatus matches the record's request
 * string against Commands, and its status and response strings against RPStatusImmobilize and
 * UNDEFINED, to pick one ImmobilizeStatus. getStateViewByStatus then maps that ImmobilizeStatus to
 * a StateView. getMobilityStatusLoading builds the loading state directly, without going through
 * either method.
 */
package com.elteto.common.utils

import com.elteto.R
import com.elteto.data.model.vehicle.MobilityStatus
import com.elteto.data.model.vehicle.immobilize.Immobilize

object MobilityUtils {

    /**
     * A response equal to this string marks a success status as not yet final. The success checks
     * require the response to differ from it, and the in-progress checks accept it.
     */
    const val UNDEFINED = "undefined"

    /**
     * Request strings as they appear in Immobilize.request. Only IMMOBILIZE and MOBILIZE are
     * compared in this object. The two cancel commands share one value, so their values alone
     * cannot tell them apart.
     */
    sealed class Commands(val value: String) {
        object IMMOBILIZE : Commands("SET_IMMOBILIZE")
        object MOBILIZE : Commands("RESET_IMMOBILIZE")
        object CANCEL_IMMOBILIZE : Commands("CANCEL")
        object CANCEL_MOBILIZE : Commands("CANCEL")
    }

    /**
     * Status strings matched against Immobilize.status. A record whose status matches none of them
     * ends in ImmobilizeStatus.NONE.
     */
    sealed class RPStatusImmobilize(val value: String) {
        object SUCCESS : RPStatusImmobilize("success")
        object FAIL : RPStatusImmobilize("failed")
        object QUEUE : RPStatusImmobilize("queued")
        object PROGRESS : RPStatusImmobilize("inprogress")
        object CANCEL : RPStatusImmobilize("cancelled")
    }

    /**
     * Only the first record is classified; the rest of the list is ignored. An empty list gives
     * EMPTY, stamped with the current local time and an empty request id.
     */
    fun getStatus(results: List<Immobilize>): MobilityStatus {
        if (results.isEmpty()) return MobilityStatus(ImmobilizeStatus.EMPTY, TimeUtils.localTimeNow.time, "")

        val result = results.first()

        // The success and in-progress checks split a success status by its response. For example,
        // request SET_IMMOBILIZE with status success and response undefined fails
        // isImmobilizationSuccess and lands on IMMOBILIZE_IN_PROGRESS. With any other response it
        // gives IMMOBILIZE_SUCCESS.
        val status = when {
            isImmobilizationSuccess(result) -> ImmobilizeStatus.IMMOBILIZE_SUCCESS
            isImmobilizationFailure(result) -> ImmobilizeStatus.IMMOBILIZE_ERROR
            isImmobilizationInProgress(result) -> ImmobilizeStatus.IMMOBILIZE_IN_PROGRESS

            isResetSuccess(result) -> ImmobilizeStatus.RESET_SUCCESS
            isResetFailure(result) -> ImmobilizeStatus.RESET_ERROR
            isResetInProgress(result) -> ImmobilizeStatus.RESET_IN_PROGRESS

            // isCancelRequest passes only for SET_IMMOBILIZE or RESET_IMMOBILIZE, so the else
            // branch here always means a cancelled RESET_IMMOBILIZE.
            isCancelRequest(result) -> {
                if (result.request == Commands.IMMOBILIZE.value) ImmobilizeStatus.CANCEL_IMMOBILIZE_SUCCESS
                else ImmobilizeStatus.CANCEL_MOBILIZE_SUCCESS
            }

            // As with cancel, the else branch can only be a queued RESET_IMMOBILIZE.
            isInQueueRequest(result) -> {
                if (result.request == Commands.IMMOBILIZE.value) ImmobilizeStatus.IN_QUEUE_IMMOBILIZE
                else ImmobilizeStatus.IN_QUEUE_MOBILIZE
            }

            else -> ImmobilizeStatus.NONE
        }

        // A null timestamp passes through as a null time. The request id is copied from the record
        // as is.
        return MobilityStatus(status, result.timestamp?.toLong(), result.requestId)
    }

    // Button states: STATE_NORMAL immobilize, STATE_ACTIVATED mobilize, STATE_IMMOBILIZE_ACTIVATING
    // and STATE_MOBILIZE_ACTIVATING pending, STATE_LOADING loading
    fun getStateViewByStatus(status: MobilityStatus): MobilityStatus.StateView {
        // Starts from a default StateView. Statuses with no branch below, such as NONE, return it
        // unchanged.
        val stateView = MobilityStatus.StateView()
        when (status.status) {
            // No record yet, so the button offers immobilize and no message is set.
            ImmobilizeStatus.EMPTY -> {
                stateView.buttonState = MobilityStatus.StateView.STATE_NORMAL
                stateView.buttonTitle = R.string.home_text_immobilize
            }
            ImmobilizeStatus.IMMOBILIZE_SUCCESS -> {
                stateView.buttonState = MobilityStatus.StateView.STATE_ACTIVATED
                stateView.buttonTitle = R.string.home_text_mobilize
                stateView.message = R.string.home_text_mobility_last_immo_success
            }
            // After a failed immobilize the button goes back to immobilize (STATE_NORMAL). After a
            // failed reset, below, it stays on mobilize (STATE_ACTIVATED).
            ImmobilizeStatus.IMMOBILIZE_ERROR -> {
                stateView.buttonState = MobilityStatus.StateView.STATE_NORMAL
                stateView.buttonTitle = R.string.home_text_immobilize
                stateView.message = R.string.home_text_mobility_last_immo_error
            }
            ImmobilizeStatus.RESET_SUCCESS -> {
                stateView.buttonState = MobilityStatus.StateView.STATE_NORMAL
                stateView.buttonTitle = R.string.home_text_immobilize
                stateView.message = R.string.home_text_mobility_last_reset_success
            }
            ImmobilizeStatus.RESET_ERROR -> {
                stateView.buttonState = MobilityStatus.StateView.STATE_ACTIVATED
                stateView.buttonTitle = R.string.home_text_mobilize
                stateView.message = R.string.home_text_mobility_last_reset_failed
            }
            ImmobilizeStatus.IMMOBILIZE_IN_PROGRESS -> {
                stateView.buttonState = MobilityStatus.StateView.STATE_IMMOBILIZE_ACTIVATING
                stateView.buttonTitle = R.string.home_text_immobilize
                stateView.message = R.string.home_text_mobility_immo_in_process
            }
            ImmobilizeStatus.RESET_IN_PROGRESS -> {
                stateView.buttonState = MobilityStatus.StateView.STATE_MOBILIZE_ACTIVATING
                stateView.buttonTitle = R.string.home_text_mobilize
                stateView.message = R.string.home_text_reset_in_progress
            }
            ImmobilizeStatus.CANCEL_MOBILIZE_SUCCESS -> {
                stateView.buttonState = MobilityStatus.StateView.STATE_ACTIVATED
                stateView.buttonTitle = R.string.home_text_mobilize
                stateView.message = R.string.home_text_mobilization_cancelled
            }
            ImmobilizeStatus.CANCEL_IMMOBILIZE_SUCCESS -> {
                stateView.buttonState = MobilityStatus.StateView.STATE_NORMAL
                stateView.buttonTitle = R.string.home_text_immobilize
                stateView.message = R.string.home_text_immobilization_cancelled
            }
            // Queued requests reuse the pending button states but show a cancel title.
            ImmobilizeStatus.IN_QUEUE_IMMOBILIZE -> {
                stateView.buttonState = MobilityStatus.StateView.STATE_IMMOBILIZE_ACTIVATING
                stateView.buttonTitle = R.string.home_text_cancel_immobilization
                stateView.message = R.string.home_text_immobilization_queue
            }
            ImmobilizeStatus.IN_QUEUE_MOBILIZE -> {
                stateView.buttonState = MobilityStatus.StateView.STATE_MOBILIZE_ACTIVATING
                stateView.buttonTitle = R.string.home_text_cancel_mobilization
                stateView.message = R.string.home_text_mobilization_queue
            }
            else -> {}
        }
        return stateView
    }

    /**
     * Loading carries NONE as its status, with a StateView built directly in STATE_LOADING. Passing
     * this status to getStateViewByStatus gives a default StateView, not STATE_LOADING.
     */
    fun getMobilityStatusLoading(): MobilityStatus {
        val status = MobilityStatus(ImmobilizeStatus.NONE)
        status.stateView = MobilityStatus.StateView(MobilityStatus.StateView.STATE_LOADING)
        return status
    }

    /**
     * A success status counts as done only with a real response. Request SET_IMMOBILIZE, status
     * success and response undefined fails here.
     */
    private fun isImmobilizationSuccess(result: Immobilize): Boolean {
        return result.request == Commands.IMMOBILIZE.value &&
                RPStatusImmobilize.SUCCESS.value == result.status &&
                UNDEFINED != result.response
    }

    private fun isImmobilizationFailure(result: Immobilize): Boolean {
        return result.request == Commands.IMMOBILIZE.value &&
                RPStatusImmobilize.FAIL.value == result.status
    }

    /**
     * Because && binds tighter than ||, this reads as (SET_IMMOBILIZE, success, response
     * undefined) or (SET_IMMOBILIZE, inprogress).
     */
    private fun isImmobilizationInProgress(result: Immobilize): Boolean {
        return result.request == Commands.IMMOBILIZE.value &&
                RPStatusImmobilize.SUCCESS.value == result.status &&
                UNDEFINED == result.response ||
                result.request == Commands.IMMOBILIZE.value &&
                RPStatusImmobilize.PROGRESS.value == result.status
    }

    /**
     * Mirrors isImmobilizationSuccess for RESET_IMMOBILIZE.
     */
    private fun isResetSuccess(result: Immobilize): Boolean {
        return result.request == Commands.MOBILIZE.value &&
                RPStatusImmobilize.SUCCESS.value == result.status &&
                result.response != UNDEFINED
    }

    private fun isResetFailure(result: Immobilize): Boolean {
        return result.request == Commands.MOBILIZE.value &&
                RPStatusImmobilize.FAIL.value == result.status
    }

    /**
     * Same shape as isImmobilizationInProgress, applied to RESET_IMMOBILIZE.
     */
    private fun isResetInProgress(result: Immobilize): Boolean {
        return result.request == Commands.MOBILIZE.value &&
                RPStatusImmobilize.SUCCESS.value == result.status &&
                UNDEFINED == result.response ||
                result.request == Commands.MOBILIZE.value &&
                RPStatusImmobilize.PROGRESS.value == result.status
    }

    /**
     * A record whose request is any other string, including CANCEL, never counts as a cancelled
     * request.
     */
    private fun isCancelRequest(result: Immobilize): Boolean {
        return (result.request == Commands.IMMOBILIZE.value ||
                result.request == Commands.MOBILIZE.value) && RPStatusImmobilize.CANCEL.value == result.status
    }

    private fun isInQueueRequest(result: Immobilize): Boolean {
        return (result.request == Commands.IMMOBILIZE.value ||
                result.request == Commands.MOBILIZE.value) && RPStatusImmobilize.QUEUE.value == result.status
    }

    /**
     * Result of getStatus, read by getStateViewByStatus. NONE is also the status that
     * getMobilityStatusLoading carries.
     */
    sealed class ImmobilizeStatus {
        object IMMOBILIZE_SUCCESS : ImmobilizeStatus()
        object IMMOBILIZE_ERROR : ImmobilizeStatus()
        object IMMOBILIZE_IN_PROGRESS : ImmobilizeStatus()
        object RESET_SUCCESS : ImmobilizeStatus()
        object RESET_ERROR : ImmobilizeStatus()
        object RESET_IN_PROGRESS : ImmobilizeStatus()
        object EMPTY : ImmobilizeStatus()
        object CANCEL_IMMOBILIZE_SUCCESS : ImmobilizeStatus()
        object CANCEL_MOBILIZE_SUCCESS : ImmobilizeStatus()
        object IN_QUEUE_IMMOBILIZE : ImmobilizeStatus()
        object IN_QUEUE_MOBILIZE : ImmobilizeStatus()
        object NONE : ImmobilizeStatus()
    }
}
