/*
 * Binds a subcomponent that injects LoginFragment into the map of injector factories under
 * LoginFragment.class, so dagger-android can find it when the fragment is injected.
 */
package com.elteto.common.di.module.login;

import com.elteto.ui.login.LoginFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = LoginFragmentModule_LoginFragment.LoginFragmentSubcomponent.class)
public abstract class LoginFragmentModule_LoginFragment {
  private LoginFragmentModule_LoginFragment() {}

  @Binds
  @IntoMap
  @ClassKey(LoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginFragment> {}
  }
}
