/*
 * Fills the injectable members of a ManageUserFragment; the only member it sets is the child
 * fragment injector, which it passes to DaggerFragment_MembersInjector.
 */
package com.elteto.ui.settings.manageuser;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ManageUserFragment_MembersInjector implements MembersInjector<ManageUserFragment> {
  /**
   * This provider is asked for a value on each injectMembers call, so whether fragments share an
   * instance depends on how the provider is scoped.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public ManageUserFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  /**
   * This static factory is equivalent to calling the constructor with the same provider.
   */
  public static MembersInjector<ManageUserFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new ManageUserFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(ManageUserFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
