/*
 * Sets the environmentUtils field on an existing EnvironmentInteractor. The instance method takes
 * the value from a held provider, and the static method takes it directly.
 */
package com.elteto.data.interactor;

import com.elteto.common.utils.EnvironmentUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnvironmentInteractor_MembersInjector implements MembersInjector<EnvironmentInteractor> {
  private final Provider<EnvironmentUtils> environmentUtilsProvider;

  public EnvironmentInteractor_MembersInjector(
      Provider<EnvironmentUtils> environmentUtilsProvider) {
    this.environmentUtilsProvider = environmentUtilsProvider;
  }

  public static MembersInjector<EnvironmentInteractor> create(
      Provider<EnvironmentUtils> environmentUtilsProvider) {
    return new EnvironmentInteractor_MembersInjector(environmentUtilsProvider);
  }

  @Override
  public void injectMembers(EnvironmentInteractor instance) {
    // The provider is read on every call, so injecting the same instance twice may assign a
    // different object if the provider is unscoped.
    injectEnvironmentUtils(instance, environmentUtilsProvider.get());
  }

  public static void injectEnvironmentUtils(EnvironmentInteractor instance,
      EnvironmentUtils environmentUtils) {
    // Direct assignment needs the field to be non-private and visible from this package. Any
    // passed value, null included, replaces the current one.
    instance.environmentUtils = environmentUtils;
  }
}
