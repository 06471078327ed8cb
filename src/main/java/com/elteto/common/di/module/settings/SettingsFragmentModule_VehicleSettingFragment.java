/*
 * Makes VehicleSettingFragment injectable by declaring its subcomponent and binding that
 * subcomponent's Builder as the map entry for VehicleSettingFragment.class in Dagger's
 * AndroidInjector factories.
 */
package com.elteto.common.di.module.settings;

import com.elteto.ui.settings.vehicle.VehicleSettingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SettingsFragmentModule_VehicleSettingFragment.VehicleSettingFragmentSubcomponent.class)
public abstract class SettingsFragmentModule_VehicleSettingFragment {
    private SettingsFragmentModule_VehicleSettingFragment() {}

    /**
     * Without this entry the factory map has no injector for VehicleSettingFragment, even though
     * the subcomponent itself is declared above.
     */
    @Binds @IntoMap @ClassKey(VehicleSettingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VehicleSettingFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface VehicleSettingFragmentSubcomponent extends AndroidInjector<VehicleSettingFragment> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<VehicleSettingFragment> {}
    }
}
