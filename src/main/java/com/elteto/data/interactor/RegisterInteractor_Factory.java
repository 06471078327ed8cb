/*
 * Creates RegisterInteractor for Dagger with no dependencies. Callers of create share one
 * stateless factory, while the other methods each construct a new interactor.
 */
package com.elteto.data.interactor;

import dagger.internal.Factory;

public final class RegisterInteractor_Factory implements Factory<RegisterInteractor> {
  private static final RegisterInteractor_Factory INSTANCE = new RegisterInteractor_Factory();

  @Override
  public RegisterInteractor get() {
    return provideInstance();
  }

  public static RegisterInteractor provideInstance() {
    return new RegisterInteractor();
  }

  public static RegisterInteractor_Factory create() {
    return INSTANCE;
  }

  public static RegisterInteractor newRegisterInteractor() {
    return new RegisterInteractor();
  }
}
