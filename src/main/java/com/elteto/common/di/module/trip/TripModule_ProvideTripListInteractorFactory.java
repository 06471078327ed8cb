package com.elteto.common.di.module.trip;

import com.elteto.data.interactor.TripListInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies TripListInteractor by passing an injected instance through
 * TripModule.provideTripListInteractor.
 */
public final class TripModule_ProvideTripListInteractorFactory implements Factory<TripListInteractor> {
  private final TripModule module;

  private final Provider<TripListInteractor> interactorProvider;

  public TripModule_ProvideTripListInteractorFactory(TripModule module,
      Provider<TripListInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public TripListInteractor get() {
    return provideInstance(module, interactorProvider);
  }

  public static TripListInteractor provideInstance(TripModule module,
      Provider<TripListInteractor> interactorProvider) {
    // A new interactor is drawn from the provider on every call, and any reuse depends on that
    // provider.
    return proxyProvideTripListInteractor(module, interactorProvider.get());
  }

  public static TripModule_ProvideTripListInteractorFactory create(TripModule module,
      Provider<TripListInteractor> interactorProvider) {
    return new TripModule_ProvideTripListInteractorFactory(module, interactorProvider);
  }

  public static TripListInteractor proxyProvideTripListInteractor(TripModule instance,
      TripListInteractor interactor) {
    // A null from the module method fails here with a NullPointerException before it reaches
    // consumers.
    return Preconditions.checkNotNull(instance.provideTripListInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
