/*
 * Assigns the register interactor and country code utils to an already built
 * ConnectAssetViewModel. injectMembers resolves each provider and calls the two static setters.
 * ConnectAssetViewModel_Factory uses the same setters right after constructing a view model, so
 * injecting an existing object and creating a fresh one set the same fields.
 */
package com.elteto.ui.register.connectasset;

import com.elteto.common.utils.CountryCodeUtils;
import com.elteto.data.interactor.RegisterInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectAssetViewModel_MembersInjector implements MembersInjector<ConnectAssetViewModel> {
	private final Provider<RegisterInteractor> registerInteractorProvider;

	private final Provider<CountryCodeUtils> countryCodeUtilsProvider;

	public ConnectAssetViewModel_MembersInjector(Provider<RegisterInteractor> registerInteractorProvider,
			Provider<CountryCodeUtils> countryCodeUtilsProvider) {
		this.registerInteractorProvider = registerInteractorProvider;
		this.countryCodeUtilsProvider = countryCodeUtilsProvider;
	}

	public static MembersInjector<ConnectAssetViewModel> create(
			Provider<RegisterInteractor> registerInteractorProvider,
            Provider<CountryCodeUtils> countryCodeUtilsProvider) {
		return new ConnectAssetViewModel_MembersInjector(registerInteractorProvider, countryCodeUtilsProvider);
	}

	@Override
	public void injectMembers(ConnectAssetViewModel instance) {
		// Each provider is resolved separately, so if the second get throws, the interactor has
		// already been set on the instance.
		injectRegisterInteractor(instance, registerInteractorProvider.get());
		injectCountryCodeUtils(instance, countryCodeUtilsProvider.get());
	}

	public static void injectRegisterInteractor(ConnectAssetViewModel instance,
			RegisterInteractor registerInteractor) {
		instance.registerInteractor = registerInteractor;
	}

	/**
	 * Direct field write; countryCodeUtils must stay accessible from this package.
	 */
	public static void injectCountryCodeUtils(ConnectAssetViewModel instance, CountryCodeUtils countryCodeUtils) {
		instance.countryCodeUtils = countryCodeUtils;
	}
}
