/*
 * Gives a DrivingScoreContainerFragment its child fragment injector. The constructor or create
 * keeps the provider, and injectMembers fetches a value from it on every call before delegating
 * the assignment to the DaggerFragment helper.
 */
package com.elteto.ui.report.score;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class DrivingScoreContainerFragment_MembersInjector implements MembersInjector<DrivingScoreContainerFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public DrivingScoreContainerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<DrivingScoreContainerFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new DrivingScoreContainerFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(DrivingScoreContainerFragment instance) {
    // Only the inherited child fragment injector member is set, and the stored provider is queried
    // once per injected fragment.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
