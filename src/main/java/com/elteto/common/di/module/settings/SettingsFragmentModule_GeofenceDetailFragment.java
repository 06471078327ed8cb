/*
 * Registers GeoFenceDetailFragment with dagger.android. The nested subcomponent injects it, and
 * its Builder is bound into the factory map under GeoFenceDetailFragment.class.
 */
package com.elteto.common.di.module.settings;

import com.elteto.ui.settings.geofence.detail.GeoFenceDetailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SettingsFragmentModule_GeofenceDetailFragment.GeoFenceDetailFragmentSubcomponent.class)
public abstract class SettingsFragmentModule_GeofenceDetailFragment {
    private SettingsFragmentModule_GeofenceDetailFragment() {}

    @Binds @IntoMap @ClassKey(GeoFenceDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GeoFenceDetailFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface GeoFenceDetailFragmentSubcomponent extends AndroidInjector<GeoFenceDetailFragment> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<GeoFenceDetailFragment> {}
    }
}
