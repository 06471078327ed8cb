/*
 * Sets the interactor field on an existing EnterPasswordForgotPasswordViewModel. This happens
 * either through injectMembers with the held provider, or through the static injectInteractor,
 * which the view model factory also calls after construction.
 */
package com.elteto.ui.register.enterpassword.forgotpassword;

import com.elteto.data.interactor.ForgotPasswordInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterPasswordForgotPasswordViewModel_MembersInjector implements MembersInjector<EnterPasswordForgotPasswordViewModel> {
  private final Provider<ForgotPasswordInteractor> interactorProvider;

  public EnterPasswordForgotPasswordViewModel_MembersInjector(
      Provider<ForgotPasswordInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<EnterPasswordForgotPasswordViewModel> create(
      Provider<ForgotPasswordInteractor> interactorProvider) {
    return new EnterPasswordForgotPasswordViewModel_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(EnterPasswordForgotPasswordViewModel instance) {
    // A new get() is made per call, so the provider decides whether view models share one
    // interactor.
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(EnterPasswordForgotPasswordViewModel instance,
      ForgotPasswordInteractor interactor) {
    instance.interactor = interactor;
  }
}
