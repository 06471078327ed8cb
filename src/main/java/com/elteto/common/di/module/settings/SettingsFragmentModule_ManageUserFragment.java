/*
 * Lets ManageUserFragment be injected. A subcomponent typed to that fragment is declared here, and
 * its Builder is bound as the AndroidInjector.Factory for ManageUserFragment.class.
 */
package com.elteto.common.di.module.settings;

import com.elteto.ui.settings.manageuser.ManageUserFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SettingsFragmentModule_ManageUserFragment.ManageUserFragmentSubcomponent.class)
public abstract class SettingsFragmentModule_ManageUserFragment {
    private SettingsFragmentModule_ManageUserFragment() {}

    @Binds @IntoMap @ClassKey(ManageUserFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ManageUserFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface ManageUserFragmentSubcomponent extends AndroidInjector<ManageUserFragment> {
        /**
         * Taking the ManageUserFragment instance before build() lets the subcomponent bind that
         * fragment for its own dependencies.
         */
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<ManageUserFragment> {}
    }
}
