/*
 * Supplies LoginInteractor objects; create returns a shared stateless factory, and every other
 * method constructs a new interactor.
 */
package com.elteto.data.interactor;

import dagger.internal.Factory;

public final class LoginInteractor_Factory implements Factory<LoginInteractor> {
  private static final LoginInteractor_Factory INSTANCE = new LoginInteractor_Factory();

  @Override
  public LoginInteractor get() {
    return provideInstance();
  }

  public static LoginInteractor provideInstance() {
    return new LoginInteractor();
  }

  public static LoginInteractor_Factory create() {
    return INSTANCE;
  }

  public static LoginInteractor newLoginInteractor() {
    return new LoginInteractor();
  }
}
