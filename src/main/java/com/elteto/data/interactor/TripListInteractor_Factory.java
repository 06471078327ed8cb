/*
 * Builds TripListInteractor through its no-argument constructor. This path is separate from
 * TripModule_ProvideTripListInteractorFactory, which obtains the interactor from TripModule
 * instead.
 */
package com.elteto.data.interactor;

import dagger.internal.Factory;

public final class TripListInteractor_Factory implements Factory<TripListInteractor> {
  private static final TripListInteractor_Factory INSTANCE = new TripListInteractor_Factory();

  @Override
  public TripListInteractor get() {
    return provideInstance();
  }

  public static TripListInteractor provideInstance() {
    return new TripListInteractor();
  }

  public static TripListInteractor_Factory create() {
    return INSTANCE;
  }

  public static TripListInteractor newTripListInteractor() {
    return new TripListInteractor();
  }
}
