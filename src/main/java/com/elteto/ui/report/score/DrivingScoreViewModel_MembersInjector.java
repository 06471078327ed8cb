/*
 * Sets the interactor on an existing DrivingScoreViewModel. The value comes either from the stored
 * provider in injectMembers or from the argument to the static injectInteractor, which
 * DrivingScoreViewModel_Factory also calls.
 */
package com.elteto.ui.report.score;

import com.elteto.data.interactor.DrivingScoreInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrivingScoreViewModel_MembersInjector implements MembersInjector<DrivingScoreViewModel> {
  private final Provider<DrivingScoreInteractor> interactorProvider;

  public DrivingScoreViewModel_MembersInjector(
      Provider<DrivingScoreInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<DrivingScoreViewModel> create(
      Provider<DrivingScoreInteractor> interactorProvider) {
    return new DrivingScoreViewModel_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(DrivingScoreViewModel instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(DrivingScoreViewModel instance,
      DrivingScoreInteractor interactor) {
    // Overwrites any value set before; the argument is stored as given, null included.
    instance.interactor = interactor;
  }
}
