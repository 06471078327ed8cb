/*
 * Supplies EnvironmentInteractor from RegisterModule. get() passes the stored module through
 * provideInstance to proxyProvideEnvironmentInteractor, which calls provideEnvironmentInteractor()
 * and checks the result for null.
 */
package com.elteto.common.di.module.register;

import com.elteto.data.interactor.EnvironmentInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProvideEnvironmentInteractorFactory implements Factory<EnvironmentInteractor> {
  /**
   * Set once in the constructor and reused by every get(). It is not null-checked here, so a null
   * module fails on the first get().
   */
  private final RegisterModule module;

  public RegisterModule_ProvideEnvironmentInteractorFactory(RegisterModule module) {
    this.module = module;
  }

  @Override
  public EnvironmentInteractor get() {
    return provideInstance(module);
  }

  public static EnvironmentInteractor provideInstance(RegisterModule module) {
    // Nothing is cached here. Each get() calls the module method again.
    return proxyProvideEnvironmentInteractor(module);
  }

  /**
   * Static creation path, the same as calling the constructor.
   */
  public static RegisterModule_ProvideEnvironmentInteractorFactory create(RegisterModule module) {
    return new RegisterModule_ProvideEnvironmentInteractorFactory(module);
  }

  public static EnvironmentInteractor proxyProvideEnvironmentInteractor(RegisterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideEnvironmentInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
