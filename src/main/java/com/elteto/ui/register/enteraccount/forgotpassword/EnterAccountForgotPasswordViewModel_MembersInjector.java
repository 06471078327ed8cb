/*
 * Sets the three injected fields of an EnterAccountForgotPasswordViewModel. An instance holds
 * providers for country-code utilities, the forgot-password interactor and the environment
 * interactor. injectMembers pulls one value from each provider and writes it through the matching
 * static setter. The view model's factory calls the same setters directly, so the field
 * assignments live in one place.
 */
package com.elteto.ui.register.enteraccount.forgotpassword;

import com.elteto.common.utils.CountryCodeUtils;
import com.elteto.data.interactor.EnvironmentInteractor;
import com.elteto.data.interactor.ForgotPasswordInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterAccountForgotPasswordViewModel_MembersInjector implements
    MembersInjector<EnterAccountForgotPasswordViewModel> {
  private final Provider<CountryCodeUtils> countryCodeUtilsProvider;

  private final Provider<ForgotPasswordInteractor> forgotPasswordInteractorProvider;

  private final Provider<EnvironmentInteractor> environmentInteractorProvider;

  public EnterAccountForgotPasswordViewModel_MembersInjector(
      Provider<CountryCodeUtils> countryCodeUtilsProvider,
      Provider<ForgotPasswordInteractor> forgotPasswordInteractorProvider,
      Provider<EnvironmentInteractor> environmentInteractorProvider) {
    this.countryCodeUtilsProvider = countryCodeUtilsProvider;
    this.forgotPasswordInteractorProvider = forgotPasswordInteractorProvider;
    this.environmentInteractorProvider = environmentInteractorProvider;
  }

  public static MembersInjector<EnterAccountForgotPasswordViewModel> create(
      Provider<CountryCodeUtils> countryCodeUtilsProvider,
      Provider<ForgotPasswordInteractor> forgotPasswordInteractorProvider,
      Provider<EnvironmentInteractor> environmentInteractorProvider) {
    return new EnterAccountForgotPasswordViewModel_MembersInjector(countryCodeUtilsProvider, forgotPasswordInteractorProvider, environmentInteractorProvider);
  }

  @Override
  public void injectMembers(EnterAccountForgotPasswordViewModel instance) {
    // The fields are assigned in a fixed order. Each provider is queried on every call, so
    // injecting the same instance twice replaces all three fields with newly provided values.
    injectCountryCodeUtils(instance, countryCodeUtilsProvider.get());
    injectForgotPasswordInteractor(instance, forgotPasswordInteractorProvider.get());
    injectEnvironmentInteractor(instance, environmentInteractorProvider.get());
  }

  /**
   * The static setters write the view model's fields directly, which needs those fields to be
   * visible from this package. A null argument is stored as it is.
   */
  public static void injectCountryCodeUtils(EnterAccountForgotPasswordViewModel instance,
      CountryCodeUtils countryCodeUtils) {
    instance.countryCodeUtils = countryCodeUtils;
  }

  public static void injectForgotPasswordInteractor(EnterAccountForgotPasswordViewModel instance,
      ForgotPasswordInteractor forgotPasswordInteractor) {
    instance.forgotPasswordInteractor = forgotPasswordInteractor;
  }

  public static void injectEnvironmentInteractor(EnterAccountForgotPasswordViewModel instance,
      EnvironmentInteractor environmentInteractor) {
    instance.environmentInteractor = environmentInteractor;
  }
}
