/*
 * Registers Dagger Android injectors for the ten settings fragments, including the container,
 * alert, account, vehicle, user-management, geofence and schedule screens. Dagger generates a
 * separate subcomponent per method, keyed by the returned fragment class, and none lists extra
 * modules. Each fragment therefore draws its dependencies from the component that installs this
 * module.
 */
package com.elteto.common.di.module.settings

import com.elteto.ui.settings.SettingsContainerFragment
import com.elteto.ui.settings.account.AccountFragment
import com.elteto.ui.settings.alert.AlertSettingFragment
import com.elteto.ui.settings.geofence.create.CreateGeoFenceFragment
import com.elteto.ui.settings.geofence.detail.GeoFenceDetailFragment
import com.elteto.ui.settings.geofence.list.GeofenceFragment
import com.elteto.ui.settings.main.SettingsFragment
import com.elteto.ui.settings.manageuser.ManageUserFragment
import com.elteto.ui.settings.scheduleSecurePark.ScheduleSecureParkFragment
import com.elteto.ui.settings.vehicle.VehicleSettingFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SettingsFragmentModule {

    /**
     * Method order does not matter; each entry only adds an injector factory to the map Dagger
     * builds for fragments.
     */
    @ContributesAndroidInjector
    abstract fun alertSettingFragment(): AlertSettingFragment

    @ContributesAndroidInjector
    abstract fun settingsFragment(): SettingsFragment

    @ContributesAndroidInjector
    abstract fun manageUserFragment(): ManageUserFragment

    @ContributesAndroidInjector
    abstract fun vehicleSettingFragment(): VehicleSettingFragment

    @ContributesAndroidInjector
    abstract fun accountFragment(): AccountFragment

    /**
     * Despite its name this method produces an injector for SettingsContainerFragment; only the
     * return type is used.
     */
    @ContributesAndroidInjector
    abstract fun settingContainerModule(): SettingsContainerFragment

    @ContributesAndroidInjector
    abstract fun geofenceDetailFragment(): GeoFenceDetailFragment

    @ContributesAndroidInjector
    abstract fun geofenceFragment(): GeofenceFragment

    @ContributesAndroidInjector
    abstract fun createGeofenceFragment(): CreateGeoFenceFragment

    /**
     * Removing any entry still compiles, but injecting that fragment then fails at runtime with no
     * bound injector factory.
     */
    @ContributesAndroidInjector
    abstract fun scheduleSecurePark(): ScheduleSecureParkFragment
}
