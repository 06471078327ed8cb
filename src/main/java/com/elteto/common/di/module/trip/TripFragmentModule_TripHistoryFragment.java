/*
 * Connects TripHistoryFragment to Dagger's Android injection. The fragment class is the map key,
 * and the value is the builder of a subcomponent that injects that single fragment.
 */
package com.elteto.common.di.module.trip;

import com.elteto.ui.report.trip.TripHistoryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = TripFragmentModule_TripHistoryFragment.TripHistoryFragmentSubcomponent.class)
public abstract class TripFragmentModule_TripHistoryFragment {
  private TripFragmentModule_TripHistoryFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TripHistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TripHistoryFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent is unscoped, so objects bound without a scope are not shared between two
   * injections of the fragment.
   */
  @Subcomponent
  public interface TripHistoryFragmentSubcomponent extends AndroidInjector<TripHistoryFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TripHistoryFragment> {}
  }
}
