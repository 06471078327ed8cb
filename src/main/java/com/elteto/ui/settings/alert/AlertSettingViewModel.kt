/*
 * Loads and changes alert settings for the selected vehicle through the injected interactor, which
 * must be set before any call. getAlertSetting publishes the full list to _fetchSetting, while
 * adapter switch taps reach onSwitchItemListener. There they either send a change request or, for
 * speeding and schedule alerts that are off, ask the view for input through a dialog LiveData.
 * Every change request goes through changeStateAlertSetting, which reports the result for the
 * tapped position. Subscriptions are kept in mDisposables until disposeAll clears them.
 */
package com.elteto.ui.settings.alert

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.elteto.common.extension.applyIoScheduler
import com.elteto.common.extension.track
import com.elteto.common.utils.AlertUtils
import com.elteto.data.AppData
import com.elteto.data.interactor.settings.AlertSettingInteractor
import com.elteto.data.model.request.ChangeAlertSettingRq
import com.elteto.data.model.settings.SettingItem
import com.elteto.data.model.settings.SettingItemDetailOnOff
import com.elteto.ui.settings.base.BaseSettingViewModel
import com.elteto.ui.settings.main.SettingItemType
import com.elteto.ui.settings.main.adapter.SettingsAdapter
import io.reactivex.Observable
import javax.inject.Inject

class AlertSettingViewModel @Inject constructor() : BaseSettingViewModel(), SettingsAdapter.ItemSettingClickListener {
    /**
     * Pairs an adapter position with the item the server returned. A null second value means the
     * change was rejected or failed for that position.
     */
    private val _stateItemChangedLiveData: MutableLiveData<Pair<Int, SettingItem?>> = MutableLiveData()
    val stateItemChangedLiveData: LiveData<Pair<Int, SettingItem?>> = _stateItemChangedLiveData
    /**
     * Emitted when a speeding switch is tapped while off, so the view can collect a limit and call
     * changeSpeedingAlert with it.
     */
    private val _showSpeedLimitDialogLiveData: MutableLiveData<Pair<Int, SettingItemDetailOnOff>> = MutableLiveData()
    val showSpeedLimitDialogLiveData: LiveData<Pair<Int, SettingItemDetailOnOff>> = _showSpeedLimitDialogLiveData
    private val _showScheduleDialogLiveData: MutableLiveData<Pair<Int, SettingItemDetailOnOff>> = MutableLiveData()
    val showScheduleDialogLiveData: LiveData<Pair<Int, SettingItemDetailOnOff>> = _showScheduleDialogLiveData
    private val _onClickGeoFenceLiveData: MutableLiveData<Int> = MutableLiveData()
    val onClickGeoFenceLiveData: LiveData<Int> = _onClickGeoFenceLiveData
    /**
     * Kept apart from _loadingLiveData. It is true only while a single alert change request is
     * running.
     */
    private val _loadingBlockUILiveData: MutableLiveData<Boolean> = MutableLiveData()
    val loadingBlockUILiveData: LiveData<Boolean> = _loadingBlockUILiveData

    @Inject
    lateinit var interactor: AlertSettingInteractor

    fun getAlertSetting() {
        // getDeviceID returns an empty string when no vehicle is selected, so nothing is requested
        // in that case.
        if (getDeviceID().isEmpty()) {
            _errorLiveData.value = IllegalArgumentException("deviceId is null or empty")
            return
        }
        val disposable = interactor
                .getAllAlertSetting(deviceId = getDeviceID(), speedUnit = AppData.getSpeedUnit())
                .applyIoScheduler()
                .doOnSubscribe { _loadingLiveData.value = true }
                .doFinally { _loadingLiveData.value = false }
                .subscribe({ _fetchSetting.value = it },
                        { _errorLiveData.value = it })
        disposable.track(mDisposables)
    }

    fun changeSpeedingAlert(item: Pair<Int, SettingItemDetailOnOff>, speed: Int? = null) {
        // Turning an alert off, meaning the item is currently on, needs an existing sclId. For
        // example, isOn true with a null sclId emits an error and Pair(position, null), and no
        // request is sent.
        if (item.second.isOn && item.second.detail?.sclId.isNullOrEmpty()) {
            _errorLiveData.value = IllegalArgumentException("item speeding alert is illegal")
            _stateItemChangedLiveData.value = Pair(item.first, null)
            return
        }
        val speedUnit = AppData.getSpeedUnit()
        // newCondition is the speed as text. It is null when the call comes straight from a switch
        // tap that turns the alert off.
        val changeSpeed = ChangeAlertSettingRq(
                deviceId = getDeviceID(),
                sclId = item.second.detail?.sclId,
                newStatus = switchStatusByBool(item.second.isOn),
                newCondition = speed?.toString(),
                newUnit = speedUnit
        )
        changeStateAlertSetting(interactor.changeAlertSpeeding(changeSpeed, speedUnit), item)
    }

