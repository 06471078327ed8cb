/*
 * Injects a BaseAlertSettingsFragment with only the child-fragment injector. It goes through
 * DaggerFragment_MembersInjector so the DaggerFragment base class gets the
 * DispatchingAndroidInjector it uses for fragments nested inside it. No field declared by the
 * fragment itself is set here, and each injectMembers call reads the provider again rather than
 * keeping a value.
 */
package com.elteto.ui.settings.base;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseAlertSettingsFragment_MembersInjector implements MembersInjector<BaseAlertSettingsFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public BaseAlertSettingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<BaseAlertSettingsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new BaseAlertSettingsFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseAlertSettingsFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
  }
}
