/*
 * Registers AlertFragment for dagger.android injection by mapping its class to the nested
 * subcomponent's builder. That builder produces the AndroidInjector that fills the fragment's
 * fields.
 */
package com.elteto.common.di.module.alert;

import com.elteto.ui.alert.main.AlertFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AlertFragmentModule_AlertFragment.AlertFragmentSubcomponent.class)
public abstract class AlertFragmentModule_AlertFragment {
  private AlertFragmentModule_AlertFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AlertFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AlertFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent has no modules of its own, so it can satisfy the fragment's fields only from
   * bindings that its parent graph exposes.
   */
  @Subcomponent
  public interface AlertFragmentSubcomponent extends AndroidInjector<AlertFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AlertFragment> {}
  }
}
