/*
 * Supplies GeofenceInteractor objects to Dagger: get and provideInstance build a fresh one on
 * every call, while create always hands back the single factory kept in INSTANCE.
 */
package com.elteto.data.interactor.settings;

import dagger.internal.Factory;

public final class GeofenceInteractor_Factory implements Factory<GeofenceInteractor> {
  private static final GeofenceInteractor_Factory INSTANCE = new GeofenceInteractor_Factory();

  @Override
  public GeofenceInteractor get() {
    return provideInstance();
  }

  public static GeofenceInteractor provideInstance() {
    return new GeofenceInteractor();
  }

  public static GeofenceInteractor_Factory create() {
    return INSTANCE;
  }

  public static GeofenceInteractor newGeofenceInteractor() {
    return new GeofenceInteractor();
  }
}
