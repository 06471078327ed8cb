/*
 * Builds AccountVerificationRegisterViewModel objects. get delegates to provideInstance, which
 * calls the no-argument constructor and then sets the register interactor through
 * AccountVerificationRegisterViewModel_MembersInjector. Each get call produces a new view model,
 * while the interactor is whatever the provider returns at that moment.
 */
package com.elteto.ui.register.accountverification.register;

import com.elteto.data.interactor.RegisterInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountVerificationRegisterViewModel_Factory implements Factory<AccountVerificationRegisterViewModel> {
	private final Provider<RegisterInteractor> registerInteractorProvider;

	public AccountVerificationRegisterViewModel_Factory(
            Provider<RegisterInteractor> registerInteractorProvider) {
		this.registerInteractorProvider = registerInteractorProvider;
	}

	@Override
	public AccountVerificationRegisterViewModel get() {
		return provideInstance(registerInteractorProvider);
	}

	public static AccountVerificationRegisterViewModel provideInstance(
            Provider<RegisterInteractor> registerInteractorProvider) {
		AccountVerificationRegisterViewModel instance = new AccountVerificationRegisterViewModel();
		AccountVerificationRegisterViewModel_MembersInjector.injectRegisterInteractor(instance, registerInteractorProvider.get());
		return instance;
	}

	public static AccountVerificationRegisterViewModel_Factory create(
            Provider<RegisterInteractor> registerInteractorProvider) {
		return new AccountVerificationRegisterViewModel_Factory(registerInteractorProvider);
	}

	/**
	 * Returns a view model whose interactor this method does not set; a caller that needs it must
	 * inject it afterwards, for example with injectRegisterInteractor.
	 */
	public static AccountVerificationRegisterViewModel newAccountVerificationRegisterViewModel() {
		return new AccountVerificationRegisterViewModel();
	}
}
