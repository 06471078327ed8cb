/*
 * Assigns the interactor field of an AlertSettingViewModel that already exists. injectMembers
 * fetches a value from the stored provider and passes it to the static injectInteractor, the same
 * setter the factory uses right after building an instance.
 */
package com.elteto.ui.settings.alert;

import com.elteto.data.interactor.settings.AlertSettingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertSettingViewModel_MembersInjector implements MembersInjector<AlertSettingViewModel> {
  private final Provider<AlertSettingInteractor> interactorProvider;

  public AlertSettingViewModel_MembersInjector(
      Provider<AlertSettingInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<AlertSettingViewModel> create(
      Provider<AlertSettingInteractor> interactorProvider) {
    return new AlertSettingViewModel_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(AlertSettingViewModel instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(AlertSettingViewModel instance,
      AlertSettingInteractor interactor) {
    // Plain assignment with no null check, so a null from the provider is stored as is.
    instance.interactor = interactor;
  }
}
