/*
 * Builds EnvironmentInteractor by constructing it and then setting its environmentUtils field from
 * a provider. The factory holds that provider, and provideInstance carries out the
 * construct-then-inject sequence.
 */
package com.elteto.data.interactor;

import com.elteto.common.utils.EnvironmentUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvironmentInteractor_Factory implements Factory<EnvironmentInteractor> {
  private final Provider<EnvironmentUtils> environmentUtilsProvider;

  public EnvironmentInteractor_Factory(Provider<EnvironmentUtils> environmentUtilsProvider) {
    this.environmentUtilsProvider = environmentUtilsProvider;
  }

  @Override
  public EnvironmentInteractor get() {
    return provideInstance(environmentUtilsProvider);
  }

  public static EnvironmentInteractor provideInstance(
      Provider<EnvironmentUtils> environmentUtilsProvider) {
    // Field injection runs right after construction, so environmentUtils is already set when the
    // instance is returned. The provider is queried once per call.
    EnvironmentInteractor instance = new EnvironmentInteractor();
    EnvironmentInteractor_MembersInjector.injectEnvironmentUtils(instance, environmentUtilsProvider.get());
    return instance;
  }

  public static EnvironmentInteractor_Factory create(
      Provider<EnvironmentUtils> environmentUtilsProvider) {
    return new EnvironmentInteractor_Factory(environmentUtilsProvider);
  }

  /**
   * The interactor comes back with environmentUtils unset; the caller must inject it, for example
   * through EnvironmentInteractor_MembersInjector.injectEnvironmentUtils.
   */
  public static EnvironmentInteractor newEnvironmentInteractor() {
    return new EnvironmentInteractor();
  }
}
