package com.elteto.common.di.module.forgotpassword;

import com.elteto.data.interactor.ForgotPasswordInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgotPasswordModule_ProvideForgotPasswordInteractorFactory implements Factory<ForgotPasswordInteractor> {
  private final ForgotPasswordModule module;

  private final Provider<ForgotPasswordInteractor> interactorProvider;

  public ForgotPasswordModule_ProvideForgotPasswordInteractorFactory(ForgotPasswordModule module,
      Provider<ForgotPasswordInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ForgotPasswordInteractor get() {
    return provideInstance(module, interactorProvider);
  }

  public static ForgotPasswordInteractor provideInstance(ForgotPasswordModule module,
      Provider<ForgotPasswordInteractor> interactorProvider) {
    // The interactor is obtained first and then passed to the module method. Every get() makes a
    // fresh provider call.
    return proxyProvideForgotPasswordInteractor(module, interactorProvider.get());
  }

  /**
   * Only stores the arguments; nothing is provided until get() is called.
   */
  public static ForgotPasswordModule_ProvideForgotPasswordInteractorFactory create(
      ForgotPasswordModule module, Provider<ForgotPasswordInteractor> interactorProvider) {
    return new ForgotPasswordModule_ProvideForgotPasswordInteractorFactory(module, interactorProvider);
  }

  public static ForgotPasswordInteractor proxyProvideForgotPasswordInteractor(
      ForgotPasswordModule instance, ForgotPasswordInteractor interactor) {
    // Throws NullPointerException if provideForgotPasswordInteractor returns null, since its
    // result is declared non-null.
    return Preconditions.checkNotNull(instance.provideForgotPasswordInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
