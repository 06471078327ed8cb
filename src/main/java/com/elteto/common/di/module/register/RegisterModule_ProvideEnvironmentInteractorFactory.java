package com.elteto.common.di.module.register;

import com.elteto.data.interactor.EnvironmentInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterModule_ProvideEnvironmentInteractorFactory implements Factory<EnvironmentInteractor> {
  private final RegisterModule module;

  private final Provider<EnvironmentInteractor> interactorProvider;

  public RegisterModule_ProvideEnvironmentInteractorFactory(
      RegisterModule module, Provider<EnvironmentInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public EnvironmentInteractor get() {
    return provideInstance(module, interactorProvider);
  }

  public static EnvironmentInteractor provideInstance(
      RegisterModule module, Provider<EnvironmentInteractor> interactorProvider) {
    // Nothing is cached here. Each get() calls the provider and the module method again, so reuse
    // depends on the provider's scope.
    return proxyProvideEnvironmentInteractor(module, interactorProvider.get());
  }

  public static RegisterModule_ProvideEnvironmentInteractorFactory create(
      RegisterModule module, Provider<EnvironmentInteractor> interactorProvider) {
    return new RegisterModule_ProvideEnvironmentInteractorFactory(module, interactorProvider);
  }

  public static EnvironmentInteractor proxyProvideEnvironmentInteractor(
      RegisterModule instance, EnvironmentInteractor interactor) {
    // A null result from the module method throws NullPointerException with this message. A null
    // module passed to create also fails here.
    return Preconditions.checkNotNull(
        instance.provideEnvironmentInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
