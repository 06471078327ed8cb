/*
 * Supplies SettingsInteractor objects to Dagger: get and provideInstance create a new one on each
 * call, and create always returns the single shared factory stored in INSTANCE.
 */
package com.elteto.data.interactor.settings;

import dagger.internal.Factory;

public final class SettingsInteractor_Factory implements Factory<SettingsInteractor> {
  private static final SettingsInteractor_Factory INSTANCE = new SettingsInteractor_Factory();

  @Override
  public SettingsInteractor get() {
    return provideInstance();
  }

  public static SettingsInteractor provideInstance() {
    return new SettingsInteractor();
  }

  public static SettingsInteractor_Factory create() {
    return INSTANCE;
  }

  public static SettingsInteractor newSettingsInteractor() {
    return new SettingsInteractor();
  }
}
