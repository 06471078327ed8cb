/*
 * Maps CompleteChangePasswordFragment's class to the builder of its own subcomponent. Dagger's
 * Android injector uses that entry to build a subcomponent and inject the fragment's fields.
 * Without the entry, injecting this fragment would find no factory for its class.
 */
package com.elteto.common.di.module.forgotpassword;

import com.elteto.ui.register.changepasswordsuccess.CompleteChangePasswordFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ForgotPasswordFragmentModule_CompleteChangePasswordFragment.CompleteChangePasswordFragmentSubcomponent.class)
public abstract class ForgotPasswordFragmentModule_CompleteChangePasswordFragment {
  private ForgotPasswordFragmentModule_CompleteChangePasswordFragment() {}

  /**
   * The builder is bound as a wildcard factory so that it fits the shared map of factories keyed
   * by class.
   */
  @Binds
  @IntoMap
  @ClassKey(CompleteChangePasswordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CompleteChangePasswordFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface CompleteChangePasswordFragmentSubcomponent extends AndroidInjector<CompleteChangePasswordFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CompleteChangePasswordFragment> {}
  }
}
