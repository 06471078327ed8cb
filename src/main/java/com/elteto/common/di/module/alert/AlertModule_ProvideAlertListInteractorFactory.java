/*
 * Supplies AlertListInteractor through AlertModule. get() and the static provideInstance both pass
 * through proxyProvideAlertListInteractor. That method calls the module and uses
 * Preconditions.checkNotNull, so a null return fails with a NullPointerException that carries the
 * given message instead of being handed to callers.
 */
package com.elteto.common.di.module.alert;

import com.elteto.data.interactor.AlertListInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlertModule_ProvideAlertListInteractorFactory implements Factory<AlertListInteractor> {
  /**
   * The same module instance is used for the whole life of this factory, and every get() calls
   * into it.
   */
  private final AlertModule module;

  public AlertModule_ProvideAlertListInteractorFactory(AlertModule module) {
    this.module = module;
  }

  @Override
  public AlertListInteractor get() {
    return provideInstance(module);
  }

  public static AlertListInteractor provideInstance(AlertModule module) {
    // The module is asked again on every get(), so each call returns a new interactor.
    return proxyProvideAlertListInteractor(module);
  }

  public static AlertModule_ProvideAlertListInteractorFactory create(AlertModule module) {
    return new AlertModule_ProvideAlertListInteractorFactory(module);
  }

  /**
   * Static, so code that already holds the module can use the null check without creating a
   * factory.
   */
  public static AlertListInteractor proxyProvideAlertListInteractor(AlertModule instance) {
    return Preconditions.checkNotNull(instance.provideAlertListInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
