/*
 * Creates AccountVerificationForgotPasswordViewModel instances on demand. get() calls
 * provideInstance, which builds the model with its no-argument constructor and then stores a
 * ForgotPasswordInteractor through AccountVerificationForgotPasswordViewModel_MembersInjector.
 * Each get() yields a new model and asks the provider for a new interactor value.
 */
package com.elteto.ui.register.accountverification.forgotpassword;

import com.elteto.data.interactor.ForgotPasswordInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountVerificationForgotPasswordViewModel_Factory implements Factory<AccountVerificationForgotPasswordViewModel> {

    private final Provider<ForgotPasswordInteractor> interactorProvider;

    public AccountVerificationForgotPasswordViewModel_Factory(Provider<ForgotPasswordInteractor> interactorProvider){
        this.interactorProvider = interactorProvider;
    }

    @Override
    public AccountVerificationForgotPasswordViewModel get() {
        return provideInstance(interactorProvider);
    }

    public static AccountVerificationForgotPasswordViewModel provideInstance(Provider<ForgotPasswordInteractor> interactorProvider){
        // The interactor is set only after construction finishes, so the constructor itself cannot
        // use it.
        AccountVerificationForgotPasswordViewModel instance = new AccountVerificationForgotPasswordViewModel();
        AccountVerificationForgotPasswordViewModel_MembersInjector.injectInteractor(instance,interactorProvider.get());
        return instance;
    }

    public static AccountVerificationForgotPasswordViewModel_Factory create(Provider<ForgotPasswordInteractor> interactorProvider){
        return new AccountVerificationForgotPasswordViewModel_Factory(interactorProvider);
    }

    /**
     * Returns the model with its interactor field left unset.
     */
    public static AccountVerificationForgotPasswordViewModel newAccountVerificationForgotPasswordViewModel(){
        return new AccountVerificationForgotPasswordViewModel();
    }


}
