/*
 * Sets the three dependencies of an existing LoginViewModel (login interactor, country code helper
 * and environment interactor) by writing its fields directly. injectMembers pulls one value from
 * each held provider per call. The static inject methods perform the same writes for callers such
 * as LoginViewModel_Factory that already have the values. Calling injectMembers twice replaces
 * each field with whatever the providers return the second time.
 */
package com.elteto.ui.login;

import com.elteto.common.utils.CountryCodeUtils;
import com.elteto.data.interactor.EnvironmentInteractor;
import com.elteto.data.interactor.LoginInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {

    private final Provider<LoginInteractor> loginInteractorProvider;
    private final Provider<CountryCodeUtils> countryCodeUtilsProvider;
    private final Provider<EnvironmentInteractor> environmentInteractorProvider;

    public LoginViewModel_MembersInjector(Provider<LoginInteractor> loginInteractorProvider,
                                          Provider<CountryCodeUtils> countryCodeUtilsProvider,
                                          Provider<EnvironmentInteractor> environmentInteractorProvider) {
        this.loginInteractorProvider = loginInteractorProvider;
        this.countryCodeUtilsProvider = countryCodeUtilsProvider;
        this.environmentInteractorProvider = environmentInteractorProvider;
    }

    public static MembersInjector<LoginViewModel> create(Provider<LoginInteractor> loginInteractorProvider,
                                                         Provider<CountryCodeUtils> countryCodeUtilsProvider,
                                                         Provider<EnvironmentInteractor> environmentInteractorProvider) {
        return new LoginViewModel_MembersInjector(loginInteractorProvider, countryCodeUtilsProvider,
                environmentInteractorProvider);
    }

    /**
     * Fields are set in a fixed order, and none depends on another. If a provider throws here, the
     * earlier fields are already assigned and the later ones stay unset.
     */
    @Override
    public void injectMembers(LoginViewModel instance) {
        injectLoginInteractor(instance, loginInteractorProvider.get());
        injectCountryCodeUtils(instance, countryCodeUtilsProvider.get());
        injectEnvironmentInteractor(instance, environmentInteractorProvider.get());
    }

    /**
     * Plain field writes like these require the target fields to be non-private and in
     * com.elteto.ui.login. No null check is made, so a null argument is stored as is.
     */
    public static void injectLoginInteractor(LoginViewModel instance, LoginInteractor loginInteractor) {
        instance.loginInteractor = loginInteractor;
    }

    public static void injectCountryCodeUtils(LoginViewModel instance, CountryCodeUtils countryCodeUtils) {
        instance.countryCodeUtils = countryCodeUtils;
    }

    public static void injectEnvironmentInteractor(LoginViewModel instance, EnvironmentInteractor environmentInteractor) {
        instance.environmentInteractor = environmentInteractor;
    }

}
