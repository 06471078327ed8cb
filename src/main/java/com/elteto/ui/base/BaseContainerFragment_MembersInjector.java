/*
 * Injects a BaseContainerFragment with its only dependency. injectMembers asks the stored provider
 * for a DispatchingAndroidInjector of support Fragments and hands it to
 * DaggerFragment_MembersInjector, which places it in the fragment as its child-fragment injector.
 * The provider is kept from construction and queried again on each call.
 */
package com.elteto.ui.base;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseContainerFragment_MembersInjector implements MembersInjector<BaseContainerFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public BaseContainerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<BaseContainerFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new BaseContainerFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseContainerFragment instance) {
    // No fields of its own are set here, only the inherited child-fragment injector.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
