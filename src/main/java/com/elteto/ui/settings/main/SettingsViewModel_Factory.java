/*
 * Builds SettingsViewModel instances. get hands both stored providers to provideInstance, which
 * constructs the view model with its no-argument constructor. It then sets settingInteractor and
 * then environmentInteractor through the static setters of SettingsViewModel_MembersInjector. The
 * constructor therefore runs before either interactor is available.
 */
package com.elteto.ui.settings.main;

import com.elteto.data.interactor.EnvironmentInteractor;
import com.elteto.data.interactor.settings.SettingsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<SettingsInteractor> settingInteractorProvider;

  private final Provider<EnvironmentInteractor> environmentInteractorProvider;

  public SettingsViewModel_Factory(Provider<SettingsInteractor> settingInteractorProvider,
      Provider<EnvironmentInteractor> environmentInteractorProvider) {
    this.settingInteractorProvider = settingInteractorProvider;
    this.environmentInteractorProvider = environmentInteractorProvider;
  }

  @Override
  public SettingsViewModel get() {
    return provideInstance(settingInteractorProvider, environmentInteractorProvider);
  }

  public static SettingsViewModel provideInstance(
      Provider<SettingsInteractor> settingInteractorProvider,
      Provider<EnvironmentInteractor> environmentInteractorProvider) {
    SettingsViewModel instance = new SettingsViewModel();
    // If the settings provider throws, the environment provider is never asked; if the environment
    // provider throws, the half-filled instance is discarded and the exception leaves get.
    SettingsViewModel_MembersInjector.injectSettingInteractor(instance, settingInteractorProvider.get());
    SettingsViewModel_MembersInjector.injectEnvironmentInteractor(instance, environmentInteractorProvider.get());
    return instance;
  }

  /**
   * Parameter order is settings provider first, environment provider second, the same order the
   * constructor and provideInstance expect.
   */
  public static SettingsViewModel_Factory create(
          Provider<SettingsInteractor> settingInteractorProvider, Provider<EnvironmentInteractor> environmentInteractorProvider) {
    return new SettingsViewModel_Factory(settingInteractorProvider, environmentInteractorProvider);
  }

  /**
   * Returns an instance with both interactor fields unset, leaving their injection to the caller.
   */
  public static SettingsViewModel newSettingsViewModel() {
    return new SettingsViewModel();
  }
}
