/*
 * Builds EnterAccountRegisterViewModel instances. provideInstance creates the view model with its
 * no-argument constructor, then sets country-code utilities and the register interactor through
 * the members injector's static setters. get forwards to provideInstance with the stored
 * providers, so every call yields a new, fully injected view model.
 */
package com.elteto.ui.register.enteraccount.register;

import com.elteto.common.utils.CountryCodeUtils;
import com.elteto.data.interactor.RegisterInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterAccountRegisterViewModel_Factory implements
    Factory<EnterAccountRegisterViewModel> {
  private final Provider<CountryCodeUtils> countryCodeUtilsProvider;

  private final Provider<RegisterInteractor> registerInteractorProvider;

  public EnterAccountRegisterViewModel_Factory(
      Provider<CountryCodeUtils> countryCodeUtilsProvider,
      Provider<RegisterInteractor> registerInteractorProvider) {
    this.countryCodeUtilsProvider = countryCodeUtilsProvider;
    this.registerInteractorProvider = registerInteractorProvider;
  }

  @Override
  public EnterAccountRegisterViewModel get() {
    return provideInstance(countryCodeUtilsProvider, registerInteractorProvider);
  }

  public static EnterAccountRegisterViewModel provideInstance(
      Provider<CountryCodeUtils> countryCodeUtilsProvider,
      Provider<RegisterInteractor> registerInteractorProvider) {
    // The fields are set after construction because the view model takes no constructor arguments.
    // Each of the two providers is called once, country-code utilities first.
    EnterAccountRegisterViewModel instance = newEnterAccountRegisterViewModel();
    EnterAccountRegisterViewModel_MembersInjector.injectCountryCodeUtils(instance, countryCodeUtilsProvider.get());
    EnterAccountRegisterViewModel_MembersInjector.injectRegisterInteractor(instance, registerInteractorProvider.get());
    return instance;
  }

  public static EnterAccountRegisterViewModel_Factory create(
      Provider<CountryCodeUtils> countryCodeUtilsProvider,
      Provider<RegisterInteractor> registerInteractorProvider) {
    return new EnterAccountRegisterViewModel_Factory(countryCodeUtilsProvider, registerInteractorProvider);
  }

  /**
   * This wraps the no-argument constructor in a static method that provideInstance uses, so
   * construction stays separate from the injection steps that follow it.
   */
  public static EnterAccountRegisterViewModel newEnterAccountRegisterViewModel() {
    return new EnterAccountRegisterViewModel();
  }
}
