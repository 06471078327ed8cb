/*
 * Injects a BaseSettingFragment, which this code treats as a DaggerFragment, by passing the
 * provider's DispatchingAndroidInjector to DaggerFragment_MembersInjector. That single inherited
 * field is all that gets set. Each injectMembers call asks the provider again instead of reusing
 * an earlier value, so the provider's scope decides whether fragments share one injector.
 */
package com.elteto.ui.settings.base;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseSettingFragment_MembersInjector implements MembersInjector<BaseSettingFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public BaseSettingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<BaseSettingFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new BaseSettingFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseSettingFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
  }
}
