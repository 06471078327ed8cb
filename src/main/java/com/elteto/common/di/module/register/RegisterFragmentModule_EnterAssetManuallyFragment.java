/*
 * Registers a subcomponent that injects EnterAssetManuallyFragment and places its builder in the
 * class-keyed injector-factory map, which is used when that fragment requests injection.
 */
package com.elteto.common.di.module.register;

import com.elteto.ui.register.connectasset.EnterAssetManuallyFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RegisterFragmentModule_EnterAssetManuallyFragment.EnterAssetManuallyFragmentSubcomponent.class)
public abstract class RegisterFragmentModule_EnterAssetManuallyFragment {
  /**
   * Blocks instantiation; only the abstract binding and the nested subcomponent are read.
   */
  private RegisterFragmentModule_EnterAssetManuallyFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EnterAssetManuallyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EnterAssetManuallyFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface EnterAssetManuallyFragmentSubcomponent extends AndroidInjector<EnterAssetManuallyFragment> {
    /**
     * The builder is seeded with the fragment instance before build(), so that instance can be a
     * dependency inside the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EnterAssetManuallyFragment> {}
  }
}
