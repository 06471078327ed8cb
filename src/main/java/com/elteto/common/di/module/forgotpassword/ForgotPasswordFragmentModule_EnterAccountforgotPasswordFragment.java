/*
 * Hooks EnterAccountForgotPasswordFragment into dagger.android injection by binding the nested
 * subcomponent's builder into the class-keyed factory map. In the module's name, forgot begins
 * with a lower-case letter, unlike the names of the fragment and the subcomponent, so every
 * reference must spell each name exactly as declared.
 */
package com.elteto.common.di.module.forgotpassword;

import com.elteto.ui.register.enteraccount.forgotpassword.EnterAccountForgotPasswordFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ForgotPasswordFragmentModule_EnterAccountforgotPasswordFragment.EnterAccountForgotPasswordFragmentSubcomponent.class)
public abstract class ForgotPasswordFragmentModule_EnterAccountforgotPasswordFragment {
  private ForgotPasswordFragmentModule_EnterAccountforgotPasswordFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EnterAccountForgotPasswordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EnterAccountForgotPasswordFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent brings no modules and has to find everything the fragment needs in its parent
   * graph.
   */
  @Subcomponent
  public interface EnterAccountForgotPasswordFragmentSubcomponent extends AndroidInjector<EnterAccountForgotPasswordFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EnterAccountForgotPasswordFragment> {}
  }
}
