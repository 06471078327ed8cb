/*
 * Declares the injector for ConnectAssetContainerFragment: a subcomponent that injects that
 * fragment, whose builder is bound into the injector-factory map keyed by the fragment's class.
 */
package com.elteto.common.di.module.register;

import com.elteto.ui.register.connectasset.ConnectAssetContainerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RegisterFragmentModule_ConnectAssetContainerFragment.ConnectAssetContainerFragmentSubcomponent.class)
public abstract class RegisterFragmentModule_ConnectAssetContainerFragment {
  private RegisterFragmentModule_ConnectAssetContainerFragment() {}

  /**
   * The lookup uses the fragment's class as the key, so the key here must be
   * ConnectAssetContainerFragment itself.
   */
  @Binds
  @IntoMap
  @ClassKey(ConnectAssetContainerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ConnectAssetContainerFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ConnectAssetContainerFragmentSubcomponent extends AndroidInjector<ConnectAssetContainerFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ConnectAssetContainerFragment> {}
  }
}
