/*
 * Provides LoginInteractor by calling LoginModule.provideLoginInteractor() on each get(), through
 * provideInstance and proxyProvideLoginInteractor.
 */
package com.elteto.common.di.module.login;

import com.elteto.data.interactor.LoginInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideLoginInteractorFactory implements Factory<LoginInteractor> {
  private final LoginModule module;

  public LoginModule_ProvideLoginInteractorFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginInteractor get() {
    return provideInstance(module);
  }

  public static LoginInteractor provideInstance(LoginModule module) {
    // The module method runs on every get(), so each call returns a new interactor.
    return proxyProvideLoginInteractor(module);
  }

  /**
   * Static equivalent of the constructor, so either can be used to wrap a module.
   */
  public static LoginModule_ProvideLoginInteractorFactory create(LoginModule module) {
    return new LoginModule_ProvideLoginInteractorFactory(module);
  }

  public static LoginInteractor proxyProvideLoginInteractor(LoginModule instance) {
    // Enforces the non-nullable contract: a null interactor from the module raises
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideLoginInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
