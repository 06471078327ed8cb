/*
 * Resolves a location to an address through AddressUtils on the IO scheduler. It publishes either
 * the error text or the address paired with the caller's start/end flag.
 */
package com.elteto.ui.report.trip

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.elteto.common.extension.applyIoScheduler
import com.elteto.common.extension.track
import com.elteto.common.utils.AddressUtils
import com.elteto.data.model.common.MLocation
import com.elteto.ui.base.BaseViewModel
import javax.inject.Inject

class TripDetailsViewModel @Inject constructor() : BaseViewModel() {

  @Inject
  lateinit var addressUtils : AddressUtils

  private val _onGetAddressLiveData = MutableLiveData<Pair<String, Boolean>>()
  val onGetAddressLiveData: LiveData<Pair<String, Boolean>> = _onGetAddressLiveData

  /**
   * A null location passes null coordinates straight to AddressUtils.
   */
  fun getAddress(currentLocation: MLocation?, isStartLocation: Boolean) {
    addressUtils.getLocation(currentLocation?.lat, currentLocation?.lng)
      .applyIoScheduler()
      .subscribe({ addressPair ->
        val error = addressPair.first
        val mAddress = addressPair.second
        // A non-null first value is treated as an error: it is posted to errorLiveData and no
        // address is emitted.
        error?.run { _errorLiveData.postValue(this); return@subscribe }

        _onGetAddressLiveData.value = mAddress to isStartLocation
      }, {
        // Stream failures are only printed and are not reported to the UI.
        it.printStackTrace()
      }).track(mDisposables)
  }
}
