/*
 * Builds GeoFenceDetailViewModel instances. get delegates to provideInstance, which runs the
 * no-argument constructor first and then sets the interactor field through
 * GeoFenceDetailViewModel_MembersInjector.injectInteractor, so the field is still unset while the
 * constructor runs.
 */
package com.elteto.ui.settings.geofence.detail;

import com.elteto.data.interactor.settings.GeofenceInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeoFenceDetailViewModel_Factory implements Factory<GeoFenceDetailViewModel> {
  private final Provider<GeofenceInteractor> interactorProvider;

  public GeoFenceDetailViewModel_Factory(Provider<GeofenceInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GeoFenceDetailViewModel get() {
    return provideInstance(interactorProvider);
  }

  public static GeoFenceDetailViewModel provideInstance(
      Provider<GeofenceInteractor> interactorProvider) {
    GeoFenceDetailViewModel instance = new GeoFenceDetailViewModel();
    // The interactor is fetched at this point on every get, and any exception from the provider
    // propagates out of get.
    GeoFenceDetailViewModel_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static GeoFenceDetailViewModel_Factory create(
      Provider<GeofenceInteractor> interactorProvider) {
    return new GeoFenceDetailViewModel_Factory(interactorProvider);
  }

  /**
   * Returns a view model whose interactor is still unset, leaving the caller to inject it.
   */
  public static GeoFenceDetailViewModel newGeoFenceDetailViewModel() {
    return new GeoFenceDetailViewModel();
  }
}
