/*
 * Gives HomeFragment its own injecting subcomponent and adds that subcomponent's builder to the
 * class-keyed map of injector factories.
 */
package com.elteto.common.di.module.home;

import com.elteto.ui.home.HomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeFragmentModule_HomeFragment.HomeFragmentSubcomponent.class)
public abstract class HomeFragmentModule_HomeFragment {
  /**
   * The constructor is private because the module only holds binding declarations and is never
   * instantiated.
   */
  private HomeFragmentModule_HomeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(HomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    /**
     * The builder takes the fragment instance and returns the subcomponent that injects it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HomeFragment> {}
  }
}
