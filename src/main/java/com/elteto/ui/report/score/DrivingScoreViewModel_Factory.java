/*
 * Produces DrivingScoreViewModel instances. get() calls provideInstance, which runs the
 * no-argument constructor and then sets the interactor through
 * DrivingScoreViewModel_MembersInjector. newDrivingScoreViewModel returns an instance whose
 * interactor is still unset.
 */
package com.elteto.ui.report.score;

import com.elteto.data.interactor.DrivingScoreInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrivingScoreViewModel_Factory implements Factory<DrivingScoreViewModel> {
  private final Provider<DrivingScoreInteractor> interactorProvider;

  public DrivingScoreViewModel_Factory(
      Provider<DrivingScoreInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DrivingScoreViewModel get() {
    return provideInstance(interactorProvider);
  }

  public static DrivingScoreViewModel provideInstance(
      Provider<DrivingScoreInteractor> interactorProvider) {
    DrivingScoreViewModel instance = new DrivingScoreViewModel();
    // The interactor is set after construction, so code run by the constructor sees no interactor
    // yet. Each view model triggers its own get() call on the provider.
    DrivingScoreViewModel_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static DrivingScoreViewModel_Factory create(
      Provider<DrivingScoreInteractor> interactorProvider) {
    return new DrivingScoreViewModel_Factory(interactorProvider);
  }

  public static DrivingScoreViewModel newDrivingScoreViewModel() {
    return new DrivingScoreViewModel();
  }
}
