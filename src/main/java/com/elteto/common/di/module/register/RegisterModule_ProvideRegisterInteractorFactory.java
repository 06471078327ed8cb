package com.elteto.common.di.module.register;

import com.elteto.data.interactor.RegisterInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterModule_ProvideRegisterInteractorFactory implements Factory<RegisterInteractor> {
  private final RegisterModule module;

  private final Provider<RegisterInteractor> interactorProvider;

  public RegisterModule_ProvideRegisterInteractorFactory(
      RegisterModule module, Provider<RegisterInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public RegisterInteractor get() {
    return provideInstance(module, interactorProvider);
  }

  public static RegisterInteractor provideInstance(
      RegisterModule module, Provider<RegisterInteractor> interactorProvider) {
    // Each get() asks the provider again and hands that instance to the module method. Any
    // single-instance behaviour comes from the provider's scope.
    return proxyProvideRegisterInteractor(module, interactorProvider.get());
  }

  public static RegisterModule_ProvideRegisterInteractorFactory create(
      RegisterModule module, Provider<RegisterInteractor> interactorProvider) {
    return new RegisterModule_ProvideRegisterInteractorFactory(module, interactorProvider);
  }

  public static RegisterInteractor proxyProvideRegisterInteractor(
      RegisterModule instance, RegisterInteractor interactor) {
    // provideRegisterInteractor must not return null. If it does, NullPointerException with this
    // message is thrown before injection.
    return Preconditions.checkNotNull(
        instance.provideRegisterInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
