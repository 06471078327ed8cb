/*
 * Builds DrivingScoreInteractor instances with no dependencies, through the same no-argument
 * constructor on every path.
 */
package com.elteto.data.interactor;

import dagger.internal.Factory;

public final class DrivingScoreInteractor_Factory implements Factory<DrivingScoreInteractor> {
  /**
   * The factory holds no state, so this single static instance serves every caller of create.
   */
  private static final DrivingScoreInteractor_Factory INSTANCE = new DrivingScoreInteractor_Factory();

  @Override
  public DrivingScoreInteractor get() {
    return provideInstance();
  }

  public static DrivingScoreInteractor provideInstance() {
    return new DrivingScoreInteractor();
  }

  public static DrivingScoreInteractor_Factory create() {
    return INSTANCE;
  }

  public static DrivingScoreInteractor newDrivingScoreInteractor() {
    return new DrivingScoreInteractor();
  }
}
