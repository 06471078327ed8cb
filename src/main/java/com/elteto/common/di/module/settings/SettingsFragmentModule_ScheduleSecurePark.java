/*
 * Connects ScheduleSecureParkFragment to dagger.android by declaring its own subcomponent and
 * adding that subcomponent's Builder to the AndroidInjector factory map under the fragment's
 * class.
 */
package com.elteto.common.di.module.settings;

import com.elteto.ui.settings.scheduleSecurePark.ScheduleSecureParkFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here makes it a child of whichever component installs this module, so
 * it can use that component's bindings.
 */
@dagger.Module(subcomponents = SettingsFragmentModule_ScheduleSecurePark.ScheduleSecureParkFragmentSubcomponent.class)
public abstract class SettingsFragmentModule_ScheduleSecurePark {
    private SettingsFragmentModule_ScheduleSecurePark() {}

    @Binds @IntoMap @ClassKey(ScheduleSecureParkFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ScheduleSecureParkFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface ScheduleSecureParkFragmentSubcomponent extends AndroidInjector<ScheduleSecureParkFragment> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<ScheduleSecureParkFragment> {}
    }
}
