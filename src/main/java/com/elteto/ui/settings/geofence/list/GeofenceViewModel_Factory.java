/*
 * Builds GeofenceViewModel instances for the list screen. get calls provideInstance, which
 * constructs the view model and only afterwards sets its interactor through
 * GeofenceViewModel_MembersInjector.injectInteractor, so the constructor cannot rely on that
 * field.
 */
package com.elteto.ui.settings.geofence.list;

import com.elteto.data.interactor.settings.GeofenceInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeofenceViewModel_Factory implements Factory<GeofenceViewModel> {
  private final Provider<GeofenceInteractor> interactorProvider;

  public GeofenceViewModel_Factory(Provider<GeofenceInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GeofenceViewModel get() {
    return provideInstance(interactorProvider);
  }

  public static GeofenceViewModel provideInstance(
      Provider<GeofenceInteractor> interactorProvider) {
    GeofenceViewModel instance = new GeofenceViewModel();
    // Runs on each get, so every new view model receives whatever the provider yields at that
    // moment.
    GeofenceViewModel_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static GeofenceViewModel_Factory create(
      Provider<GeofenceInteractor> interactorProvider) {
    return new GeofenceViewModel_Factory(interactorProvider);
  }

  /**
   * Bare construction with interactor left unset for the caller to fill.
   */
  public static GeofenceViewModel newGeofenceViewModel() {
    return new GeofenceViewModel();
  }
}
