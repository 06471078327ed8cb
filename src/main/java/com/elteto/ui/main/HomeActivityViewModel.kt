/*
 * Loads a vehicle's home-page data from the interactor on an IO scheduler and then makes it the
 * selected vehicle. On success it switches AppData to that vehicle, stores its id in shared
 * preferences, removes the previous vehicle and publishes the new list index. The
 * VehicleDataNotRetried API error publishes the requested id on a separate LiveData, and other
 * errors go to the inherited error LiveData. Every subscription is added to mDisposables, and the
 * field-injected interactor must be set before any method runs.
 */
package com.elteto.ui.main

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.elteto.common.extension.applyIoScheduler
import com.elteto.common.extension.isApiException
import com.elteto.common.extension.track
import com.elteto.common.utils.Constants
import com.elteto.common.utils.SharedPreferencesUtils
import com.elteto.data.AppData
import com.elteto.data.interactor.HomeInteractor
import com.elteto.ui.base.BaseViewModel
import javax.inject.Inject

class HomeActivityViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var interactor: HomeInteractor

    private val _onChangedVehicleLiveData = MutableLiveData<Int>()
    val onChangedVehicleLiveData: LiveData<Int> = _onChangedVehicleLiveData

    private val _onErrorDeletedVehicleLiveData = MutableLiveData<String>()
    val onErrorDeletedVehicleLiveData: LiveData<String> = _onErrorDeletedVehicleLiveData

    fun getVehicleInfo(oldVehicleSclId: String?, newVehicleSclId: String?) {
        // A null new id does nothing at all: no request is made and the loading flag is not
        // touched.
        newVehicleSclId?.let { sclId ->
            interactor.getAssetHomePage(sclId)
                .applyIoScheduler()
                .doOnSubscribe { _loadingLiveData.value = true }
                .doFinally { _loadingLiveData.value = false }
                .subscribe({ selectedVehicle ->
                    // Switch to the newly loaded vehicle and drop the previously selected one
                    val indexVehicle = AppData.vehicles.indexOfFirst { vehicle ->
                        vehicle.vehicleSclId == newVehicleSclId
                    }
                    // If the id is no longer in AppData.vehicles, the loaded data is dropped and
                    // no change event fires, though doFinally still clears loading.
                    if (indexVehicle != -1) {
                        AppData.changeVehicle(indexVehicle)
                        AppData.updateVehicle(selectedVehicle)
                        SharedPreferencesUtils.set("Selected_vehicle_scl_id", newVehicleSclId)

                        oldVehicleSclId?.let { oldSclId -> AppData.removeVehicle(oldSclId) }

                        // Observers receive the position the new vehicle had in AppData.vehicles,
                        // found before the old vehicle was removed.
                        _onChangedVehicleLiveData.value = indexVehicle
                    }
                }, {
                    // Only this API code is reported as a per-vehicle event carrying the requested
                    // id; it uses setValue, while other errors use postValue.
                    if (it.isApiException(Constants.ApiErrorCode.VehicleDataNotRetried)) {
                        _onErrorDeletedVehicleLiveData.value = newVehicleSclId
                    } else {
                        _errorLiveData.postValue(it)
                    }
                }).track(mDisposables)
        }
    }

    /**
     * The success result is ignored here, so only errors reach observers; getVehicleLogoUrl below
     * follows the same pattern.
     */
    fun getBrandingLogoUrl() {
        interactor.getBrandingLogoUrl()
            .applyIoScheduler()
            .subscribe({
            }, {
                _errorLiveData.postValue(it)
            }).track(mDisposables)
    }

    fun getVehicleLogoUrl() {
        interactor.getVehicleLogoUrl()
            .applyIoScheduler()
            .subscribe({
            }, {
                _errorLiveData.postValue(it)
            }).track(mDisposables)
    }
}
