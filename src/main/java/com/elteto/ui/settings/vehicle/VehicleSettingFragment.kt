/*
 * Fragment for vehicle settings that gets its view model from an injected factory and hands
 * loading off to that view model.
 */
package com.elteto.ui.settings.vehicle

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import com.elteto.ui.settings.base.BaseSettingFragment

import javax.inject.Inject

class VehicleSettingFragment : BaseSettingFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built lazily on first access, so viewModelFactory must already be injected by then or the
     * lateinit read throws.
     */
    val viewModel: VehicleSettingViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[VehicleSettingViewModel::class.java]
    }

    fun loadData() {
        viewModel.getVehicleItems()
    }
}
