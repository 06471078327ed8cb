/*
 * Builds the main settings menu and handles account actions. Each one goes through the inherited
 * request with a ReactEmitAction, and the Account row needs a synchronous user-info lookup.
 */
package com.elteto.data.interactor.settings

import com.elteto.data.interactor.BaseInteractor
import com.elteto.data.model.settings.SettingItem
import com.elteto.data.model.settings.SettingItemDetail
import com.elteto.react.module.ReactEmitAction
import com.elteto.ui.settings.main.SettingItemType
import io.reactivex.Observable
import org.json.JSONObject
import javax.inject.Inject

open class SettingsInteractor @Inject constructor() : BaseInteractor() {

    fun getSettingItems(): Observable<List<SettingItem>> {
        // The four rows are built again on each subscription. Building the Account row blocks in
        // getAccount until the user-info reply arrives, and an exception there becomes the
        // stream's error.
        return Observable.fromCallable {
            arrayListOf<SettingItem>(
                    SettingItemDetail(SettingItemType.Account, getAccount(), false),
                    SettingItemDetail(SettingItemType.Alerts, null),
                    SettingItemDetail(SettingItemType.PrivacyPolicy, null, true),
                    SettingItemDetail(SettingItemType.Logout, null, false)
            )

        }
    }

    private fun getAccount(): String {
        // Uses only the first reply. getString throws if username is absent.
        val data = request(ReactEmitAction.GetUserInfo, null).blockingFirst()
        return JSONObject(data).getString("username")
    }

    fun logout() {
        request(ReactEmitAction.Logout.valueKey, null)
    }

    fun privacyPolicyUrl(): Observable<String> {
        // Passes the reply string through unchanged.
        return this.request(ReactEmitAction.PrivacyPolicy, null)
    }
}
