/*
 * Connects AlertFilterFragment to dagger.android injection. A ClassKey multibinding maps the
 * fragment class to the nested subcomponent's builder, which the injector uses to create a
 * subcomponent and fill the fragment's fields.
 */
package com.elteto.common.di.module.alert;

import com.elteto.ui.alert.filter.AlertFilterFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AlertFragmentModule_AlertFilterFragment.AlertFilterFragmentSubcomponent.class)
public abstract class AlertFragmentModule_AlertFilterFragment {
  private AlertFragmentModule_AlertFilterFragment() {}

  /**
   * Two bindings under the same ClassKey in one map would make the graph fail to build, so each
   * fragment class needs exactly one such module.
   */
  @Binds
  @IntoMap
  @ClassKey(AlertFilterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AlertFilterFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AlertFilterFragmentSubcomponent extends AndroidInjector<AlertFilterFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AlertFilterFragment> {}
  }
}
