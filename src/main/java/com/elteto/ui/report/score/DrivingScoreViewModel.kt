/*
 * Loads a one-month driving score report for the selected vehicle and passes it to the screen
 * through LiveData. getArguments must run first: it fixes the shown month from the bundle time and
 * derives two yyyy-MM-dd ranges, one for the calendar month and one for the Sunday-to-Saturday
 * weeks that touch it. getDrivingScore fetches monthly and weekly scores in parallel, zips them
 * into one cached pair, and re-posts the cache when no refresh is asked. The selection methods
 * publish either one week's event or the month's event from that pair, and a vehicle change clears
 * the cache and any pending requests.
 */
package com.elteto.ui.report.score

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.os.Bundle

import com.elteto.common.extension.applyIoScheduler
import com.elteto.common.extension.track
import com.elteto.common.utils.TimeUtils
import com.elteto.data.AppData
import com.elteto.data.interactor.DrivingScoreInteractor
import com.elteto.data.model.score.Event
import com.elteto.data.model.score.month.DrivingScoreMonthly
import com.elteto.data.model.score.week.DrivingScoreWeekly
import com.elteto.ui.base.BaseViewModel

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import java.util.Calendar

import javax.inject.Inject

class DrivingScoreViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var interactor: DrivingScoreInteractor

    private val _currentTimeLiveData = MutableLiveData<Calendar>()
    val currentTimeLiveData: LiveData<Calendar>
        get() = _currentTimeLiveData

    private val _monthWeekData = MutableLiveData<Pair<DrivingScoreMonthly, List<DrivingScoreWeekly>>>()
    val monthWeekData: LiveData<Pair<DrivingScoreMonthly, List<DrivingScoreWeekly>>>
        get() = _monthWeekData

    private val _selectedEventLiveData = MutableLiveData<Pair<Event, Boolean>>()
    val selectedEventLiveData: LiveData<Pair<Event, Boolean>>
        get() = _selectedEventLiveData

    //---------------[Variables]---------------------
    private var assetUid: String? = null
    private var startDateWeekly: String? = null
    private var endDateWeekly: String? = null
    private var startDateMonthly: String? = null
    private var endDateMonthly: String? = null
    /**
     * Set true when a week's event is published and false when the month's event is.
     */
    var isSelectedWeeklyValue = false

    init {
        assetUid = AppData.selectedVehicle?.vehicleSclId
    }

    override fun getArguments(bundle: Bundle?) {
        // A value here means the view model outlived its view, so it is re-posted and the date
        // ranges already computed are kept.
        if (_currentTimeLiveData.value != null) {
            _currentTimeLiveData.postValue(_currentTimeLiveData.value)
        } else {
            // The bundle must be non-null; a null bundle throws here.
            val timeInMillis = bundle?.getLong("KEY_TIME")!!
            _currentTimeLiveData.value = Calendar.getInstance().apply { this.timeInMillis = timeInMillis }

            // Set start + end time for common SCL API
            val simpleDateFormat = TimeUtils.getDateFormat("yyyy-MM-dd")
            val calendarMonthly = Calendar.getInstance().apply {
                this.timeInMillis = timeInMillis
                this.set(Calendar.DAY_OF_MONTH, 1)
            }
            startDateMonthly = simpleDateFormat.format(calendarMonthly.time)
            // Last day of the month: go back to the 1st, move to the 1st of the next month, then
            // step back one day.
            calendarMonthly.timeInMillis = timeInMillis
            calendarMonthly.set(Calendar.DAY_OF_MONTH, 1)
            calendarMonthly.add(Calendar.MONTH, 1)
            calendarMonthly.add(Calendar.DAY_OF_MONTH, -1)
            endDateMonthly = simpleDateFormat.format(calendarMonthly.time)
            val calendar = Calendar.getInstance().apply {
                this.timeInMillis = timeInMillis
                this.set(Calendar.DAY_OF_MONTH, 1)
            }
            // The start is the Sunday strictly before the 1st. If the 1st is a Wednesday, it lands
            // three days earlier. If the 1st is itself a Sunday, this extra step sends it back a
            // full week.
            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                calendar.add(Calendar.DAY_OF_MONTH, -1)
            }
            while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                calendar.add(Calendar.DAY_OF_MONTH, -1)
            }
            startDateWeekly = simpleDateFormat.format(calendar.time)

            // The end is the first Saturday on or after the 1st of the next month, so the last
            // week can reach past the month.
            val calendarEnd = Calendar.getInstance().apply {
                this.timeInMillis = timeInMillis
                this.set(Calendar.DAY_OF_MONTH, 1)
                this.add(Calendar.MONTH, 1)
            }
            while (calendarEnd.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                calendarEnd.add(Calendar.DAY_OF_MONTH, 1)
            }
            endDateWeekly = simpleDateFormat.format(calendarEnd.time)
        }
    }

    /**
     * Loads the monthly and weekly driving scores together, or re-posts the cached pair.
     */
    fun getDrivingScore(isRefresh: Boolean) {
        // getArguments must have run first, because the current time and the dates are
        // dereferenced with !!.
        if (isRefresh || _monthWeekData.value == null) {
            // Calendar.MONTH is zero-based, so January is passed as 0.
            val month = _currentTimeLiveData.value!!.get(Calendar.MONTH)
            val year = _currentTimeLiveData.value!!.get(Calendar.YEAR)
            val obsMonthly = interactor.getDrivingScoreMonthly(this.assetUid, month, year,
                    this.startDateMonthly!!, this.endDateMonthly!!)
            val obsWeekly = interactor.getDrivingScoreWeekly(this.assetUid,
                    this.startDateWeekly!!, this.endDateWeekly!!)
            // zip emits only after both sources emit. A failure in either one goes to the error
            // LiveData, and no pair is published.
            val observable: Observable<Pair<DrivingScoreMonthly, List<DrivingScoreWeekly>>> = Observable.zip(obsMonthly, obsWeekly, BiFunction { monthData, weekData ->
                Pair(monthData, weekData)
            })
            val disposable = observable.applyIoScheduler()
                    .doOnSubscribe { _loadingLiveData.value = true }
                    .doFinally { _loadingLiveData.value = false }
                    .subscribe({ pairData -> _monthWeekData.value = pairData }, { ex ->
                        this._errorLiveData.postValue(ex)
                    })
            // Tracking the subscription lets onChangedVehicle cancel a load that is still in
            // flight.
            disposable.track(mDisposables)
        } else {
            _monthWeekData.postValue(_monthWeekData.value)
        }
    }

    fun onSelectedWeeklyValue(startDate: Long) {
        _monthWeekData.value?.second?.apply {
            if (this.isNotEmpty()) {
                // A week is matched by its exact start time in milliseconds. With no match, the
                // selection stays unchanged.
                val driverScore = _monthWeekData.value?.second?.find { it.startDate?.time == startDate }
                driverScore?.run {
                    isSelectedWeeklyValue = true
                    _selectedEventLiveData.value = Pair(this.event as Event, isSelectedWeeklyValue)
                }
            }
        }
    }

    fun onSelectedNothing() {
        if (_monthWeekData.value?.first != null) {
            isSelectedWeeklyValue = false
            // Falls back to the month's event and clears the weekly flag.
            _selectedEventLiveData.value = Pair(_monthWeekData.value?.first?.event as Event, isSelectedWeeklyValue)
        }
    }

    fun onChangedVehicle() {
        // Drops in-flight loads so a late result for the old vehicle cannot overwrite the new one.
        mDisposables.clear()
        assetUid = AppData.selectedVehicle?.vehicleSclId
        // Clearing the cache makes the next getDrivingScore call fetch again, even when no refresh
        // is asked.
        _monthWeekData.value = null
    }
}
