/*
 * Binds the Builder of a CreateGeoFenceFragment subcomponent into the class-keyed map of
 * AndroidInjector factories, so an injection request for that fragment finds its injector.
 */
package com.elteto.common.di.module.settings;

import com.elteto.ui.settings.geofence.create.CreateGeoFenceFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SettingsFragmentModule_CreateGeofenceFragment.CreateGeoFenceFragmentSubcomponent.class)
public abstract class SettingsFragmentModule_CreateGeofenceFragment {
    /**
     * Private so the class cannot be instantiated; the module holds only an abstract binding and a
     * nested subcomponent.
     */
    private SettingsFragmentModule_CreateGeofenceFragment() {}

    @Binds @IntoMap @ClassKey(CreateGeoFenceFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreateGeoFenceFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface CreateGeoFenceFragmentSubcomponent extends AndroidInjector<CreateGeoFenceFragment> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<CreateGeoFenceFragment> {}
    }
}
