/*
 * Populates an EnterPasswordForgotPasswordFragment's dependencies. injectMembers first sets the
 * child fragment injector through the shared DaggerFragment helper, then sets the view model
 * factory through the static injectViewModelFactory. The two providers are held for the injector's
 * lifetime and queried once per injected instance, so one injector can serve many fragments.
 */
package com.elteto.ui.register.enterpassword.forgotpassword;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class EnterPasswordForgotPasswordFragment_MembersInjector implements MembersInjector<EnterPasswordForgotPasswordFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EnterPasswordForgotPasswordFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EnterPasswordForgotPasswordFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EnterPasswordForgotPasswordFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EnterPasswordForgotPasswordFragment instance) {
    // The inherited child fragment injector is set first, before this class's own field.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static, so other code can set the field directly with a factory it already has. It
   * writes the field as given, with no null check.
   */
  public static void injectViewModelFactory(EnterPasswordForgotPasswordFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
