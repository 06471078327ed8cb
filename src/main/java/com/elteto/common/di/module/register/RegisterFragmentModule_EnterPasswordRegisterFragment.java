/*
 * Gives EnterPasswordRegisterFragment a dedicated injecting subcomponent and binds that
 * subcomponent's builder into the injector-factory map, keyed by the fragment's class.
 */
package com.elteto.common.di.module.register;

import com.elteto.ui.register.enterpassword.register.EnterPasswordRegisterFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RegisterFragmentModule_EnterPasswordRegisterFragment.EnterPasswordRegisterFragmentSubcomponent.class)
public abstract class RegisterFragmentModule_EnterPasswordRegisterFragment {
  private RegisterFragmentModule_EnterPasswordRegisterFragment() {}

  /**
   * Two entries for EnterPasswordRegisterFragment.class in the same map would stop the graph from
   * building, so each fragment type is bound once.
   */
  @Binds
  @IntoMap
  @ClassKey(EnterPasswordRegisterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EnterPasswordRegisterFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface EnterPasswordRegisterFragmentSubcomponent extends AndroidInjector<EnterPasswordRegisterFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EnterPasswordRegisterFragment> {}
  }
}
