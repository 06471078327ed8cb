/*
 * Sets the registerInteractor field on an existing AccountVerificationRegisterViewModel.
 * injectMembers reads the provider at call time and delegates to the static
 * injectRegisterInteractor. The matching factory also calls that method right after construction,
 * so both paths assign the field the same way.
 */
package com.elteto.ui.register.accountverification.register;

import com.elteto.data.interactor.RegisterInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountVerificationRegisterViewModel_MembersInjector implements MembersInjector<AccountVerificationRegisterViewModel> {
	private final Provider<RegisterInteractor> registerInteractorProvider;

	public AccountVerificationRegisterViewModel_MembersInjector(
			Provider<RegisterInteractor> registerInteractorProvider) {
		this.registerInteractorProvider = registerInteractorProvider;
	}

	public static MembersInjector<AccountVerificationRegisterViewModel> create(
			Provider<RegisterInteractor> registerInteractorProvider) {
		return new AccountVerificationRegisterViewModel_MembersInjector(registerInteractorProvider);
	}

	@Override
	public void injectMembers(AccountVerificationRegisterViewModel instance) {
		injectRegisterInteractor(instance, registerInteractorProvider.get());
	}

	/**
	 * A plain field assignment: the field must be non-private and visible in this package, and a
	 * null argument is stored as it is.
	 */
	public static void injectRegisterInteractor(AccountVerificationRegisterViewModel instance,
            RegisterInteractor registerInteractor) {
		instance.registerInteractor = registerInteractor;
	}
}
