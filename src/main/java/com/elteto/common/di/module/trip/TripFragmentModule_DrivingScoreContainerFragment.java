/*
 * Makes DrivingScoreContainerFragment injectable through Dagger's Android support. It declares a
 * subcomponent for that fragment and puts the subcomponent's builder into the map of injector
 * factories keyed by fragment class.
 */
package com.elteto.common.di.module.trip;

import com.elteto.ui.report.score.DrivingScoreContainerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = TripFragmentModule_DrivingScoreContainerFragment.DrivingScoreContainerFragmentSubcomponent.class)
public abstract class TripFragmentModule_DrivingScoreContainerFragment {
  /**
   * The private constructor blocks subclassing, so the module contributes only its annotated
   * declarations.
   */
  private TripFragmentModule_DrivingScoreContainerFragment() {}

  /**
   * Dagger rejects two map entries with the same ClassKey when it builds the graph, so each
   * fragment class may be bound only once.
   */
  @Binds
  @IntoMap
  @ClassKey(DrivingScoreContainerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DrivingScoreContainerFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface DrivingScoreContainerFragmentSubcomponent extends AndroidInjector<DrivingScoreContainerFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DrivingScoreContainerFragment> {}
  }
}
