/*
 * Declares a subcomponent for AccountFragment and puts its Builder into Dagger's map of
 * AndroidInjector factories, keyed by the fragment's class.
 */
package com.elteto.common.di.module.settings;

import com.elteto.ui.settings.account.AccountFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SettingsFragmentModule_AccountFragment.AccountFragmentSubcomponent.class)
public abstract class SettingsFragmentModule_AccountFragment {
    private SettingsFragmentModule_AccountFragment() {}

    /**
     * The ClassKey is the lookup key, so it must name AccountFragment exactly; Dagger rejects a
     * second entry under the same key.
     */
    @Binds @IntoMap @ClassKey(AccountFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface AccountFragmentSubcomponent extends AndroidInjector<AccountFragment> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<AccountFragment> {}
    }
}
