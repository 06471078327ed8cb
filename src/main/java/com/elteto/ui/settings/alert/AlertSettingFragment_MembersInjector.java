/*
 * Injects an AlertSettingFragment in two steps. injectMembers first sets the child-fragment
 * injector through DaggerFragment_MembersInjector, which DaggerFragment uses to inject fragments
 * nested inside it. It then stores the ViewModelProvider.Factory in the fragment's own
 * viewModelFactory field. Each call asks both providers for fresh values, and the fragment has to
 * be a DaggerFragment subclass for the first step to accept it.
 */
package com.elteto.ui.settings.alert;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AlertSettingFragment_MembersInjector implements MembersInjector<AlertSettingFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AlertSettingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AlertSettingFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AlertSettingFragment_MembersInjector(
        childFragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AlertSettingFragment instance) {
    // Reuses DaggerFragment's own injector so the inherited field is set the same way as for any
    // DaggerFragment subclass.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AlertSettingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct field write, so viewModelFactory cannot be private, and any earlier value is
    // replaced.
    instance.viewModelFactory = viewModelFactory;
  }
}
