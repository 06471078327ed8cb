/*
 * Sets the interactor field of an existing AlertViewModel. injectMembers fetches one
 * AlertListInteractor from the stored provider on each call. The static injectInteractor does the
 * bare assignment and is also used by AlertViewModel_Factory after it constructs a view model.
 */
package com.elteto.ui.alert.main;

import com.elteto.data.interactor.AlertListInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertViewModel_MembersInjector implements MembersInjector<AlertViewModel> {
  private final Provider<AlertListInteractor> interactorProvider;

  public AlertViewModel_MembersInjector(Provider<AlertListInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<AlertViewModel> create(
      Provider<AlertListInteractor> interactorProvider) {
    return new AlertViewModel_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(AlertViewModel instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(AlertViewModel instance,
      AlertListInteractor interactor) {
    // Requires the interactor field to be reachable from this package.
    instance.interactor = interactor;
  }
}
