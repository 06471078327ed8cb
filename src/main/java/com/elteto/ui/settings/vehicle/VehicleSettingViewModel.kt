/*
 * View model for vehicle settings, built by constructor injection, that receives a
 * VehiclesSettingInteractor through field injection.
 */
package com.elteto.ui.settings.vehicle

import com.elteto.data.interactor.settings.VehiclesSettingInteractor
import com.elteto.ui.base.BaseViewModel

import javax.inject.Inject

class VehicleSettingViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var interactor: VehiclesSettingInteractor

    fun getVehicleItems(){
    }
}
