/*
 * Declares the subcomponent that injects GeofenceFragment and registers its Builder in the
 * class-keyed AndroidInjector factory map.
 */
package com.elteto.common.di.module.settings;

import com.elteto.ui.settings.geofence.list.GeofenceFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SettingsFragmentModule_GeofenceFragment.GeofenceFragmentSubcomponent.class)
public abstract class SettingsFragmentModule_GeofenceFragment {
    private SettingsFragmentModule_GeofenceFragment() {}

    /**
     * The ClassKey must name GeofenceFragment itself, since that class is the key this fragment's
     * injector is found under.
     */
    @Binds @IntoMap @ClassKey(GeofenceFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GeofenceFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface GeofenceFragmentSubcomponent extends AndroidInjector<GeofenceFragment> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<GeofenceFragment> {}
    }
}
