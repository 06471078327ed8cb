/*
 * Creates HomeInteractor for Dagger; every method except create builds a new instance with the
 * no-argument constructor.
 */
package com.elteto.data.interactor;

import dagger.internal.Factory;

public final class HomeInteractor_Factory implements Factory<HomeInteractor> {
  private static final HomeInteractor_Factory INSTANCE = new HomeInteractor_Factory();

  @Override
  public HomeInteractor get() {
    return provideInstance();
  }

  public static HomeInteractor provideInstance() {
    return new HomeInteractor();
  }

  public static HomeInteractor_Factory create() {
    return INSTANCE;
  }

  public static HomeInteractor newHomeInteractor() {
    return new HomeInteractor();
  }
}
