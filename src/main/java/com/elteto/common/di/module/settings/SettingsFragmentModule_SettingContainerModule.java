/*
 * Supplies the injector for SettingsContainerFragment. The nested subcomponent injects that
 * fragment, and its Builder is bound into the class-keyed factory map.
 */
package com.elteto.common.di.module.settings;

import com.elteto.ui.settings.SettingsContainerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SettingsFragmentModule_SettingContainerModule.SettingsContainerFragmentSubcomponent.class)
public abstract class SettingsFragmentModule_SettingContainerModule {
    private SettingsFragmentModule_SettingContainerModule() {}

    /**
     * The wildcard Factory<?> return type lets entries for different fragment types share one map.
     */
    @Binds @IntoMap @ClassKey(SettingsContainerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsContainerFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface SettingsContainerFragmentSubcomponent extends AndroidInjector<SettingsContainerFragment> {
        /**
         * Its builder takes the SettingsContainerFragment to inject before building.
         */
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<SettingsContainerFragment> {}
    }
}
