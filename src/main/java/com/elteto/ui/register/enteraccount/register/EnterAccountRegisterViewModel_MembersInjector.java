/*
 * Writes the two injected fields of an EnterAccountRegisterViewModel: country-code utilities and
 * the register interactor. injectMembers reads one value from each stored provider and passes it
 * to the matching static setter. The view model's factory calls those same setters after it
 * constructs an instance.
 */
package com.elteto.ui.register.enteraccount.register;

import com.elteto.common.utils.CountryCodeUtils;
import com.elteto.data.interactor.RegisterInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterAccountRegisterViewModel_MembersInjector implements
    MembersInjector<EnterAccountRegisterViewModel> {
  private final Provider<CountryCodeUtils> countryCodeUtilsProvider;

  private final Provider<RegisterInteractor> registerInteractorProvider;

  public EnterAccountRegisterViewModel_MembersInjector(
      Provider<CountryCodeUtils> countryCodeUtilsProvider,
      Provider<RegisterInteractor> registerInteractorProvider) {
    this.countryCodeUtilsProvider = countryCodeUtilsProvider;
    this.registerInteractorProvider = registerInteractorProvider;
  }

  public static MembersInjector<EnterAccountRegisterViewModel> create(
      Provider<CountryCodeUtils> countryCodeUtilsProvider,
      Provider<RegisterInteractor> registerInteractorProvider) {
    return new EnterAccountRegisterViewModel_MembersInjector(countryCodeUtilsProvider, registerInteractorProvider);
  }

  @Override
  public void injectMembers(EnterAccountRegisterViewModel instance) {
    // Every call queries both providers again, so injecting an existing view model a second time
    // overwrites both fields.
    injectCountryCodeUtils(instance, countryCodeUtilsProvider.get());
    injectRegisterInteractor(instance, registerInteractorProvider.get());
  }

  /**
   * These are direct field assignments with no null checks. They depend on the fields being
   * accessible from this package.
   */
  public static void injectCountryCodeUtils(EnterAccountRegisterViewModel instance,
      CountryCodeUtils countryCodeUtils) {
    instance.countryCodeUtils = countryCodeUtils;
  }

  public static void injectRegisterInteractor(EnterAccountRegisterViewModel instance,
      RegisterInteractor registerInteractor) {
    instance.registerInteractor = registerInteractor;
  }
}
