/*
 * Builds EnterPasswordForgotPasswordViewModel instances. get() delegates to provideInstance, which
 * calls the no-argument constructor and then sets the interactor through the members injector's
 * static method. create wraps a provider in a factory, while
 * newEnterPasswordForgotPasswordViewModel returns a bare instance whose interactor is left unset.
 */
package com.elteto.ui.register.enterpassword.forgotpassword;

import com.elteto.data.interactor.ForgotPasswordInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterPasswordForgotPasswordViewModel_Factory implements Factory<EnterPasswordForgotPasswordViewModel> {
  private final Provider<ForgotPasswordInteractor> interactorProvider;

  public EnterPasswordForgotPasswordViewModel_Factory(
      Provider<ForgotPasswordInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public EnterPasswordForgotPasswordViewModel get() {
    return provideInstance(interactorProvider);
  }

  public static EnterPasswordForgotPasswordViewModel provideInstance(
      Provider<ForgotPasswordInteractor> interactorProvider) {
    EnterPasswordForgotPasswordViewModel instance = new EnterPasswordForgotPasswordViewModel();
    // Construction comes before injection, so the interactor field is not yet available while the
    // constructor runs.
    EnterPasswordForgotPasswordViewModel_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static EnterPasswordForgotPasswordViewModel_Factory create(
      Provider<ForgotPasswordInteractor> interactorProvider) {
    return new EnterPasswordForgotPasswordViewModel_Factory(interactorProvider);
  }

  public static EnterPasswordForgotPasswordViewModel newEnterPasswordForgotPasswordViewModel() {
    return new EnterPasswordForgotPasswordViewModel();
  }
}
