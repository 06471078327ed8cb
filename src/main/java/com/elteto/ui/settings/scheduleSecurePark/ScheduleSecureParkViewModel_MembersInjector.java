/*
 * Writes the interactor field of an existing ScheduleSecureParkViewModel. It does this either
 * through injectMembers with a value from the held provider, or through the static
 * injectInteractor, which ScheduleSecureParkViewModel_Factory calls directly.
 */
package com.elteto.ui.settings.scheduleSecurePark;

import com.elteto.data.interactor.settings.ScheduleSecureParkInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleSecureParkViewModel_MembersInjector implements MembersInjector<ScheduleSecureParkViewModel> {
  private final Provider<ScheduleSecureParkInteractor> interactorProvider;

  public ScheduleSecureParkViewModel_MembersInjector(
      Provider<ScheduleSecureParkInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<ScheduleSecureParkViewModel> create(
      Provider<ScheduleSecureParkInteractor> interactorProvider) {
    return new ScheduleSecureParkViewModel_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(ScheduleSecureParkViewModel instance) {
    // Each injection makes one new provider lookup; whether instances repeat depends on the
    // provider's scope.
    injectInteractor(instance, interactorProvider.get());
  }

  /**
   * This is a plain field assignment and overwrites any interactor already on the instance.
   */
  public static void injectInteractor(ScheduleSecureParkViewModel instance,
      ScheduleSecureParkInteractor interactor) {
    instance.interactor = interactor;
  }
}
