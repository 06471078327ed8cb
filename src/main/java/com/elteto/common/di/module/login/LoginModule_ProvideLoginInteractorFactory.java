package com.elteto.common.di.module.login;

import com.elteto.data.interactor.LoginInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginInteractorFactory implements Factory<LoginInteractor> {
  private final LoginModule module;

  private final Provider<LoginInteractor> interactorProvider;

  public LoginModule_ProvideLoginInteractorFactory(
      LoginModule module, Provider<LoginInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public LoginInteractor get() {
    return provideInstance(module, interactorProvider);
  }

  public static LoginInteractor provideInstance(
      LoginModule module, Provider<LoginInteractor> interactorProvider) {
    // The provider and the module method run on every get(). Single-instance behaviour can only
    // come from the provider's scope.
    return proxyProvideLoginInteractor(module, interactorProvider.get());
  }

  public static LoginModule_ProvideLoginInteractorFactory create(
      LoginModule module, Provider<LoginInteractor> interactorProvider) {
    return new LoginModule_ProvideLoginInteractorFactory(module, interactorProvider);
  }

  public static LoginInteractor proxyProvideLoginInteractor(
      LoginModule instance, LoginInteractor interactor) {
    // provideLoginInteractor must not return null. If it does, NullPointerException with this
    // message is thrown here.
    return Preconditions.checkNotNull(
        instance.provideLoginInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
