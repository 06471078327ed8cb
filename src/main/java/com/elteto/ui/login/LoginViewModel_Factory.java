/*
 * Builds LoginViewModel instances for the dependency graph. get() delegates to provideInstance,
 * which calls the no-argument constructor and then hands three dependencies to the static setters
 * of LoginViewModel_MembersInjector. The three providers are held for the factory's lifetime and
 * queried again on each get(), so every call creates a fresh view model unless a caller caches it.
 * create and newLoginViewModel are static entry points, and newLoginViewModel skips injection
 * entirely.
 */
package com.elteto.ui.login;

import com.elteto.common.utils.CountryCodeUtils;
import com.elteto.data.interactor.EnvironmentInteractor;
import com.elteto.data.interactor.LoginInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {

    private final Provider<LoginInteractor> loginInteractorProvider;
    private final Provider<CountryCodeUtils> countryCodeUtilsProvider;
    private final Provider<EnvironmentInteractor> environmentInteractorProvider;

    public LoginViewModel_Factory(Provider<LoginInteractor> loginInteractorProvider,
                                  Provider<CountryCodeUtils> countryCodeUtilsProvider,
                                  Provider<EnvironmentInteractor> environmentInteractorProvider) {
        this.loginInteractorProvider = loginInteractorProvider;
        this.countryCodeUtilsProvider = countryCodeUtilsProvider;
        this.environmentInteractorProvider = environmentInteractorProvider;
    }

    @Override
    public LoginViewModel get() {
        return provideInstance(loginInteractorProvider, countryCodeUtilsProvider, environmentInteractorProvider);
    }

    public static LoginViewModel provideInstance(Provider<LoginInteractor> loginInteractorProvider,
                                                 Provider<CountryCodeUtils> countryCodeUtilsProvider,
                                                 Provider<EnvironmentInteractor> environmentInteractorProvider) {
        // Fields are assigned only after the constructor returns, so nothing that runs in the
        // constructor sees these dependencies.
        LoginViewModel instance = new LoginViewModel();
        LoginViewModel_MembersInjector.injectLoginInteractor(instance, loginInteractorProvider.get());
        LoginViewModel_MembersInjector.injectCountryCodeUtils(instance, countryCodeUtilsProvider.get());
        LoginViewModel_MembersInjector.injectEnvironmentInteractor(instance, environmentInteractorProvider.get());
        return instance;

    }

    public static LoginViewModel_Factory create(Provider<LoginInteractor> loginInteractorProvider,
                                                Provider<CountryCodeUtils> countryCodeUtilsProvider,
                                                Provider<EnvironmentInteractor> environmentInteractorProvider) {
        return new LoginViewModel_Factory(loginInteractorProvider, countryCodeUtilsProvider, environmentInteractorProvider);
    }

    /**
     * Returns a view model whose three dependency fields are left at their defaults; nothing here
     * injects them.
     */
    public static LoginViewModel newLoginViewModel() {
        return new LoginViewModel();
    }
}
