package com.elteto.common.di.module.home;

import com.elteto.data.interactor.HomeInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomeInteractorFactory implements Factory<HomeInteractor> {
  private final HomeModule module;

  private final Provider<HomeInteractor> interactorProvider;

  public HomeModule_ProvideHomeInteractorFactory(
      HomeModule module, Provider<HomeInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public HomeInteractor get() {
    return provideInstance(module, interactorProvider);
  }

  public static HomeInteractor provideInstance(
      HomeModule module, Provider<HomeInteractor> interactorProvider) {
    // Each get() pulls a fresh dependency from the provider. Whether the same interactor is reused
    // is decided by that provider, not here.
    return proxyProvideHomeInteractor(module, interactorProvider.get());
  }

  public static HomeModule_ProvideHomeInteractorFactory create(
      HomeModule module, Provider<HomeInteractor> interactorProvider) {
    return new HomeModule_ProvideHomeInteractorFactory(module, interactorProvider);
  }

  public static HomeInteractor proxyProvideHomeInteractor(
      HomeModule instance, HomeInteractor interactor) {
    // A null from provideHomeInteractor throws NullPointerException with this message rather than
    // reaching the injection site.
    return Preconditions.checkNotNull(
        instance.provideHomeInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
