/*
 * Creates VehicleSettingViewModel instances on request. get() calls the no-argument constructor,
 * then fills the interactor field from interactorProvider through
 * VehicleSettingViewModel_MembersInjector.
 */
package com.elteto.ui.settings.vehicle;

import com.elteto.data.interactor.settings.VehiclesSettingInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleSettingViewModel_Factory implements Factory<VehicleSettingViewModel> {
  /**
   * This provider is read once for each view model created.
   */
  private final Provider<VehiclesSettingInteractor> interactorProvider;

  public VehicleSettingViewModel_Factory(Provider<VehiclesSettingInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public VehicleSettingViewModel get() {
    return provideInstance(interactorProvider);
  }

  public static VehicleSettingViewModel provideInstance(
      Provider<VehiclesSettingInteractor> interactorProvider) {
    // Because the interactor is set only after construction, it is unset inside the constructor.
    VehicleSettingViewModel instance = new VehicleSettingViewModel();
    VehicleSettingViewModel_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static VehicleSettingViewModel_Factory create(
      Provider<VehiclesSettingInteractor> interactorProvider) {
    return new VehicleSettingViewModel_Factory(interactorProvider);
  }

  /**
   * Returns an instance without its interactor set.
   */
  public static VehicleSettingViewModel newVehicleSettingViewModel() {
    return new VehicleSettingViewModel();
  }
}
