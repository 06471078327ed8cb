/*
 * Builds AlertViewModel instances for the injection graph. get() constructs a new view model, then
 * fetches an AlertListInteractor from the stored provider and assigns it through
 * AlertViewModel_MembersInjector before returning it.
 */
package com.elteto.ui.alert.main;

import com.elteto.data.interactor.AlertListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertViewModel_Factory implements Factory<AlertViewModel> {
  private final Provider<AlertListInteractor> interactorProvider;

  public AlertViewModel_Factory(Provider<AlertListInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AlertViewModel get() {
    return provideInstance(interactorProvider);
  }

  /**
   * Construction comes before injection because the interactor is a field rather than a
   * constructor argument, so one provider.get() call is made per view model.
   */
  public static AlertViewModel provideInstance(
      Provider<AlertListInteractor> interactorProvider) {
    AlertViewModel instance = new AlertViewModel();
    AlertViewModel_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static AlertViewModel_Factory create(
      Provider<AlertListInteractor> interactorProvider) {
    return new AlertViewModel_Factory(interactorProvider);
  }

  /**
   * Skips the interactor step that provideInstance performs, so the caller is responsible for
   * setting that field.
   */
  public static AlertViewModel newAlertViewModel() {
    return new AlertViewModel();
  }
}
