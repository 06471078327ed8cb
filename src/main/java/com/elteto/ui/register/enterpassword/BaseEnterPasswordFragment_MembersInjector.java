/*
 * Fills the injectable members of a BaseEnterPasswordFragment after the fragment exists. The child
 * fragment injector is pulled from the stored provider each time injectMembers runs, then handed
 * to the DaggerFragment helper, which sets it on the fragment.
 */
package com.elteto.ui.register.enterpassword;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseEnterPasswordFragment_MembersInjector implements MembersInjector<BaseEnterPasswordFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public BaseEnterPasswordFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<BaseEnterPasswordFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new BaseEnterPasswordFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseEnterPasswordFragment instance) {
    // A fresh get() happens on each call, so the provider decides whether injected fragments share
    // one child injector or each get their own.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
