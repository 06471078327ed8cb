/*
 * Gives the vehicles settings screen its list as LiveData. The list is preset with a single
 * add-new-vehicle row and no request is made.
 */
package com.elteto.data.interactor.settings

import android.arch.lifecycle.MutableLiveData
import com.elteto.data.interactor.BaseInteractor
import com.elteto.data.model.settings.SettingItem
import com.elteto.data.model.settings.SettingItemDetail
import com.elteto.ui.settings.main.SettingItemType
import javax.inject.Inject

class VehiclesSettingInteractor @Inject constructor() : BaseInteractor() {

    fun getVehicleItems(): MutableLiveData<ArrayList<SettingItem>> {
        val data = arrayListOf<SettingItem>(
                SettingItemDetail(SettingItemType.VehiclesAddNewVehicle, null)
        )
        // Assigning value calls setValue, which LiveData allows only on the main thread, so this
        // method must be called there.
        return MutableLiveData<ArrayList<SettingItem>>().apply {
            value = data
        }
    }
}
