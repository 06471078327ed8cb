/*
 * Creates AlertSettingViewModel objects. get() forwards to provideInstance, which calls the
 * no-argument constructor and then sets the interactor via
 * AlertSettingViewModel_MembersInjector.injectInteractor. create wraps a provider in a new
 * factory, while newAlertSettingViewModel only constructs an instance and skips injection.
 */
package com.elteto.ui.settings.alert;

import com.elteto.data.interactor.settings.AlertSettingInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertSettingViewModel_Factory implements Factory<AlertSettingViewModel> {
  private final Provider<AlertSettingInteractor> interactorProvider;

  public AlertSettingViewModel_Factory(Provider<AlertSettingInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AlertSettingViewModel get() {
    return provideInstance(interactorProvider);
  }

  public static AlertSettingViewModel provideInstance(
      Provider<AlertSettingInteractor> interactorProvider) {
    AlertSettingViewModel instance = new AlertSettingViewModel();
    // Requests a new interactor for each view model built; any sharing between instances comes
    // from the provider's scope.
    AlertSettingViewModel_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static AlertSettingViewModel_Factory create(
      Provider<AlertSettingInteractor> interactorProvider) {
    return new AlertSettingViewModel_Factory(interactorProvider);
  }

  public static AlertSettingViewModel newAlertSettingViewModel() {
    return new AlertSettingViewModel();
  }
}
