/*
 * Adds TurnOnAssetFragment to dagger-android's injector map. Its builder, as an
 * AndroidInjector.Factory, is stored under the fragment's class, and the subcomponent it builds
 * injects the fragment.
 */
package com.elteto.common.di.module.register;

import com.elteto.ui.register.connectasset.TurnOnAssetFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RegisterFragmentModule_TurnOnAssetFragment.TurnOnAssetFragmentSubcomponent.class)
public abstract class RegisterFragmentModule_TurnOnAssetFragment {
  private RegisterFragmentModule_TurnOnAssetFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TurnOnAssetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TurnOnAssetFragmentSubcomponent.Builder builder);

  /**
   * Lists no modules, so what it injects comes from the enclosing graph.
   */
  @Subcomponent
  public interface TurnOnAssetFragmentSubcomponent extends AndroidInjector<TurnOnAssetFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TurnOnAssetFragment> {}
  }
}
