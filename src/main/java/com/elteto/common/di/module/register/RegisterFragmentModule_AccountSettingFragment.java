/*
 * Wires AccountSettingFragment into dagger-android. A dedicated subcomponent injects it, and that
 * subcomponent's builder is entered in the injector-factory map under
 * AccountSettingFragment.class.
 */
package com.elteto.common.di.module.register;

import com.elteto.ui.register.connectasset.AccountSettingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RegisterFragmentModule_AccountSettingFragment.AccountSettingFragmentSubcomponent.class)
public abstract class RegisterFragmentModule_AccountSettingFragment {
  private RegisterFragmentModule_AccountSettingFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AccountSettingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountSettingFragmentSubcomponent.Builder builder);

  /**
   * Extends AndroidInjector for this one fragment type, so its inject method takes an
   * AccountSettingFragment and fills its injected members.
   */
  @Subcomponent
  public interface AccountSettingFragmentSubcomponent extends AndroidInjector<AccountSettingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AccountSettingFragment> {}
  }
}
