/*
 * Sets the single ForgotPasswordInteractor field of an AccountVerificationForgotPasswordViewModel.
 * injectMembers takes the value from the provider held since construction. The static
 * injectInteractor takes a caller-supplied value and is what the matching factory calls.
 */
package com.elteto.ui.register.accountverification.forgotpassword;

import com.elteto.data.interactor.ForgotPasswordInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountVerificationForgotPasswordViewModel_MembersInjector implements MembersInjector<AccountVerificationForgotPasswordViewModel> {


    private final Provider<ForgotPasswordInteractor> interactorProvider;

    public AccountVerificationForgotPasswordViewModel_MembersInjector(Provider<ForgotPasswordInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static MembersInjector<AccountVerificationForgotPasswordViewModel> create(Provider<ForgotPasswordInteractor> interactorProvider) {
        return new AccountVerificationForgotPasswordViewModel_MembersInjector(interactorProvider);
    }

    @Override
    public void injectMembers(AccountVerificationForgotPasswordViewModel instance) {
        injectInteractor(instance, interactorProvider.get());
    }

    /**
     * This is a direct field write, so interactor must remain non-private and in this package. The
     * method neither checks for null nor guards against repeated calls.
     */
    public static void injectInteractor(AccountVerificationForgotPasswordViewModel instance, ForgotPasswordInteractor interactor) {
        instance.interactor = interactor;
    }
}
