/*
 * Registers DrivingScoreFragment with Dagger's Android injection. The nested subcomponent injects
 * one fragment instance, and its builder is bound as that class's AndroidInjector factory.
 */
package com.elteto.common.di.module.trip;

import com.elteto.ui.report.score.DrivingScoreFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = TripFragmentModule_DrivingScoreFragment.DrivingScoreFragmentSubcomponent.class)
public abstract class TripFragmentModule_DrivingScoreFragment {
  private TripFragmentModule_DrivingScoreFragment() {}

  /**
   * The builder fits the Factory type because AndroidInjector.Builder implements
   * AndroidInjector.Factory. The ClassKey must equal the fragment's exact runtime class, so
   * subclasses are not matched.
   */
  @Binds
  @IntoMap
  @ClassKey(DrivingScoreFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DrivingScoreFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface DrivingScoreFragmentSubcomponent extends AndroidInjector<DrivingScoreFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DrivingScoreFragment> {}
  }
}
