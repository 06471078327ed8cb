/*
 * Supplies HomeInteractor to the graph by delegating to the held HomeModule. get() goes through
 * provideInstance to proxyProvideHomeInteractor, which calls provideHomeInteractor() and rejects a
 * null result.
 */
package com.elteto.common.di.module.home;

import com.elteto.data.interactor.HomeInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideHomeInteractorFactory implements Factory<HomeInteractor> {
  /**
   * The module instance passed at construction; every provision call goes to it.
   */
  private final HomeModule module;

  public HomeModule_ProvideHomeInteractorFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeInteractor get() {
    return provideInstance(module);
  }

  public static HomeInteractor provideInstance(HomeModule module) {
    // Each get() calls the module method, which builds a new interactor.
    return proxyProvideHomeInteractor(module);
  }

  public static HomeModule_ProvideHomeInteractorFactory create(HomeModule module) {
    return new HomeModule_ProvideHomeInteractorFactory(module);
  }

  public static HomeInteractor proxyProvideHomeInteractor(HomeModule instance) {
    // A null from the module throws NullPointerException with this message, so null is never
    // injected.
    return Preconditions.checkNotNull(
        instance.provideHomeInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
