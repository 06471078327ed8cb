/*
 * Supplies GeofenceInteractor instances to Dagger by delegating to the SettingModule it holds.
 * get() goes through provideInstance to proxyGeoFenceInteractor, which calls geoFenceInteractor()
 * on the module and rejects a null result.
 */
package com.elteto.common.di.module.settings;

import com.elteto.data.interactor.settings.GeofenceInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_GeoFenceInteractorFactory implements Factory<GeofenceInteractor> {
  private final SettingModule module;

  public SettingModule_GeoFenceInteractorFactory(SettingModule module) {
    this.module = module;
  }

  @Override
  public GeofenceInteractor get() {
    return provideInstance(module);
  }

  public static GeofenceInteractor provideInstance(SettingModule module) {
    return proxyGeoFenceInteractor(module);
  }

  public static SettingModule_GeoFenceInteractorFactory create(SettingModule module) {
    return new SettingModule_GeoFenceInteractorFactory(module);
  }

  public static GeofenceInteractor proxyGeoFenceInteractor(SettingModule instance) {
    // A null result throws NullPointerException with this message, so the failure shows up at
    // injection time.
    return Preconditions.checkNotNull(instance.geoFenceInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
