/*
 * Declares how TurnOffAssetFragment is injected: a subcomponent for that fragment type, with its
 * builder bound into the injector-factory map under TurnOffAssetFragment.class.
 */
package com.elteto.common.di.module.register;

import com.elteto.ui.register.connectasset.TurnOffAssetFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RegisterFragmentModule_TurnOffAssetFragment.TurnOffAssetFragmentSubcomponent.class)
public abstract class RegisterFragmentModule_TurnOffAssetFragment {
  private RegisterFragmentModule_TurnOffAssetFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TurnOffAssetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TurnOffAssetFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent lists no modules of its own, so it injects from bindings reachable through
   * its parent graph.
   */
  @Subcomponent
  public interface TurnOffAssetFragmentSubcomponent extends AndroidInjector<TurnOffAssetFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TurnOffAssetFragment> {}
  }
}
