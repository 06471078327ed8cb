/*
 * Sets the interactor field of an existing GeoFenceDetailViewModel. injectMembers draws the value
 * from the stored Provider on each call. The static injectInteractor takes the value directly and
 * is the route GeoFenceDetailViewModel_Factory uses after construction.
 */
package com.elteto.ui.settings.geofence.detail;

import com.elteto.data.interactor.settings.GeofenceInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeoFenceDetailViewModel_MembersInjector
    implements MembersInjector<GeoFenceDetailViewModel> {
  private final Provider<GeofenceInteractor> interactorProvider;

  public GeoFenceDetailViewModel_MembersInjector(
      Provider<GeofenceInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<GeoFenceDetailViewModel> create(
      Provider<GeofenceInteractor> interactorProvider) {
    return new GeoFenceDetailViewModel_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(GeoFenceDetailViewModel instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(
      GeoFenceDetailViewModel instance, GeofenceInteractor interactor) {
    // Direct assignment with no check: a null interactor is stored as given, and a second call
    // replaces the first value.
    instance.interactor = interactor;
  }
}
