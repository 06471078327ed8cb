/*
 * Sets both interactor fields of an existing SettingsViewModel. injectMembers pulls a
 * SettingsInteractor and an EnvironmentInteractor from their providers and writes them through
 * injectSettingInteractor and injectEnvironmentInteractor. SettingsViewModel_Factory calls those
 * two static setters directly after construction.
 */
package com.elteto.ui.settings.main;

import com.elteto.data.interactor.EnvironmentInteractor;
import com.elteto.data.interactor.settings.SettingsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsViewModel_MembersInjector implements MembersInjector<SettingsViewModel> {
  private final Provider<SettingsInteractor> settingInteractorProvider;

  private final Provider<EnvironmentInteractor> environmentInteractorProvider;

  public SettingsViewModel_MembersInjector(
      Provider<SettingsInteractor> settingInteractorProvider,
      Provider<EnvironmentInteractor> environmentInteractorProvider) {
    this.settingInteractorProvider = settingInteractorProvider;
    this.environmentInteractorProvider = environmentInteractorProvider;
  }

  public static MembersInjector<SettingsViewModel> create(
      Provider<SettingsInteractor> settingInteractorProvider,
      Provider<EnvironmentInteractor> environmentInteractorProvider) {
    return new SettingsViewModel_MembersInjector(settingInteractorProvider, environmentInteractorProvider);
  }

  @Override
  public void injectMembers(SettingsViewModel instance) {
    // Settings interactor is fetched and written before the environment one, so a failing
    // environment provider leaves settingInteractor already set on the instance.
    injectSettingInteractor(instance, settingInteractorProvider.get());
    injectEnvironmentInteractor(instance, environmentInteractorProvider.get());
  }

  public static void injectSettingInteractor(
      SettingsViewModel instance, SettingsInteractor settingInteractor) {
    // Unchecked assignment: null is stored as given and a later call overwrites it.
    instance.settingInteractor = settingInteractor;
  }

  public static void injectEnvironmentInteractor(
          SettingsViewModel instance, EnvironmentInteractor environmentInteractor) {
    // Same direct write for the second field; it is independent of injectSettingInteractor and may
    // be called on its own.
    instance.environmentInteractor = environmentInteractor;
  }
}
