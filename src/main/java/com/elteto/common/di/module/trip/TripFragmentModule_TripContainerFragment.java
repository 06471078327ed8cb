/*
 * Registers TripContainerFragment in the class-keyed map of AndroidInjector factories. A
 * subcomponent is created for the fragment and can be looked up by its class when the fragment
 * asks to be injected.
 */
package com.elteto.common.di.module.trip;

import com.elteto.ui.report.trip.TripContainerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = TripFragmentModule_TripContainerFragment.TripContainerFragmentSubcomponent.class)
public abstract class TripFragmentModule_TripContainerFragment {
  private TripFragmentModule_TripContainerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TripContainerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TripContainerFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent lists no modules of its own, so the fragment's dependencies must come from
   * the component that includes this module.
   */
  @Subcomponent
  public interface TripContainerFragmentSubcomponent extends AndroidInjector<TripContainerFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TripContainerFragment> {}
  }
}
