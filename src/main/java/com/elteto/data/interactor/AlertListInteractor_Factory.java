/*
 * Creates AlertListInteractor objects for Dagger without any dependencies. create hands out one
 * shared factory, while get, provideInstance and newAlertListInteractor each construct a new
 * interactor.
 */
package com.elteto.data.interactor;

import dagger.internal.Factory;

public final class AlertListInteractor_Factory implements Factory<AlertListInteractor> {
  private static final AlertListInteractor_Factory INSTANCE = new AlertListInteractor_Factory();

  @Override
  public AlertListInteractor get() {
    return provideInstance();
  }

  public static AlertListInteractor provideInstance() {
    return new AlertListInteractor();
  }

  public static AlertListInteractor_Factory create() {
    return INSTANCE;
  }

  public static AlertListInteractor newAlertListInteractor() {
    return new AlertListInteractor();
  }
}
