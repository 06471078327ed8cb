/*
 * Lets AccountVerificationRegisterFragment be injected through dagger-android by declaring a
 * subcomponent for it and binding that subcomponent's builder into the class-keyed map of injector
 * factories.
 */
package com.elteto.common.di.module.register;

import com.elteto.ui.register.accountverification.register.AccountVerificationRegisterFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RegisterFragmentModule_AccountVerificationRegisterFragment.AccountVerificationRegisterFragmentSubcomponent.class)
public abstract class RegisterFragmentModule_AccountVerificationRegisterFragment {
  /**
   * Never called, since the module only holds binding declarations and needs no instance.
   */
  private RegisterFragmentModule_AccountVerificationRegisterFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AccountVerificationRegisterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountVerificationRegisterFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AccountVerificationRegisterFragmentSubcomponent extends AndroidInjector<AccountVerificationRegisterFragment> {
    /**
     * Dagger implements this builder; it receives the fragment and builds the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AccountVerificationRegisterFragment> {}
  }
}
