package com.elteto.common.di.module.settings;

import com.elteto.data.interactor.EnvironmentInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingModule_ProvideEnvironmentInteractorFactory implements Factory<EnvironmentInteractor> {
  private final SettingModule module;

  private final Provider<EnvironmentInteractor> interactorProvider;

  public SettingModule_ProvideEnvironmentInteractorFactory(SettingModule module,
      Provider<EnvironmentInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public EnvironmentInteractor get() {
    return provideInstance(module, interactorProvider);
  }

  public static EnvironmentInteractor provideInstance(SettingModule module,
      Provider<EnvironmentInteractor> interactorProvider) {
    // The argument is fetched from its provider on every call, before the module method runs. If
    // that lookup throws, provideEnvironmentInteractor is never reached.
    return proxyProvideEnvironmentInteractor(module, interactorProvider.get());
  }

  public static SettingModule_ProvideEnvironmentInteractorFactory create(SettingModule module,
      Provider<EnvironmentInteractor> interactorProvider) {
    return new SettingModule_ProvideEnvironmentInteractorFactory(module, interactorProvider);
  }

  public static EnvironmentInteractor proxyProvideEnvironmentInteractor(SettingModule instance,
      EnvironmentInteractor interactor) {
    // Throws a NullPointerException if the module returns null for the given interactor, so
    // injection fails at this point.
    return Preconditions.checkNotNull(instance.provideEnvironmentInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
