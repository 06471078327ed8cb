package com.elteto.common.di.module.alert;

import com.elteto.data.interactor.AlertListInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertModule_ProvideAlertListInteractorFactory implements Factory<AlertListInteractor> {
  private final AlertModule module;

  private final Provider<AlertListInteractor> interactorProvider;

  public AlertModule_ProvideAlertListInteractorFactory(AlertModule module,
      Provider<AlertListInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AlertListInteractor get() {
    return provideInstance(module, interactorProvider);
  }

  public static AlertListInteractor provideInstance(AlertModule module,
      Provider<AlertListInteractor> interactorProvider) {
    // The provider is asked again on every get(), so whether the interactor is shared depends on
    // how that provider is scoped.
    return proxyProvideAlertListInteractor(module, interactorProvider.get());
  }

  public static AlertModule_ProvideAlertListInteractorFactory create(AlertModule module,
      Provider<AlertListInteractor> interactorProvider) {
    return new AlertModule_ProvideAlertListInteractorFactory(module, interactorProvider);
  }

  public static AlertListInteractor proxyProvideAlertListInteractor(AlertModule instance,
      AlertListInteractor interactor) {
    // A null from provideAlertListInteractor throws NullPointerException with this message instead
    // of reaching the caller.
    return Preconditions.checkNotNull(instance.provideAlertListInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
