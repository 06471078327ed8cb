/*
 * Supplies a ReportContainerFragment with its child fragment injector. The provider passed to the
 * constructor or to create is stored, and each injectMembers call reads it once and passes the
 * result to the DaggerFragment helper.
 */
package com.elteto.ui.report;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ReportContainerFragment_MembersInjector implements MembersInjector<ReportContainerFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public ReportContainerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<ReportContainerFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new ReportContainerFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(ReportContainerFragment instance) {
    // Only the inherited child fragment injector is set here; no further members are written.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
