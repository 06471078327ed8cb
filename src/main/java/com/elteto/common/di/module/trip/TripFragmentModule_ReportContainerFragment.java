/*
 * Lets Dagger's Android injection find an injector for ReportContainerFragment. It adds the
 * builder of a per-fragment subcomponent to the class-keyed factory map.
 */
package com.elteto.common.di.module.trip;

import com.elteto.ui.report.ReportContainerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = TripFragmentModule_ReportContainerFragment.ReportContainerFragmentSubcomponent.class)
public abstract class TripFragmentModule_ReportContainerFragment {
  /**
   * Not instantiable or extendable; Dagger reads only the annotations.
   */
  private TripFragmentModule_ReportContainerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ReportContainerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReportContainerFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ReportContainerFragmentSubcomponent extends AndroidInjector<ReportContainerFragment> {
    /**
     * seedInstance receives the fragment being injected, which makes the fragment itself available
     * as a binding inside the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ReportContainerFragment> {}
  }
}
