/*
 * Supplies AlertSettingInteractor objects to Dagger: get and provideInstance each build a new one
 * with the no-argument constructor, and create always returns the one shared factory held in
 * INSTANCE.
 */
package com.elteto.data.interactor.settings;

import dagger.internal.Factory;

public final class AlertSettingInteractor_Factory implements Factory<AlertSettingInteractor> {
  private static final AlertSettingInteractor_Factory INSTANCE =
      new AlertSettingInteractor_Factory();

  @Override
  public AlertSettingInteractor get() {
    return provideInstance();
  }

  public static AlertSettingInteractor provideInstance() {
    return new AlertSettingInteractor();
  }

  public static AlertSettingInteractor_Factory create() {
    return INSTANCE;
  }

  public static AlertSettingInteractor newAlertSettingInteractor() {
    return new AlertSettingInteractor();
  }
}
