/*
 * Sets the two injected fields of an existing CreateGeoFenceViewModel. injectMembers reads the
 * interactor provider and then the AddressUtils provider, and hands each value to its own static
 * setter. The factory calls those same setters directly after constructing a view model, so the
 * field writes live in one place.
 */
package com.elteto.ui.settings.geofence.create;

import com.elteto.common.utils.AddressUtils;
import com.elteto.data.interactor.settings.GeofenceInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateGeoFenceViewModel_MembersInjector implements MembersInjector<CreateGeoFenceViewModel> {
  private final Provider<GeofenceInteractor> interactorProvider;

  private final Provider<AddressUtils> addressUtilsProvider;

  public CreateGeoFenceViewModel_MembersInjector(
      Provider<GeofenceInteractor> interactorProvider,
      Provider<AddressUtils> addressUtilsProvider) {
    this.interactorProvider = interactorProvider;
    this.addressUtilsProvider = addressUtilsProvider;
  }

  public static MembersInjector<CreateGeoFenceViewModel> create(
      Provider<GeofenceInteractor> interactorProvider,
      Provider<AddressUtils> addressUtilsProvider) {
    return new CreateGeoFenceViewModel_MembersInjector(interactorProvider, addressUtilsProvider);
  }

  @Override
  public void injectMembers(CreateGeoFenceViewModel instance) {
    injectInteractor(instance, interactorProvider.get());
    // The two setters are independent, so a caller may use either one alone; injectMembers always
    // sets both, interactor first.
    injectAddressUtils(instance, addressUtilsProvider.get());
  }

  public static void injectInteractor(CreateGeoFenceViewModel instance,
      GeofenceInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectAddressUtils(CreateGeoFenceViewModel instance,
      AddressUtils addressUtils) {
    instance.addressUtils = addressUtils;
  }
}
