/*
 * Declares how HomeContainerFragment is injected. A subcomponent below injects that fragment, and
 * its builder is bound into a map of injector factories keyed by fragment class.
 */
package com.elteto.common.di.module.home;

import com.elteto.ui.home.HomeContainerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeFragmentModule_HomeContainerFragment.HomeContainerFragmentSubcomponent.class)
public abstract class HomeFragmentModule_HomeContainerFragment {
  private HomeFragmentModule_HomeContainerFragment() {}

  /**
   * Dagger-android looks up the fragment's class in this map when injecting it. A second binding
   * under the same key would stop the graph from building.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeContainerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeContainerFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface HomeContainerFragmentSubcomponent extends AndroidInjector<HomeContainerFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HomeContainerFragment> {}
  }
}