    private fun changeLowBatteryAlert(item: Pair<Int, SettingItemDetailOnOff>) {
        if (item.second.isOn && item.second.detail?.sclId.isNullOrEmpty()) {
            _errorLiveData.value = IllegalArgumentException("item low battery alert is illegal")
            _stateItemChangedLiveData.value = Pair(item.first, null)
            return
        }
        val changeLowBattery = ChangeAlertSettingRq(
                deviceId = getDeviceID(),
                sclId = item.second.detail?.sclId,
                newStatus = switchStatusByBool(item.second.isOn)
        )
        changeStateAlertSetting(interactor.changeAlertLowBattery(changeLowBattery), item)
    }

    fun changeCurfewAlert(item: Pair<Int, SettingItemDetailOnOff>, startTime: String? = null, endTime: String? = null) {
        // Curfew requests never carry an sclId. Start and end times are null when the alert is
        // being switched off.
        val changeSchedule = ChangeAlertSettingRq(
                deviceId = getDeviceID(),
                sclId = null,
                newStatus = switchStatusByBool(item.second.isOn),
                startTime = startTime,
                endTime = endTime
        )
        changeStateAlertSetting(interactor.changeAlertCurfew(changeSchedule), item)
    }

    override fun onSwitchItemListener(position: Int, item: SettingItem?) {
        // Any item that is not an on/off detail reports an error, and no state change is emitted
        // for it.
        if (item == null || item !is SettingItemDetailOnOff) {
            _errorLiveData.value = IllegalArgumentException("item setting alert is illegal")
            return
        }
        when (item.type) {
            SettingItemType.AlertsSpeeding -> {
                // An alert that is on is switched off at once. One that is off first needs a speed
                // limit from the dialog.
                if (item.isOn) changeSpeedingAlert(Pair(position, item))
                else _showSpeedLimitDialogLiveData.value = Pair(position, item)
            }
            // Low battery needs no extra input, so it is always requested directly.
            SettingItemType.AlertsLowBattery -> changeLowBatteryAlert(Pair(position, item))
            SettingItemType.AlertsScheduledSecurePark -> {
                if (item.isOn) changeCurfewAlert(Pair(position, item))
                else _showScheduleDialogLiveData.value = Pair(position, item)
            }
            else -> {}
        }
    }

    override fun onClickItemListener(position: Int, item: SettingItem?) {
        if (item?.type == SettingItemType.AlertsGeofence)
            // Only the event matters here. The emitted 0 carries no position or item.
            _onClickGeoFenceLiveData.value = 0
    }

    /**
     * Success emits the returned item for item.first, and failure emits null for it, so the view
     * hears back on every request.
     */
    private fun changeStateAlertSetting(onRequest: Observable<SettingItem>, item: Pair<Int, SettingItemDetailOnOff>) {
        val disposable = onRequest
                .applyIoScheduler()
                .doOnSubscribe { _loadingBlockUILiveData.value = true }
                .doFinally { _loadingBlockUILiveData.value = false }
                .subscribe({ _stateItemChangedLiveData.value = Pair(item.first, it) },
                        {
                            _errorLiveData.value = it
                            _stateItemChangedLiveData.value = Pair(item.first, null)
                        })
        disposable.track(mDisposables)
    }

    // The switch toggles the current state, so an item that is on is requested off.
    private fun switchStatusByBool(isOn: Boolean): AlertUtils.SettingState {
        return if (isOn) AlertUtils.SettingState.OFF else AlertUtils.SettingState.ON
    }

    private fun getDeviceID(): String {
        // Falls back to an empty string when no vehicle is selected or it has no deviceId.
        return AppData.selectedVehicle?.deviceId ?: ""
    }

    fun disposeAll() {
        // clear() disposes the tracked subscriptions but keeps the container usable for later
        // requests.
        mDisposables.clear()
    }
}
