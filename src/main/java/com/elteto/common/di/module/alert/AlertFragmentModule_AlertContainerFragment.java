/*
 * Registers AlertContainerFragment with Dagger's Android injection. The @Binds method puts this
 * subcomponent's builder into a map keyed by the fragment class. When that class is looked up, the
 * builder is returned, and it creates a subcomponent that injects the fragment's members.
 */
package com.elteto.common.di.module.alert;

import com.elteto.ui.alert.AlertContainerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AlertFragmentModule_AlertContainerFragment.AlertContainerFragmentSubcomponent.class)
public abstract class AlertFragmentModule_AlertContainerFragment {
  /**
   * The private constructor means the module is never instantiated; Dagger reads only its abstract
   * declarations.
   */
  private AlertFragmentModule_AlertContainerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AlertContainerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AlertContainerFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AlertContainerFragmentSubcomponent extends AndroidInjector<AlertContainerFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AlertContainerFragment> {}
  }
}
