/*
 * Builds CreateGeoFenceViewModel objects for Dagger. get() hands off to provideInstance, which
 * constructs the view model with no arguments. It then sets two fields through
 * CreateGeoFenceViewModel_MembersInjector: the geofence interactor first, then the AddressUtils
 * helper. newCreateGeoFenceViewModel returns an instance with neither field set.
 */
package com.elteto.ui.settings.geofence.create;

import com.elteto.common.utils.AddressUtils;
import com.elteto.data.interactor.settings.GeofenceInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGeoFenceViewModel_Factory implements Factory<CreateGeoFenceViewModel> {
  private final Provider<GeofenceInteractor> interactorProvider;

  private final Provider<AddressUtils> addressUtilsProvider;

  public CreateGeoFenceViewModel_Factory(Provider<GeofenceInteractor> interactorProvider,
      Provider<AddressUtils> addressUtilsProvider) {
    this.interactorProvider = interactorProvider;
    this.addressUtilsProvider = addressUtilsProvider;
  }

  @Override
  public CreateGeoFenceViewModel get() {
    return provideInstance(interactorProvider, addressUtilsProvider);
  }

  public static CreateGeoFenceViewModel provideInstance(
      Provider<GeofenceInteractor> interactorProvider,
      Provider<AddressUtils> addressUtilsProvider) {
    // Construction comes before injection, so the constructor runs while interactor and
    // addressUtils are still unassigned by this code.
    CreateGeoFenceViewModel instance = new CreateGeoFenceViewModel();
    CreateGeoFenceViewModel_MembersInjector.injectInteractor(instance, interactorProvider.get());
    // Reads each provider once per view model, so sharing across instances depends on each
    // provider's scope.
    CreateGeoFenceViewModel_MembersInjector.injectAddressUtils(instance, addressUtilsProvider.get());
    return instance;
  }

  public static CreateGeoFenceViewModel_Factory create(
      Provider<GeofenceInteractor> interactorProvider,
      Provider<AddressUtils> addressUtilsProvider) {
    return new CreateGeoFenceViewModel_Factory(interactorProvider, addressUtilsProvider);
  }

  public static CreateGeoFenceViewModel newCreateGeoFenceViewModel() {
    return new CreateGeoFenceViewModel();
  }
}
