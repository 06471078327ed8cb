/*
 * Fills the member-injected field of a BaseEnterAccountFragment. It keeps a provider of the
 * child-fragment DispatchingAndroidInjector, and on each injectMembers call it takes one value
 * from that provider and passes it to the Dagger fragment injector helper.
 */
package com.elteto.ui.register.enteraccount;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseEnterAccountFragment_MembersInjector implements MembersInjector<BaseEnterAccountFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public BaseEnterAccountFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<BaseEnterAccountFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new BaseEnterAccountFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseEnterAccountFragment instance) {
    // The provider is queried on every call and nothing is cached here, so each fragment gets
    // whatever instance the provider returns at that moment.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
