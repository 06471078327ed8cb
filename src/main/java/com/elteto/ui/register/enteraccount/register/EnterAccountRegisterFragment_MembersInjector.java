/*
 * Injects an EnterAccountRegisterFragment with two values: the child-fragment
 * DispatchingAndroidInjector from the Dagger fragment base class, and the
 * ViewModelProvider.Factory field the fragment relies on for its view model. The providers are
 * captured by the constructor or by create, and both are read on each injectMembers call.
 */
package com.elteto.ui.register.enteraccount.register;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class EnterAccountRegisterFragment_MembersInjector implements
    MembersInjector<EnterAccountRegisterFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EnterAccountRegisterFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EnterAccountRegisterFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EnterAccountRegisterFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EnterAccountRegisterFragment instance) {
    // The inherited field is filled before the subclass field, following superclass-first member
    // injection. Each call fetches fresh values from both providers.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This is a plain field write with no checks. It is static so a component can inject a factory
   * it has already resolved.
   */
  public static void injectViewModelFactory(EnterAccountRegisterFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
