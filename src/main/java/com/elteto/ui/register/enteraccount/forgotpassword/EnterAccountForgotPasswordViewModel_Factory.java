/*
 * Builds EnterAccountForgotPasswordViewModel instances for the dependency graph. The view model is
 * made with its no-argument constructor, and then three fields are set through the static setters
 * of its members injector: country-code utilities, the forgot-password interactor and the
 * environment interactor. get delegates to the static provideInstance, so a caller that holds the
 * providers can build a view model without a factory object.
 */
package com.elteto.ui.register.enteraccount.forgotpassword;

import com.elteto.common.utils.CountryCodeUtils;
import com.elteto.data.interactor.EnvironmentInteractor;
import com.elteto.data.interactor.ForgotPasswordInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterAccountForgotPasswordViewModel_Factory implements
    Factory<EnterAccountForgotPasswordViewModel> {
  private final Provider<CountryCodeUtils> countryCodeUtilsProvider;

  private final Provider<ForgotPasswordInteractor> forgotPasswordInteractorProvider;

  private final Provider<EnvironmentInteractor> environmentInteractorProvider;

  public EnterAccountForgotPasswordViewModel_Factory(
      Provider<CountryCodeUtils> countryCodeUtilsProvider,
      Provider<ForgotPasswordInteractor> forgotPasswordInteractorProvider,
      Provider<EnvironmentInteractor> environmentInteractorProvider) {
    this.countryCodeUtilsProvider = countryCodeUtilsProvider;
    this.forgotPasswordInteractorProvider = forgotPasswordInteractorProvider;
    this.environmentInteractorProvider = environmentInteractorProvider;
  }

  @Override
  public EnterAccountForgotPasswordViewModel get() {
    // There is no caching: each get call returns a new view model with freshly fetched
    // dependencies.
    return provideInstance(countryCodeUtilsProvider, forgotPasswordInteractorProvider, environmentInteractorProvider);
  }

  public static EnterAccountForgotPasswordViewModel provideInstance(
      Provider<CountryCodeUtils> countryCodeUtilsProvider,
      Provider<ForgotPasswordInteractor> forgotPasswordInteractorProvider,
      Provider<EnvironmentInteractor> environmentInteractorProvider) {
    // Construction and injection are separate steps because the view model receives its
    // dependencies as fields, not as constructor arguments. The instance lacks them until the
    // three setters below have run.
    EnterAccountForgotPasswordViewModel instance = newEnterAccountForgotPasswordViewModel();
    // Each provider's get is called once per view model, in the order the fields are listed here.
    EnterAccountForgotPasswordViewModel_MembersInjector.injectCountryCodeUtils(instance, countryCodeUtilsProvider.get());
    EnterAccountForgotPasswordViewModel_MembersInjector.injectForgotPasswordInteractor(instance, forgotPasswordInteractorProvider.get());
    EnterAccountForgotPasswordViewModel_MembersInjector.injectEnvironmentInteractor(instance, environmentInteractorProvider.get());
    return instance;
  }

  public static EnterAccountForgotPasswordViewModel_Factory create(
      Provider<CountryCodeUtils> countryCodeUtilsProvider,
      Provider<ForgotPasswordInteractor> forgotPasswordInteractorProvider,
      Provider<EnvironmentInteractor> environmentInteractorProvider) {
    return new EnterAccountForgotPasswordViewModel_Factory(countryCodeUtilsProvider, forgotPasswordInteractorProvider, environmentInteractorProvider);
  }

  /**
   * This is a separate static method so the no-argument construction can be reached on its own, as
   * provideInstance above does.
   */
  public static EnterAccountForgotPasswordViewModel newEnterAccountForgotPasswordViewModel() {
    return new EnterAccountForgotPasswordViewModel();
  }
}
