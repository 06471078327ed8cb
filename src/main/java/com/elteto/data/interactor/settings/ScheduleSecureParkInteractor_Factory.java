/*
 * Supplies ScheduleSecureParkInteractor objects to Dagger: get and provideInstance build a new one
 * per call with the no-argument constructor, and create always returns the one shared factory in
 * INSTANCE.
 */
package com.elteto.data.interactor.settings;

import dagger.internal.Factory;

public final class ScheduleSecureParkInteractor_Factory
    implements Factory<ScheduleSecureParkInteractor> {
  private static final ScheduleSecureParkInteractor_Factory INSTANCE =
      new ScheduleSecureParkInteractor_Factory();

  @Override
  public ScheduleSecureParkInteractor get() {
    return provideInstance();
  }

  public static ScheduleSecureParkInteractor provideInstance() {
    return new ScheduleSecureParkInteractor();
  }

  public static ScheduleSecureParkInteractor_Factory create() {
    return INSTANCE;
  }

  /**
   * Builds the interactor directly, with no factory instance involved.
   */
  public static ScheduleSecureParkInteractor newScheduleSecureParkInteractor() {
    return new ScheduleSecureParkInteractor();
  }
}
