/*
 * Supplies ForgotPasswordInteractor instances to Dagger. The interactor has no dependencies, so
 * each path simply calls its no-argument constructor.
 */
package com.elteto.data.interactor;

import dagger.internal.Factory;

public final class ForgotPasswordInteractor_Factory implements Factory<ForgotPasswordInteractor> {
  /**
   * A factory with no state can be shared, so create always returns this one object.
   */
  private static final ForgotPasswordInteractor_Factory INSTANCE = new ForgotPasswordInteractor_Factory();

  @Override
  public ForgotPasswordInteractor get() {
    return provideInstance();
  }

  public static ForgotPasswordInteractor provideInstance() {
    return new ForgotPasswordInteractor();
  }

  public static ForgotPasswordInteractor_Factory create() {
    return INSTANCE;
  }

  public static ForgotPasswordInteractor newForgotPasswordInteractor() {
    return new ForgotPasswordInteractor();
  }
}
