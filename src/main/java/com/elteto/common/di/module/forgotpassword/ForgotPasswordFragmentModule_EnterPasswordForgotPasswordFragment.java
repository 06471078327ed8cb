/*
 * Registers EnterPasswordForgotPasswordFragment for injection. Its class is the key, and the
 * nested subcomponent's builder is the value in Dagger's map of injector factories. Injecting the
 * fragment looks up the key, builds the subcomponent, and fills the fragment's fields from it.
 */
package com.elteto.common.di.module.forgotpassword;

import com.elteto.ui.register.enterpassword.forgotpassword.EnterPasswordForgotPasswordFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ForgotPasswordFragmentModule_EnterPasswordForgotPasswordFragment.EnterPasswordForgotPasswordFragmentSubcomponent.class)
public abstract class ForgotPasswordFragmentModule_EnterPasswordForgotPasswordFragment {
  private ForgotPasswordFragmentModule_EnterPasswordForgotPasswordFragment() {}

  /**
   * If a second module bound the same ClassKey into this map, Dagger would reject the graph as a
   * duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(EnterPasswordForgotPasswordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EnterPasswordForgotPasswordFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface EnterPasswordForgotPasswordFragmentSubcomponent extends AndroidInjector<EnterPasswordForgotPasswordFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EnterPasswordForgotPasswordFragment> {}
  }
}
