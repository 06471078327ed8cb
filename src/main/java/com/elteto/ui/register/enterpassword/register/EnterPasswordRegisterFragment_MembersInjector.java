/*
 * Populates an EnterPasswordRegisterFragment's dependencies. injectMembers sets the child fragment
 * injector through the DaggerFragment helper, then sets the view model factory through
 * injectViewModelFactory. Each call pulls fresh values from the two stored providers, so a single
 * injector can fill many fragments in turn.
 */
package com.elteto.ui.register.enterpassword.register;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class EnterPasswordRegisterFragment_MembersInjector implements MembersInjector<EnterPasswordRegisterFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EnterPasswordRegisterFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EnterPasswordRegisterFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EnterPasswordRegisterFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EnterPasswordRegisterFragment instance) {
    // The base-class member is set first, then this fragment's own field; both are set before the
    // method returns.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so callers that already hold a factory can set the field without a provider. It
   * assigns whatever is passed, including null.
   */
  public static void injectViewModelFactory(EnterPasswordRegisterFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
