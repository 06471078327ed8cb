/*
 * Fills the injectable fields of a GeoFenceDetailFragment. injectMembers pulls a child-fragment
 * DispatchingAndroidInjector from one Provider and writes it through
 * DaggerFragment_MembersInjector, which handles the field the fragment inherits from
 * DaggerFragment. It then pulls a ViewModelProvider.Factory from a second Provider and writes it
 * through the static injectViewModelFactory, which can also be called directly with a value
 * already in hand.
 */
package com.elteto.ui.settings.geofence.detail;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class GeoFenceDetailFragment_MembersInjector implements MembersInjector<GeoFenceDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GeoFenceDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GeoFenceDetailFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GeoFenceDetailFragment_MembersInjector(
        childFragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GeoFenceDetailFragment instance) {
    // Both providers are asked again on every injectMembers call, so whether the fragment gets a
    // shared or a fresh object depends on how each provider is scoped.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      GeoFenceDetailFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // Plain field write with no check: the field cannot be private, a null argument is stored as
    // is, and a repeated call overwrites the earlier value.
    instance.viewModelFactory = viewModelFactory;
  }
}
