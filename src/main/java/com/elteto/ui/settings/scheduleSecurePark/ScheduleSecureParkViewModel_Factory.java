/*
 * Builds ScheduleSecureParkViewModel instances on request. get() calls the no-argument constructor
 * and then writes the interactor field through ScheduleSecureParkViewModel_MembersInjector,
 * reading the provider once per instance.
 */
package com.elteto.ui.settings.scheduleSecurePark;

import com.elteto.data.interactor.settings.ScheduleSecureParkInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleSecureParkViewModel_Factory implements Factory<ScheduleSecureParkViewModel> {
  private final Provider<ScheduleSecureParkInteractor> interactorProvider;

  public ScheduleSecureParkViewModel_Factory(Provider<ScheduleSecureParkInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ScheduleSecureParkViewModel get() {
    return provideInstance(interactorProvider);
  }

  public static ScheduleSecureParkViewModel provideInstance(
      Provider<ScheduleSecureParkInteractor> interactorProvider) {
    // Construction and injection are separate steps, so the interactor field is still unset while
    // the constructor runs.
    ScheduleSecureParkViewModel instance = new ScheduleSecureParkViewModel();
    ScheduleSecureParkViewModel_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static ScheduleSecureParkViewModel_Factory create(
      Provider<ScheduleSecureParkInteractor> interactorProvider) {
    return new ScheduleSecureParkViewModel_Factory(interactorProvider);
  }

  /**
   * Returns a bare instance whose interactor has not been set.
   */
  public static ScheduleSecureParkViewModel newScheduleSecureParkViewModel() {
    return new ScheduleSecureParkViewModel();
  }
}
