/*
 * Supplies the injector factory for TripDetailsFragment. It binds a subcomponent builder into the
 * map that Dagger's Android support consults by fragment class.
 */
package com.elteto.common.di.module.trip;

import com.elteto.ui.report.trip.TripDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = TripFragmentModule_TripDetailsFragment.TripDetailsFragmentSubcomponent.class)
public abstract class TripFragmentModule_TripDetailsFragment {
  private TripFragmentModule_TripDetailsFragment() {}

  /**
   * Without this map entry, injecting TripDetailsFragment fails at runtime because no factory is
   * registered for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(TripDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TripDetailsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface TripDetailsFragmentSubcomponent extends AndroidInjector<TripDetailsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TripDetailsFragment> {}
  }
}
