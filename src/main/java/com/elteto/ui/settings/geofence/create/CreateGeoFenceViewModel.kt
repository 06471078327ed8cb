/*
 * Runs a geofence form with two paths: a two-step create (location, then name) and separate edits
 * of location or name, all working on the one GeoFence held in _geoFenceLiveData. getArguments
 * must run first to seed that GeoFence and the current action. Each step validates its input,
 * posts a warning pair on failure, and otherwise writes into the GeoFence in place. Create and
 * update submissions go to the interactor, and success is reported on the same LiveData.
 * Coordinates sent to searchLocation are resolved to an address only after
 * initPublishSubjectLocation has built the debounced pipeline.
 */
package com.elteto.ui.settings.geofence.create

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.os.Bundle
import com.elteto.R
import com.elteto.common.extension.applyIoScheduler
import com.elteto.common.extension.track
import com.elteto.common.utils.AddressUtils
import com.elteto.common.utils.Constants
import com.elteto.data.interactor.settings.GeofenceInteractor
import com.elteto.data.model.settings.GeoFence
import com.elteto.ui.base.BaseViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CreateGeoFenceViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var addressUtils: AddressUtils

    @Inject
    lateinit var interactor: GeofenceInteractor

    /**
     * Built only by initPublishSubjectLocation; searchLocation checks isInitialized, so
     * coordinates sent before that call are dropped.
     */
    private lateinit var publishSubjectLocation: PublishSubject<Pair<Double?, Double?>>

    private val _geoFenceLiveData = MutableLiveData<GeoFence>()
    val geoFenceLiveData: LiveData<GeoFence> = _geoFenceLiveData

    private val _geoFenceActionLiveData = MutableLiveData<GeoFenceAction>()
    val geoFenceActionLiveData: LiveData<GeoFenceAction> = _geoFenceActionLiveData

    private val _onLocationChangedLiveData = MutableLiveData<String>()
    val onLocationChangedLiveData: LiveData<String> = _onLocationChangedLiveData

    private val _createGeoFenceSuccessfullyLiveData = MutableLiveData<Boolean>()
    val createGeoFenceSuccessfullyLiveData: LiveData<Boolean> = _createGeoFenceSuccessfullyLiveData

    /**
     * When false, resolved addresses are discarded instead of published; enableUpdateLocation sets
     * it.
     */
    private var flagGetLocation: Boolean = true

    companion object {
        /**
         * Milliseconds of quiet needed after the last searchLocation call before an address lookup
         * starts.
         */
        const val DEBOUNCE_TIME = 2000L
    }

    /**
     * True only for the two create steps; a null action, when the bundle lacks the key, or either
     * update action gives false.
     */
    fun isCreateGeoFence() =
        _geoFenceActionLiveData.value == GeoFenceAction.CreateLocation
                || _geoFenceActionLiveData.value == GeoFenceAction.CreateName

    override fun getArguments(bundle: Bundle?) {
        // A missing bundle or key falls back to an empty GeoFence, so later in-place edits have an
        // object to write into.
        _geoFenceLiveData.value = bundle?.getParcelable<GeoFence>("KEY_GEO_FENCE") ?: GeoFence()
        // Unlike the GeoFence, the action has no fallback and stays null when absent.
        _geoFenceActionLiveData.value = bundle?.getSerializable("KEY_GEO_FENCE_ACTION") as GeoFenceAction?
    }

    fun initPublishSubjectLocation() {
        // Makes repeated calls no-ops, so at most one pipeline subscription exists.
        if (::publishSubjectLocation.isInitialized) return

        publishSubjectLocation = PublishSubject.create()

        // switchMapSingle drops a lookup still running when a newer pair arrives. Example: pushes
        // at 0, 500 and 1500 ms produce a single lookup at 3500 ms, for the last pair only.
        val disposable: Disposable = publishSubjectLocation
            .debounce(DEBOUNCE_TIME, TimeUnit.MILLISECONDS)
            .switchMapSingle { location ->
                addressUtils.getLocation(location.first, location.second)
            }
            .applyIoScheduler()
            .subscribe(
                { (error, location) ->
                    if (error != null) {
                        _errorLiveData.postValue(error)
                    } else {
                        // The flag is read when the result arrives, so disabling it after a lookup
                        // has started still hides that result.
                        if (flagGetLocation) _onLocationChangedLiveData.value = location
                    }
                },
                Throwable::printStackTrace
            )

        // Added to mDisposables with the other subscriptions.
        disposable.track(mDisposables)
    }

    /**
     * Returns (valid, message resource id), with id 0 when valid; only an empty string fails, so
     * whitespace-only names pass.
     */
    private fun validateGeoFenceName(name: String): Pair<Boolean, Int> {
        var flag = true
        var errorMessageResId = 0
        when {
            name.isEmpty() -> {
                flag = false
                errorMessageResId = R.string.settings_alerts_error_missing_name
            }
        }

        return Pair(flag, errorMessageResId)
    }

    /**
     * Rules are checked in order and only the first failure is reported. Example: a radius below
     * MIN_VALID_RADIUS with an empty address yields the smaller-than-min message, not the
     * empty-address one.
     */
    private fun validateGeoFenceInfo(address: String, radius: Double): Pair<Boolean, Int> {
        var flag = false
        var errorMessageResId = 0
        when {
            radius < Constants.GeoFence.MIN_VALID_RADIUS -> {
                errorMessageResId = R.string.settings_alerts_error_smaller_than_min
            }
            radius > Constants.GeoFence.MAX_VALID_RADIUS -> {
                errorMessageResId = R.string.settings_alerts_error_bigger_than_max
            }
            address.isEmpty() -> {
                errorMessageResId = R.string.settings_alerts_error_address_empty
            }
            else -> {
                flag = true
            }
        }

        return Pair(flag, errorMessageResId)
    }

    fun saveDataCreateGeoFence(address: String, lat: Double, lng: Double, radius: Double) {
        val (flag, errorMessageResId) = validateGeoFenceInfo(address, radius)
        if (!flag) {
            _warningLiveData.value = Pair(errorMessageResId, R.string.settings_alerts_geofence_button_cancel)
            return
        }

        // Fields change inside the existing object without reassigning value, so observers of
        // geoFenceLiveData are not notified.
        _geoFenceLiveData.value?.apply {
            this.address = address
            latitude = lat
            longitude = lng
            this.radius = radius
        }

        // Moves the flow to the name step; createGeoFence submits the location fields stored just
        // above.
        _geoFenceActionLiveData.value = GeoFenceAction.CreateName
    }

    fun createGeoFence(name: String) {
        val (flag, errorMessageResId) = validateGeoFenceName(name)
        if (!flag) {
            _warningLiveData.value = Pair(errorMessageResId, R.string.settings_alerts_geofence_button_cancel)
            return
        }

        _geoFenceLiveData.value?.name = name

        // The !! needs getArguments to have set the GeoFence.
        val disposable = interactor.createGeoFence(_geoFenceLiveData.value!!)
            .applyIoScheduler()
            .doOnSubscribe { _loadingLiveData.value = true }
            .doFinally { _loadingLiveData.value = false }
            .subscribe(
                {
                    _createGeoFenceSuccessfullyLiveData.value = true
                },
                {
                    _errorLiveData.postValue(it)
                }
            )

        disposable.track(mDisposables)
    }

    fun updateGeoFenceLocation(address: String, lat: Double, lng: Double, radius: Double) {
        val (flag, errorMessageResId) = validateGeoFenceInfo(address, radius)
        if (!flag) {
            _warningLiveData.value = Pair(errorMessageResId, R.string.settings_alerts_geofence_button_cancel)
            return
        }

        val geoFence = _geoFenceLiveData.value?.apply {
            this.address = address
            latitude = lat
            longitude = lng
            this.radius = radius
        }

        // Throws if getArguments never set the GeoFence.
        updateGeoFence(geoFence!!)
    }

    fun updateGeoFenceName(name: String) {
        val (flag, errorMessageResId) = validateGeoFenceName(name)
        if (!flag) {
            _warningLiveData.value = Pair(errorMessageResId, R.string.settings_alerts_geofence_button_cancel)
            return
        }

        val geoFence = _geoFenceLiveData.value?.apply {
            this.name = name
        }
        // Same precondition as the location update.
        updateGeoFence(geoFence!!)
    }

    /**
     * Shared by both update paths; its success sets the same flag as creation, so one observer
     * handles both outcomes.
     */
    private fun updateGeoFence(geoFence: GeoFence) {
        val disposable = interactor.editGeoFence(geoFence)
            .applyIoScheduler()
            .doOnSubscribe { _loadingLiveData.value = true }
            .doFinally { _loadingLiveData.value = false }
            .subscribe(
                {
                    _createGeoFenceSuccessfullyLiveData.value = true
                },
                {
                    _errorLiveData.postValue(it)
                }
            )

        disposable.track(mDisposables)
    }

    fun searchLocation(latitude: Double?, longitude: Double?) {
        if (!::publishSubjectLocation.isInitialized) return
        // Nullable coordinates are passed through unchanged to addressUtils.getLocation after the
        // debounce.
        publishSubjectLocation.onNext(Pair(latitude, longitude))
    }

    fun enableUpdateLocation(isEnable: Boolean) {
        flagGetLocation = isEnable
    }
}
