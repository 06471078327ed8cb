/*
 * Injects an EnterAccountForgotPasswordFragment in two steps: first the child-fragment injector
 * inherited from the Dagger fragment base class, then the ViewModelProvider.Factory field the
 * fragment uses to obtain its view model. Both providers are stored at construction and read once
 * per injectMembers call.
 */
package com.elteto.ui.register.enteraccount.forgotpassword;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class EnterAccountForgotPasswordFragment_MembersInjector implements
    MembersInjector<EnterAccountForgotPasswordFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EnterAccountForgotPasswordFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EnterAccountForgotPasswordFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EnterAccountForgotPasswordFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EnterAccountForgotPasswordFragment instance) {
    // The inherited base-class field is filled before the subclass field, which matches the
    // superclass-first order of member injection.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This is static so a component can set the field directly with an already resolved factory,
   * without going through the providers. It writes the package-visible field with no null check.
   */
  public static void injectViewModelFactory(EnterAccountForgotPasswordFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
