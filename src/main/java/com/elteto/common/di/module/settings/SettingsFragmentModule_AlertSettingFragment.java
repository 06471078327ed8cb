/*
 * Makes AlertSettingFragment injectable through dagger.android by declaring its subcomponent and
 * binding that subcomponent's Builder as the map entry for AlertSettingFragment.class.
 */
package com.elteto.common.di.module.settings;

import com.elteto.ui.settings.alert.AlertSettingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SettingsFragmentModule_AlertSettingFragment.AlertSettingFragmentSubcomponent.class)
public abstract class SettingsFragmentModule_AlertSettingFragment {
    private SettingsFragmentModule_AlertSettingFragment() {}

    @Binds @IntoMap @ClassKey(AlertSettingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AlertSettingFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface AlertSettingFragmentSubcomponent extends AndroidInjector<AlertSettingFragment> {
        /**
         * The Builder receives the fragment instance first and then builds the subcomponent that
         * fills the fragment's injected members.
         */
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<AlertSettingFragment> {}
    }
}
