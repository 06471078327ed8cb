/*
 * Exposes RegisterInteractor as a dagger Factory over RegisterModule. Every get() reaches
 * provideRegisterInteractor() on the held module through provideInstance and
 * proxyProvideRegisterInteractor.
 */
package com.elteto.common.di.module.register;

import com.elteto.data.interactor.RegisterInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProvideRegisterInteractorFactory implements Factory<RegisterInteractor> {
  /**
   * The module whose provideRegisterInteractor() answers all requests.
   */
  private final RegisterModule module;

  public RegisterModule_ProvideRegisterInteractorFactory(RegisterModule module) {
    this.module = module;
  }

  @Override
  public RegisterInteractor get() {
    return provideInstance(module);
  }

  public static RegisterInteractor provideInstance(RegisterModule module) {
    // Each get() calls the module method again, which builds a new interactor.
    return proxyProvideRegisterInteractor(module);
  }

  public static RegisterModule_ProvideRegisterInteractorFactory create(RegisterModule module) {
    return new RegisterModule_ProvideRegisterInteractorFactory(module);
  }

  /**
   * Can be called without a factory object when only the module is at hand. Like get(), it throws
   * NullPointerException if the module returns null.
   */
  public static RegisterInteractor proxyProvideRegisterInteractor(RegisterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRegisterInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
