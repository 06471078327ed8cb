/*
 * Lets Dagger's Android injector find members injection for AlertDetailFragment. The fragment
 * class is the map key, and the bound value is the builder of the nested subcomponent, so each
 * injection request builds that subcomponent and injects through it.
 */
package com.elteto.common.di.module.alert;

import com.elteto.ui.alert.detail.AlertDetailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AlertFragmentModule_AlertDetailFragment.AlertDetailFragmentSubcomponent.class)
public abstract class AlertFragmentModule_AlertDetailFragment {
  private AlertFragmentModule_AlertDetailFragment() {}

  /**
   * Binds the builder as a factory of unknown type so that it can share one map with the factories
   * for other fragment classes.
   */
  @Binds
  @IntoMap
  @ClassKey(AlertDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AlertDetailFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AlertDetailFragmentSubcomponent extends AndroidInjector<AlertDetailFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AlertDetailFragment> {}
  }
}
