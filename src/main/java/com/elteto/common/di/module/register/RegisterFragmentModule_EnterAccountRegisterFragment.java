/*
 * Connects EnterAccountRegisterFragment to dagger-android. Its subcomponent performs the member
 * injection, and the subcomponent's builder is stored in the map of injector factories under that
 * fragment's class.
 */
package com.elteto.common.di.module.register;

import com.elteto.ui.register.enteraccount.register.EnterAccountRegisterFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RegisterFragmentModule_EnterAccountRegisterFragment.EnterAccountRegisterFragmentSubcomponent.class)
public abstract class RegisterFragmentModule_EnterAccountRegisterFragment {
  private RegisterFragmentModule_EnterAccountRegisterFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EnterAccountRegisterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EnterAccountRegisterFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface EnterAccountRegisterFragmentSubcomponent extends AndroidInjector<EnterAccountRegisterFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EnterAccountRegisterFragment> {}
  }
}
