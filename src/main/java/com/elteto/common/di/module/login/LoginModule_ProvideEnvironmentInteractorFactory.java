package com.elteto.common.di.module.login;

import com.elteto.data.interactor.EnvironmentInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideEnvironmentInteractorFactory implements Factory<EnvironmentInteractor> {
  private final LoginModule module;

  private final Provider<EnvironmentInteractor> interactorProvider;

  public LoginModule_ProvideEnvironmentInteractorFactory(
      LoginModule module, Provider<EnvironmentInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public EnvironmentInteractor get() {
    return provideInstance(module, interactorProvider);
  }

  public static EnvironmentInteractor provideInstance(
      LoginModule module, Provider<EnvironmentInteractor> interactorProvider) {
    // Nothing is cached here. Every get() calls both the provider and the module method again, so
    // any reuse depends on the provider's scope.
    return proxyProvideEnvironmentInteractor(module, interactorProvider.get());
  }

  public static LoginModule_ProvideEnvironmentInteractorFactory create(
      LoginModule module, Provider<EnvironmentInteractor> interactorProvider) {
    return new LoginModule_ProvideEnvironmentInteractorFactory(module, interactorProvider);
  }

  public static EnvironmentInteractor proxyProvideEnvironmentInteractor(
      LoginModule instance, EnvironmentInteractor interactor) {
    // A null result from the module method throws NullPointerException with this message. A null
    // module passed to create also fails here.
    return Preconditions.checkNotNull(
        instance.provideEnvironmentInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
