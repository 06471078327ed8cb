/*
 * Holds one asset's trip list for a day and a derived distance/time totals string, exposed as
 * read-only LiveData for the screen to observe. getTripHistory fetches from the interactor when
 * nothing is cached or a refresh is forced; otherwise it re-emits the cached list with the new
 * date. Either way, the totals are recomputed. The adapter calls getAddress for each row and
 * onClickItemListener on taps. onChangedVehicle cancels tracked subscriptions and clears the list,
 * so the next getTripHistory call fetches again.
 */
package com.elteto.ui.report.trip

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.elteto.common.extension.applyIoScheduler
import com.elteto.common.extension.round
import com.elteto.common.extension.toFormattedString
import com.elteto.common.extension.track
import com.elteto.common.utils.AddressUtils
import com.elteto.common.utils.TimeUtils
import com.elteto.data.interactor.TripListInteractor
import com.elteto.data.model.common.MLocation
import com.elteto.data.model.trip.Trip
import com.elteto.ui.base.BaseViewModel
import com.elteto.ui.report.AddressResult
import java.util.Calendar
import javax.inject.Inject

class TripHistoryViewModel @Inject constructor() : BaseViewModel(), TripHistoryAdapter.Interactor {

    private val _trips =  MutableLiveData<List<Trip>>()
    val trips: LiveData<List<Trip>> = _trips

    private val _tripDistanceTime = MutableLiveData<String>()
    val tripDistanceTime: LiveData<String> = _tripDistanceTime

    private val _dateFilter =  MutableLiveData<Calendar>()
    val dateFilter: LiveData<Calendar> = _dateFilter

    private val _onGetAddress =  MutableLiveData<AddressResult>()
    val onGetAddress: LiveData<AddressResult> = _onGetAddress

    private val _clickTripLiveData =  MutableLiveData<Trip>()
    val clickTripLiveData: LiveData<Trip> = _clickTripLiveData

    @Inject
    lateinit var addressUtils: AddressUtils

    @Inject
    lateinit var interactor: TripListInteractor

    // Trip ids with an address lookup in progress, kept apart for start and end locations
    private val mapRequestStart = mutableSetOf<String>()
    private val mapRequestEnd = mutableSetOf<String>()

    fun getTripHistory(assetID: String?, dayDate: Calendar, forceRefresh: Boolean) {
        // With no asset id, nothing is loaded and no LiveData changes.
        assetID ?: return
        val data = _trips.value

        // Without forceRefresh, an already loaded list is reused as is, and only the date filter
        // and totals are updated.
        if (data == null || forceRefresh) {
            _dateFilter.value = dayDate

            // The !! throws if the extension returns null for this pattern.
            val date = dayDate.toFormattedString("yyyy-MM-dd")!!

            interactor.getTripList(assetID, date)
                .applyIoScheduler()
                .doOnSubscribe{_loadingLiveData.value = true}
                .doFinally{ _loadingLiveData.value = false }
                .subscribe({ data ->
                    _trips.value = data
                    _tripDistanceTime.value = calculateTotalDistanceTime(data)
                },{ throwable ->
                    _errorLiveData.value = throwable
                }).track(mDisposables)


        } else {

            _trips.postValue(data)
            _dateFilter.value = dayDate
            _tripDistanceTime.value = calculateTotalDistanceTime(data)
        }
    }

    /**
     * Sums distance and time over all trips, and takes the unit from the last trip. For example,
     * trips of 1.5 and 2.25 give a distance of 3.75. An empty list keeps the unit empty and both
     * sums at zero. Time is cut to a Long before formatting, which drops any fraction.
     */
    private fun calculateTotalDistanceTime(trips: List<Trip>) = StringBuffer().apply {
        var distance = 0.0
        var time = 0.0
        var distanceUnit: String = ""
        trips.forEach {
            distance += it.totalDistance
            time += it.totalTime
            distanceUnit = it.distanceUnit
        }

        append(distance.round(2))
        append(" ")
            .append(distanceUnit)
            .append(" / ")
            .append(TimeUtils.toDurationTime(time.toLong()))
    }.toString()

    override fun getAddress(tripId: String?, location: MLocation?, startLocation: Boolean, position: Int) {
        // Skips a second lookup for the same trip and the same end (start or end) while one is
        // still pending.
        if ((startLocation && mapRequestStart.contains(tripId)) || (!startLocation && mapRequestEnd.contains(tripId))) {
            return
        }

        addressUtils.getLocation(location?.lat, location?.lng)
            .applyIoScheduler()
            .doOnSubscribe{ if (startLocation) mapRequestStart.add(tripId!!) else mapRequestEnd.add(tripId!!)}
            .doFinally{ if (startLocation) mapRequestStart.remove(tripId!!) else mapRequestEnd.remove(tripId!!)}
            .subscribe({
                val (exception, address) = it

                // A result that carries an exception emits nothing, so that row keeps no address.
                // The emitted result carries the row position and which end it is for.
                if (exception == null) {
                    _onGetAddress.value = AddressResult(tripId, position, address, startLocation)
                }
            }, {
                it.printStackTrace()
            }).track(mDisposables)
    }

    override fun onClickItemListener(position: Int) {
        // The !! throws if no list has been loaded yet. The range check only guards the index.
        val listSize = _trips.value!!.size
        if (position >= 0 && listSize > position){
            val trip = _trips.value!!.get(position)
            _clickTripLiveData.value = trip
        }
    }

    fun disposeAll(){ mDisposables.clear() }

    fun onChangedVehicle(){
        disposeAll()
        _dateFilter.value = Calendar.getInstance()
        // A null list makes the next getTripHistory call fetch instead of reusing data.
        _trips.value = null
    }
}
