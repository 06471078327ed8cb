/*
 * Fills the injectable fields of a GeofenceFragment in the same two steps as the detail screen's
 * injector. It writes the child-fragment DispatchingAndroidInjector into the DaggerFragment base
 * through DaggerFragment_MembersInjector, then writes the ViewModelProvider.Factory through
 * injectViewModelFactory. Each value is drawn from its own Provider when injectMembers runs.
 */
package com.elteto.ui.settings.geofence.list;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class GeofenceFragment_MembersInjector implements MembersInjector<GeofenceFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GeofenceFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GeofenceFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GeofenceFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GeofenceFragment instance) {
    // Base-class field first, then this fragment's own field; each provider is queried anew on
    // every call.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      GeofenceFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // The field must be non-private for this write to compile, and a null factory is stored
    // without complaint.
    instance.viewModelFactory = viewModelFactory;
  }
}
