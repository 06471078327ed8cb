/*
 * Loads the settings rows off the main thread and publishes them through the base class's live
 * data. It also keeps a copy in items, which the click callbacks use to turn an adapter position
 * into an item type for itemClickedLiveData. Until getSettingItems succeeds, items is empty and
 * every click is ignored. Switch toggles reach this listener too but do nothing here. Logout tears
 * down the alert subscription, the session data and the preferences, and then resets the
 * environment.
 */
package com.elteto.ui.settings.main

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData

import com.elteto.common.extension.applyIoScheduler
import com.elteto.common.extension.track
import com.elteto.common.utils.Constants
import com.elteto.common.utils.SharedPreferencesUtils
import com.elteto.data.AppData
import com.elteto.data.interactor.EnvironmentInteractor
import com.elteto.data.interactor.settings.SettingsInteractor
import com.elteto.data.model.settings.SettingItem
import com.elteto.ui.settings.base.BaseSettingViewModel
import com.elteto.ui.settings.main.adapter.SettingsAdapter

import fcm.NotificationService

import java.util.ArrayList

import javax.inject.Inject

class SettingsViewModel @Inject constructor() : BaseSettingViewModel(), SettingsAdapter.ItemSettingClickListener {

    @Inject
    lateinit var environmentInteractor: EnvironmentInteractor

    @Inject
    lateinit var settingInteractor: SettingsInteractor

    var items: List<SettingItem> = ArrayList()

    fun getSettingItems() {
        settingInteractor.getSettingItems().applyIoScheduler().subscribe({
            _fetchSetting.value = it
            // Kept in step with what was just published, so positions from the adapter index the
            // same list.
            items = it
        }, {
            _errorLiveData.value = it
        }).track(mDisposables)
    }

    fun logout() {
        // The alerts topic is built from the selected vehicle's account id, read before the
        // account and vehicles are cleared below; a null anywhere in that chain becomes the text
        // "null" through toString.
        NotificationService.unsubscribeFromTopic(Constants.Notification.getTopicAlerts(AppData.selectedVehicle?.userData?.userdetails?.accountId.toString()))
        settingInteractor.logout()
        AppData.removeAccount()
        AppData.cleanVehicles()
        SharedPreferencesUtils.clear()
        resetEnvironment()
    }

    private val _itemClickedLiveData = MutableLiveData<SettingItemType>()
    val itemClickedLiveData: LiveData<SettingItemType> = _itemClickedLiveData

    private fun resetEnvironment() {
        if ("whitelabel" == "whitelabel")
            environmentInteractor.setIndiaEnvironment()
    }

    override fun onClickItemListener(position: Int, item: SettingItem?) {
        // Drops positions outside the stored list, such as -1 (RecyclerView.NO_POSITION) while a
        // row is being removed.
        if (position in 0 until items.size) {
            val itemType = items[position].type
            _itemClickedLiveData.value = itemType
        }
    }

    override fun onSwitchItemListener(position: Int, item: SettingItem?) {
        //Empty function
    }
}
