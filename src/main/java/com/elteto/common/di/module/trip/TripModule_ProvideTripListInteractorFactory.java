/*
 * Supplies TripListInteractor from a TripModule instance, either through a Factory object that
 * holds the module or through static helpers that take the module directly. The instance get,
 * provideInstance and proxyProvideTripListInteractor form one chain that ends in the module's
 * provider method.
 */
package com.elteto.common.di.module.trip;

import com.elteto.data.interactor.TripListInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies TripListInteractor through TripModule.provideTripListInteractor.
 */
public final class TripModule_ProvideTripListInteractorFactory implements Factory<TripListInteractor> {
  private final TripModule module;

  public TripModule_ProvideTripListInteractorFactory(TripModule module) {
    this.module = module;
  }

  @Override
  public TripListInteractor get() {
    return provideInstance(module);
  }

  public static TripListInteractor provideInstance(TripModule module) {
    // The module creates a new interactor on every call.
    return proxyProvideTripListInteractor(module);
  }

  public static TripModule_ProvideTripListInteractorFactory create(TripModule module) {
    return new TripModule_ProvideTripListInteractorFactory(module);
  }

  public static TripListInteractor proxyProvideTripListInteractor(TripModule instance) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so no
    // caller ever receives null.
    return Preconditions.checkNotNull(instance.provideTripListInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
