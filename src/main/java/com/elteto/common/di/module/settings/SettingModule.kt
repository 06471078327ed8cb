/*
 * Supplies the interactors used by the settings screens. None of the four providers is scoped, so
 * each injection gets its own newly built instance.
 */
package com.elteto.common.di.module.settings

import com.elteto.data.interactor.EnvironmentInteractor
import com.elteto.data.interactor.settings.AlertSettingInteractor
import com.elteto.data.interactor.settings.GeofenceInteractor
import com.elteto.data.interactor.settings.SettingsInteractor

import dagger.Module
import dagger.Provides

@Module
class SettingModule {

    /**
     * Dagger matches providers by return type, so this method serves SettingsInteractor despite
     * its name.
     */
    @Provides
    fun provideHomeSettingInteractor(): SettingsInteractor {
        return SettingsInteractor()
    }

    @Provides
    fun provideAlertSettingInteractor(): AlertSettingInteractor {
        return AlertSettingInteractor()
    }

    /**
     * Binds GeofenceInteractor; the missing "provide" prefix has no effect because Dagger uses the
     * annotation and return type.
     */
    @Provides
    fun geoFenceInteractor(): GeofenceInteractor {
        return GeofenceInteractor()
    }

    @Provides
    fun provideEnvironmentInteractor(): EnvironmentInteractor{
        return EnvironmentInteractor()
    }
}
