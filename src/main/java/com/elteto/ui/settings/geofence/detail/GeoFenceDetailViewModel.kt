/*
 * Loads one geofence's full details by its place id and shows them through LiveData, and can
 * delete the geofence shown. The fetched data takes the id, condition and name of the geofence
 * passed in the navigation arguments. getArguments must run first, because onClickDeleteGeoFence
 * reads the id from the value geoFenceLiveData currently holds. Both requests switch the shared
 * loading LiveData on and off and register their subscriptions in mDisposables.
 */
package com.elteto.ui.settings.geofence.detail

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.os.Bundle

import com.elteto.common.extension.applyIoScheduler
import com.elteto.common.extension.track
import com.elteto.data.interactor.settings.GeofenceInteractor
import com.elteto.data.model.settings.GeoFence
import com.elteto.ui.base.BaseViewModel

import javax.inject.Inject

class GeoFenceDetailViewModel @Inject constructor() : BaseViewModel() {
    @Inject
    lateinit var interactor: GeofenceInteractor


    private val _geoFenceLiveData = MutableLiveData<GeoFence>()
    val geoFenceLiveData: LiveData<GeoFence> = _geoFenceLiveData

    private val _deleteGeoFenceSuccessfullyLiveData = MutableLiveData<Int>()
    val deleteGeoFenceSuccessfullyLiveData: LiveData<Int> = _deleteGeoFenceSuccessfullyLiveData

    override fun getArguments(bundle: Bundle?) {
        // Reads the parcelable GeofenceFragment stores under "KEY_GEO_FENCE"; a null bundle or a
        // missing key makes the !! below throw.
        val geoFence: GeoFence? = bundle?.getParcelable("KEY_GEO_FENCE")
        getGeoFenceInfo(geoFence!!)
    }


    private fun getGeoFenceInfo(geofence: GeoFence) {
        val disposable = interactor.getLocationByPlaceId(
            geofence.placeId!!
        )
            .applyIoScheduler()
            .doOnSubscribe { _loadingLiveData.value = true }
            .doFinally { _loadingLiveData.value = false }
            .subscribe({

                // Id, condition and name are copied from the argument onto the fetched object, so
                // the argument's values replace whatever the lookup returned.
                it.id = geofence.id

                it.condition = geofence.condition

                it.name = geofence.name

                _geoFenceLiveData.value = it

            }, {
                // Fall back to the geofence passed in the arguments
                _geoFenceLiveData.value = geofence
                _errorLiveData.postValue(it)
            })

        disposable.track(mDisposables)
    }

    fun onClickDeleteGeoFence() {
        // The id comes from the geofence currently shown; calling this before either callback has
        // set geoFenceLiveData makes the !! throw.
        val disposable = interactor.deleteGeoFence(
            _geoFenceLiveData.value?.id!!
        )
            .applyIoScheduler()
            .doOnSubscribe { _loadingLiveData.value = true }
            .doFinally { _loadingLiveData.value = false }
            .subscribe({
                // The value carries nothing; observers only react to the emission as a sign that
                // the delete finished.
                _deleteGeoFenceSuccessfullyLiveData.value = 0
            }, {
                _errorLiveData.postValue(it)
            })

        disposable.track(mDisposables)
    }

}
