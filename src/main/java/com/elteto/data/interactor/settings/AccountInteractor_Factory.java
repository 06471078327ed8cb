/*
 * Supplies AccountInteractor objects to Dagger: get and provideInstance build a new one per call,
 * while create always returns the one shared factory in INSTANCE.
 */
package com.elteto.data.interactor.settings;

import dagger.internal.Factory;

public final class AccountInteractor_Factory implements Factory<AccountInteractor> {
  private static final AccountInteractor_Factory INSTANCE = new AccountInteractor_Factory();

  @Override
  public AccountInteractor get() {
    return provideInstance();
  }

  public static AccountInteractor provideInstance() {
    return new AccountInteractor();
  }

  public static AccountInteractor_Factory create() {
    return INSTANCE;
  }

  /**
   * Same result as provideInstance, without needing the factory.
   */
  public static AccountInteractor newAccountInteractor() {
    return new AccountInteractor();
  }
}
