/*
 * Registers AccountVerificationForgotPasswordFragment with Dagger's Android injection. The @Binds
 * method adds the nested subcomponent's builder to a map keyed by the fragment's class. When the
 * fragment is injected, the injector looks up that class, takes the builder, creates a
 * subcomponent, and lets it fill the fragment's fields.
 */
package com.elteto.common.di.module.forgotpassword;

import com.elteto.ui.register.accountverification.forgotpassword.AccountVerificationForgotPasswordFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ForgotPasswordFragmentModule_AccountVerificationForgotPasswordFragment.AccountVerificationForgotPasswordFragmentSubcomponent.class)
public abstract class ForgotPasswordFragmentModule_AccountVerificationForgotPasswordFragment {
  /**
   * The constructor is private because only Dagger reads this abstract class; it is never
   * instantiated.
   */
  private ForgotPasswordFragmentModule_AccountVerificationForgotPasswordFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AccountVerificationForgotPasswordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountVerificationForgotPasswordFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent installs no modules, so every field it injects has to be resolvable from its
   * parent component's bindings.
   */
  @Subcomponent
  public interface AccountVerificationForgotPasswordFragmentSubcomponent extends AndroidInjector<AccountVerificationForgotPasswordFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AccountVerificationForgotPasswordFragment> {}
  }
}
