/*
 * Creates ConnectAssetViewModel objects with both dependencies set. get forwards the two stored
 * providers to provideInstance. That method constructs the view model, then sets its register
 * interactor and then its country code utils through ConnectAssetViewModel_MembersInjector. Every
 * get call builds a separate view model, and the dependencies are taken from the providers each
 * time.
 */
package com.elteto.ui.register.connectasset;

import com.elteto.common.utils.CountryCodeUtils;
import com.elteto.data.interactor.RegisterInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectAssetViewModel_Factory implements Factory<ConnectAssetViewModel> {
	private final Provider<RegisterInteractor> registerInteractorProvider;

	private final Provider<CountryCodeUtils> countryCodeUtilsProvider;

	public ConnectAssetViewModel_Factory(Provider<RegisterInteractor> registerInteractorProvider,
			Provider<CountryCodeUtils> countryCodeUtilsProvider) {
		this.registerInteractorProvider = registerInteractorProvider;
		this.countryCodeUtilsProvider = countryCodeUtilsProvider;
	}

	@Override
	public ConnectAssetViewModel get() {
		return provideInstance(registerInteractorProvider, countryCodeUtilsProvider);
	}

	public static ConnectAssetViewModel provideInstance(Provider<RegisterInteractor> registerInteractorProvider,
			Provider<CountryCodeUtils> countryCodeUtilsProvider) {
		ConnectAssetViewModel instance = new ConnectAssetViewModel();
		ConnectAssetViewModel_MembersInjector.injectRegisterInteractor(instance, registerInteractorProvider.get());
		ConnectAssetViewModel_MembersInjector.injectCountryCodeUtils(instance, countryCodeUtilsProvider.get());
		return instance;
	}

	public static ConnectAssetViewModel_Factory create(
			Provider<RegisterInteractor> registerInteractorProvider,
			Provider<CountryCodeUtils> countryCodeUtilsProvider) {
		return new ConnectAssetViewModel_Factory(registerInteractorProvider, countryCodeUtilsProvider);
	}

	/**
	 * Bypasses injection: this method sets neither registerInteractor nor countryCodeUtils, so a
	 * caller must inject both afterwards if the view model relies on them.
	 */
	public static ConnectAssetViewModel newConnectAssetViewModel() {
		return new ConnectAssetViewModel();
	}
}
