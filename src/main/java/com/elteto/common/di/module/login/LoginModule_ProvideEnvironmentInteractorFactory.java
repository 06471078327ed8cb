/*
 * Hands out EnvironmentInteractor from LoginModule. get(), provideInstance and
 * proxyProvideEnvironmentInteractor form one chain that ends in provideEnvironmentInteractor()
 * with a null check. The static methods let callers skip the factory object and pass a module
 * directly.
 */
package com.elteto.common.di.module.login;

import com.elteto.data.interactor.EnvironmentInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideEnvironmentInteractorFactory implements Factory<EnvironmentInteractor> {
  /**
   * Shared by all get() calls on this factory. A null module is not rejected here and fails only
   * when get() runs.
   */
  private final LoginModule module;

  public LoginModule_ProvideEnvironmentInteractorFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public EnvironmentInteractor get() {
    return provideInstance(module);
  }

  public static EnvironmentInteractor provideInstance(LoginModule module) {
    // Nothing is cached here. Every get() calls the module method again.
    return proxyProvideEnvironmentInteractor(module);
  }

  public static LoginModule_ProvideEnvironmentInteractorFactory create(LoginModule module) {
    return new LoginModule_ProvideEnvironmentInteractorFactory(module);
  }

  public static EnvironmentInteractor proxyProvideEnvironmentInteractor(LoginModule instance) {
    return Preconditions.checkNotNull(
        instance.provideEnvironmentInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
