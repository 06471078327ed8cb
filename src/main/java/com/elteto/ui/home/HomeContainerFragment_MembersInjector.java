/*
 * Injects a HomeContainerFragment with the child-fragment injector used to inject fragments nested
 * inside it. The provider passed to the constructor or create() is stored unchanged. injectMembers
 * asks it for a DispatchingAndroidInjector of support Fragments on every call and passes the
 * result to DaggerFragment_MembersInjector.
 */
package com.elteto.ui.home;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class HomeContainerFragment_MembersInjector implements MembersInjector<HomeContainerFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public HomeContainerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<HomeContainerFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new HomeContainerFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(HomeContainerFragment instance) {
    // The only step, because this fragment adds no injected fields beyond its base class.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
