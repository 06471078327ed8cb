/*
 * Reads an Alert from the screen arguments, looks up a location string for its coordinates through
 * addressUtils, and publishes the alert, with that location filled in, on alertLiveData.
 * getArguments is the entry point, and the lookup subscription is tracked in mDisposables. An
 * error that comes back with the location, or a failed stream, is also posted to _errorLiveData.
 */
package com.elteto.ui.alert.detail

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.os.Bundle
import com.elteto.common.extension.applyIoScheduler
import com.elteto.common.extension.track
import com.elteto.common.utils.AddressUtils
import com.elteto.ui.alert.model.Alert
import com.elteto.ui.base.BaseViewModel
import javax.inject.Inject

class AlertDetailViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var addressUtils: AddressUtils

    private val _alertLiveData: MutableLiveData<Alert> = MutableLiveData()
    val alertLiveData: LiveData<Alert> = _alertLiveData

    override fun getArguments(arguments: Bundle?) {
        // The alert is read under "KEY_ALERT"; if the bundle or that entry is missing, nothing
        // happens and alertLiveData gets no value.
        arguments?.getParcelable<Alert>("KEY_ALERT")?.let {
            getAlertAddress(it)
        }
    }

    private fun getAlertAddress(alert: Alert) {
        // Both coordinates are needed; if either is null the method returns before subscribing, so
        // such an alert is never published.
        if (alert.position?.lat == null || alert.position?.lng == null) return

        addressUtils
                .getLocation(alert.position?.lat, alert.position?.lng)
                .applyIoScheduler()
                .subscribe({ pair: Pair<Throwable?, String> ->
                    alert.location = pair.second

                    // Update LiveData with the modified Alert
                    _alertLiveData.value = alert
                    // The pair carries an optional error beside the location. The alert is
                    // published first and any non-null error is posted after it, so both can be
                    // shown.
                    pair.first?.let {
                        _errorLiveData.postValue(pair.first)
                    }
                }, {
                    // A failed stream is printed and reported, and the alert is published without a
                    // looked-up location.
                    it.printStackTrace()
                    _alertLiveData.value = alert
                    _errorLiveData.postValue(it)
                })
                .track(mDisposables)
    }

}
