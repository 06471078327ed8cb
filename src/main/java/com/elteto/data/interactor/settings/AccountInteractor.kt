/*
 * Builds the account settings screen's fixed list of eight rows, from login method through delete
 * account, each with no subtitle, and returns it already wrapped in a LiveData. No network or
 * storage is touched; the rows come only from this code.
 */
package com.elteto.data.interactor.settings

import android.arch.lifecycle.MutableLiveData
import com.elteto.data.model.settings.SettingItem
import com.elteto.data.model.settings.SettingItemDetail
import com.elteto.ui.settings.main.SettingItemType
import javax.inject.Inject

class AccountInteractor @Inject constructor() : SettingsInteractor() {

    /**
     * Each call makes a new list and a new LiveData, so callers that share one result must keep
     * the instance they got; rows appear in the order written here.
     */
    fun getAccountItems(): MutableLiveData<ArrayList<SettingItem>> {
        val items: ArrayList<SettingItem> = arrayListOf(
            SettingItemDetail(
                type = SettingItemType.AccountLoginMethod,
                subtitle = null
            ),
            SettingItemDetail(
                type = SettingItemType.AccountPassword,
                subtitle = null
            ),
            SettingItemDetail(
                type = SettingItemType.AccountFirstName,
                subtitle = null
            ),
            SettingItemDetail(
                type = SettingItemType.AccountLastName,
                subtitle = null
            ),
            SettingItemDetail(
                type = SettingItemType.AccountUnit,
                subtitle = null
            ),
            SettingItemDetail(
                type = SettingItemType.AccountLanguage,
                subtitle = null
            ),
            SettingItemDetail(
                type = SettingItemType.AccountTimezone,
                subtitle = null
            ),
            SettingItemDetail(
                type = SettingItemType.AccountDeleteAccount,
                subtitle = null
            )
        )

        // Assigning value inside apply calls setValue, which LiveData allows only on the main
        // thread, so this method must be called there.
        return MutableLiveData<ArrayList<SettingItem>>().apply {
            value = items
        }
    }
}
