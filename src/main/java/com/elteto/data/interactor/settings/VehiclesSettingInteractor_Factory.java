/*
 * Supplies VehiclesSettingInteractor objects to Dagger: get and provideInstance build a new one
 * per call with the no-argument constructor.
 */
package com.elteto.data.interactor.settings;

import dagger.internal.Factory;

public final class VehiclesSettingInteractor_Factory implements Factory<VehiclesSettingInteractor> {
  private static final VehiclesSettingInteractor_Factory INSTANCE =
      new VehiclesSettingInteractor_Factory();

  @Override
  public VehiclesSettingInteractor get() {
    return provideInstance();
  }

  public static VehiclesSettingInteractor provideInstance() {
    return new VehiclesSettingInteractor();
  }

  /**
   * Always the same factory object, though each get from it still yields a new interactor.
   */
  public static VehiclesSettingInteractor_Factory create() {
    return INSTANCE;
  }

  public static VehiclesSettingInteractor newVehiclesSettingInteractor() {
    return new VehiclesSettingInteractor();
  }
}
