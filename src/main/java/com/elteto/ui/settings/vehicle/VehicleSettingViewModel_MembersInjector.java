/*
 * Sets the interactor field of a VehicleSettingViewModel. It does this either through
 * injectMembers, using a value from the held provider, or through the static injectInteractor that
 * VehicleSettingViewModel_Factory calls directly.
 */
package com.elteto.ui.settings.vehicle;

import com.elteto.data.interactor.settings.VehiclesSettingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleSettingViewModel_MembersInjector implements MembersInjector<VehicleSettingViewModel> {
  private final Provider<VehiclesSettingInteractor> interactorProvider;

  public VehicleSettingViewModel_MembersInjector(
      Provider<VehiclesSettingInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<VehicleSettingViewModel> create(
      Provider<VehiclesSettingInteractor> interactorProvider) {
    return new VehicleSettingViewModel_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(VehicleSettingViewModel instance) {
    // Each call makes one provider lookup.
    injectInteractor(instance, interactorProvider.get());
  }

  /**
   * This overwrites any interactor already set on the instance.
   */
  public static void injectInteractor(VehicleSettingViewModel instance,
      VehiclesSettingInteractor interactor) {
    instance.interactor = interactor;
  }
}
