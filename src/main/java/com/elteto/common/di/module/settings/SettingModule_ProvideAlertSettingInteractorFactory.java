/*
 * Wraps SettingModule.provideAlertSettingInteractor() as a Dagger Factory. get() calls
 * provideInstance, which calls the proxy, which invokes the module method and checks its result
 * for null.
 */
package com.elteto.common.di.module.settings;

import com.elteto.data.interactor.settings.AlertSettingInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideAlertSettingInteractorFactory implements Factory<AlertSettingInteractor> {
  private final SettingModule module;

  public SettingModule_ProvideAlertSettingInteractorFactory(SettingModule module) {
    this.module = module;
  }

  @Override
  public AlertSettingInteractor get() {
    return provideInstance(module);
  }

  /**
   * Static, so an instance can be obtained from a module without a factory object. This class adds
   * no caching, so each call reaches the module method.
   */
  public static AlertSettingInteractor provideInstance(SettingModule module) {
    return proxyProvideAlertSettingInteractor(module);
  }

  public static SettingModule_ProvideAlertSettingInteractorFactory create(SettingModule module) {
    return new SettingModule_ProvideAlertSettingInteractorFactory(module);
  }

  public static AlertSettingInteractor proxyProvideAlertSettingInteractor(SettingModule instance) {
    return Preconditions.checkNotNull(instance.provideAlertSettingInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
