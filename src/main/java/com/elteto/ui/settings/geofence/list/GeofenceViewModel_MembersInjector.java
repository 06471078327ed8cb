/*
 * Sets the interactor field on a GeofenceViewModel. injectMembers pulls the value from the stored
 * Provider, while the static injectInteractor accepts a ready value and is what
 * GeofenceViewModel_Factory calls.
 */
package com.elteto.ui.settings.geofence.list;

import com.elteto.data.interactor.settings.GeofenceInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeofenceViewModel_MembersInjector
    implements MembersInjector<GeofenceViewModel> {
  private final Provider<GeofenceInteractor> interactorProvider;

  public GeofenceViewModel_MembersInjector(
      Provider<GeofenceInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<GeofenceViewModel> create(
      Provider<GeofenceInteractor> interactorProvider) {
    return new GeofenceViewModel_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(GeofenceViewModel instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(
      GeofenceViewModel instance, GeofenceInteractor interactor) {
    // Unchecked direct write, so null is kept as given and later calls overwrite earlier ones.
    instance.interactor = interactor;
  }
}
