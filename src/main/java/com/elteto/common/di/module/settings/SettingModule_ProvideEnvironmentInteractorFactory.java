package com.elteto.common.di.module.settings;

import com.elteto.data.interactor.EnvironmentInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideEnvironmentInteractorFactory implements Factory<EnvironmentInteractor> {
  private final SettingModule module;

  public SettingModule_ProvideEnvironmentInteractorFactory(SettingModule module) {
    this.module = module;
  }

  @Override
  public EnvironmentInteractor get() {
    return provideInstance(module);
  }

  public static EnvironmentInteractor provideInstance(SettingModule module) {
    // The module method runs on every call; nothing is cached.
    return proxyProvideEnvironmentInteractor(module);
  }

  public static SettingModule_ProvideEnvironmentInteractorFactory create(SettingModule module) {
    return new SettingModule_ProvideEnvironmentInteractorFactory(module);
  }

  public static EnvironmentInteractor proxyProvideEnvironmentInteractor(SettingModule instance) {
    // Throws a NullPointerException if the module returns null, so injection fails at this point.
    return Preconditions.checkNotNull(instance.provideEnvironmentInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
