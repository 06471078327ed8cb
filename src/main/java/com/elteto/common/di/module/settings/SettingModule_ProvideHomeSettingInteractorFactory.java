/*
 * Provides the SettingsInteractor binding through provideHomeSettingInteractor() on the held
 * SettingModule. create() or the constructor fixes the module, and each get() flows through
 * provideInstance to the null-checking proxy.
 */
package com.elteto.common.di.module.settings;

import com.elteto.data.interactor.settings.SettingsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideHomeSettingInteractorFactory implements Factory<SettingsInteractor> {
  /**
   * Set once in the constructor; every get() calls into this same module instance.
   */
  private final SettingModule module;

  public SettingModule_ProvideHomeSettingInteractorFactory(SettingModule module) {
    this.module = module;
  }

  @Override
  public SettingsInteractor get() {
    return provideInstance(module);
  }

  public static SettingsInteractor provideInstance(SettingModule module) {
    return proxyProvideHomeSettingInteractor(module);
  }

  public static SettingModule_ProvideHomeSettingInteractorFactory create(SettingModule module) {
    return new SettingModule_ProvideHomeSettingInteractorFactory(module);
  }

  public static SettingsInteractor proxyProvideHomeSettingInteractor(SettingModule instance) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideHomeSettingInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
