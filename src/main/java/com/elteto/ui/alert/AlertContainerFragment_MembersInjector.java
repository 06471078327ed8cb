/*
 * Fills in the child fragment injector of an AlertContainerFragment. The provider is stored at
 * construction and only asked for a value when injectMembers runs, so each injection gets whatever
 * the provider returns at that moment; the field is set through DaggerFragment_MembersInjector,
 * since it is declared on the DaggerFragment type the fragment is passed as.
 */
package com.elteto.ui.alert;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AlertContainerFragment_MembersInjector
    implements MembersInjector<AlertContainerFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public AlertContainerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<AlertContainerFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new AlertContainerFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(AlertContainerFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
  }
}
