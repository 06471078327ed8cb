/*
 * Declares a subcomponent that injects SettingsFragment and enters its Builder into Dagger's
 * AndroidInjector factory map, keyed by SettingsFragment.class.
 */
package com.elteto.common.di.module.settings;

import com.elteto.ui.settings.main.SettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SettingsFragmentModule_SettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class SettingsFragmentModule_SettingsFragment {
    /**
     * Private: the module is not meant to be instantiated.
     */
    private SettingsFragmentModule_SettingsFragment() {}

    @Binds @IntoMap @ClassKey(SettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Builder builder);

    /**
     * Extending AndroidInjector<SettingsFragment> gives the subcomponent one
     * inject(SettingsFragment) method and no other entry points.
     */
    @Subcomponent
    public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<SettingsFragment> {}
    }
}
