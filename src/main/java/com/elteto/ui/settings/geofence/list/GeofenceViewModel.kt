/*
 * Fetches the geofence alert settings, adds a row for creating a new geofence at the end, and
 * publishes the list through _fetchSetting. As the adapter's click listener, it forwards each
 * tapped row to itemClickedLiveData for the fragment to route. Subscriptions are tracked in
 * mDisposables, and disposeAll cancels them.
 */
package com.elteto.ui.settings.geofence.list

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData

import com.elteto.common.extension.applyIoScheduler
import com.elteto.common.extension.track
import com.elteto.data.interactor.settings.GeofenceInteractor
import com.elteto.data.model.settings.SettingItem
import com.elteto.data.model.settings.SettingItemDetail
import com.elteto.ui.settings.base.BaseSettingViewModel
import com.elteto.ui.settings.main.SettingItemType
import com.elteto.ui.settings.main.adapter.SettingsAdapter

import javax.inject.Inject

class GeofenceViewModel @Inject constructor() : BaseSettingViewModel(),
    SettingsAdapter.ItemSettingClickListener {

    @Inject
    lateinit var interactor: GeofenceInteractor

    private val _itemClickedLiveData = MutableLiveData<SettingItem>()
    val itemClickedLiveData: LiveData<SettingItem> = _itemClickedLiveData

    fun getGeoFenceItems() {
        val disposable = interactor.getGeofencesAlert()
            .applyIoScheduler()
            .doOnSubscribe { _loadingLiveData.value = true }
            .doFinally { _loadingLiveData.value = false }
            .subscribe({
                // Trailing entry for creating a new geofence
                it.add(
                    SettingItemDetail(
                        SettingItemType.AlertsGeofenceNewGeofence,
                        null,
                        false
                    )
                )
                // The appended row has a null detail, so the fragment routes it by its type alone.
                _fetchSetting.value = it
            }, {
                _errorLiveData.postValue(it)
            })

        disposable.track(mDisposables)

    }

    override fun onClickItemListener(position: Int, item: SettingItem?) {
        // The position is ignored; only the item is forwarded.
        _itemClickedLiveData.value = item
    }

    fun disposeAll() {
        // Disposes all tracked requests; GeofenceFragment calls this when its tab is unselected.
        mDisposables.clear()
    }

    /**
     * Switch toggles have no effect on this screen.
     */
    override fun onSwitchItemListener(position: Int, item: SettingItem?) {
    }
}
