package com.elteto.ui.alert.main

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData

import com.elteto.common.extension.applyIoScheduler
import com.elteto.common.extension.track
import com.elteto.common.utils.AlertUtils
import com.elteto.common.utils.Constants
import com.elteto.common.utils.SharedPreferencesUtils
import com.elteto.common.utils.TimeUtils
import com.elteto.data.AppData
import com.elteto.data.interactor.AlertListInteractor
import com.elteto.ui.alert.model.Alert
import com.elteto.ui.alert.model.AlertItem
import com.elteto.ui.alert.model.Tag
import com.elteto.ui.base.BaseViewModel

import javax.inject.Inject

/**
 * Alerts of the selected vehicle for the last Constants.Alert.PERIOD_TIME days, grouped by day and
 * filtered on the device by the active tags.
 */
class AlertViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var interactor: AlertListInteractor

    // The last loaded list, unfiltered. The shown list is always derived from it.
    private var allAlerts: List<AlertItem> = emptyList()
    private val tags = ArrayList<Tag>()

    private val _alertsLiveData = MutableLiveData<List<AlertItem>>()
    val alertsLiveData: LiveData<List<AlertItem>> = _alertsLiveData

    private val _tagsLiveData = MutableLiveData<List<Tag>>()
    val tagsLiveData: LiveData<List<Tag>> = _tagsLiveData

    /**
     * The time up to which alerts have been seen, posted each time a load moves it forward.
     */
    private val _latestReadTimeLiveData = MutableLiveData<Long>()
    val latestReadTimeLiveData: LiveData<Long> = _latestReadTimeLiveData

    fun getAlerts() {
        // Only one listener per action exists, so a request still in flight would lose its answer
        // to this one and time out. It is dropped first.
        disposeAll()
        val toTime = TimeUtils.localTimeNow.time
        val fromTime = TimeUtils.getPreviousTimeFromNow(Constants.Alert.PERIOD_TIME)
        interactor.getAlerts(AppData.selectedVehicle?.vehicleSclId, Pair(fromTime, toTime))
            .applyIoScheduler()
            .doOnSubscribe { _loadingLiveData.value = true }
            .doFinally { _loadingLiveData.value = false }
            .subscribe({ items ->
                // Alerts newer than the previous mark are flagged unread; then the mark moves to
                // the end of the range just shown, so the badge counts only alerts after it.
                AlertUtils.markReadFlag(items)
                SharedPreferencesUtils.set(Constants.SharedPreferences.LATEST_READ_TIME, toTime)
                _latestReadTimeLiveData.value = toTime
                allAlerts = items
                publish()
            }, {
                // The list shown before stays as it was.
                _errorLiveData.value = it
            }).track(mDisposables)
    }

    /**
     * The alert behind a row of the shown (filtered) list, or null for a stale index.
     */
    fun getAlert(headerIndex: Int, childIndex: Int): Alert? =
        _alertsLiveData.value?.getOrNull(headerIndex)?.items?.getOrNull(childIndex)

    /**
     * A copy, so the filter screen cannot change the active tags behind this view model.
     */
    fun currentTags(): ArrayList<Tag> = ArrayList(tags)

    fun setTags(newTags: List<Tag>) {
        tags.clear()
        tags.addAll(newTags)
        publish()
    }

    fun removeTag(position: Int) {
        // The chip adapter can pass -1 while its layout is changing.
        if (position !in tags.indices) return
        tags.removeAt(position)
        publish()
    }

    fun disposeAll() {
        // doFinally also runs on disposal, so the loading flag is reset.
        mDisposables.clear()
    }

    /**
     * The previous vehicle's alerts are dropped at once; the tags are kept, as they name alert types.
     */
    fun onChangedVehicle() {
        disposeAll()
        allAlerts = emptyList()
        publish()
    }

    private fun publish() {
        _tagsLiveData.value = ArrayList(tags)
        // AlertUtils.filter removes the non-matching alerts from the lists it is given, so it works
        // on copies and allAlerts stays whole for the next filter change.
        val copies = allAlerts.map { it.copy(items = ArrayList(it.items)) }
        _alertsLiveData.value = AlertUtils.filter(copies, ArrayList(tags))
    }
}
