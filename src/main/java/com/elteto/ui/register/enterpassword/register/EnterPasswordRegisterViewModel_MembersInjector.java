/*
 * Assigns the registerInteractor field on an existing EnterPasswordRegisterViewModel.
 * injectMembers takes the value from its stored provider, and the static injectRegisterInteractor
 * performs the same assignment for the view model factory.
 */
package com.elteto.ui.register.enterpassword.register;

import com.elteto.data.interactor.RegisterInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterPasswordRegisterViewModel_MembersInjector implements MembersInjector<EnterPasswordRegisterViewModel> {
  private final Provider<RegisterInteractor> registerInteractorProvider;

  public EnterPasswordRegisterViewModel_MembersInjector(
      Provider<RegisterInteractor> registerInteractorProvider) {
    this.registerInteractorProvider = registerInteractorProvider;
  }

  public static MembersInjector<EnterPasswordRegisterViewModel> create(
      Provider<RegisterInteractor> registerInteractorProvider) {
    return new EnterPasswordRegisterViewModel_MembersInjector(registerInteractorProvider);
  }

  @Override
  public void injectMembers(EnterPasswordRegisterViewModel instance) {
    injectRegisterInteractor(instance, registerInteractorProvider.get());
  }

  /**
   * Takes a ready interactor, so it can be called without a provider. The field is overwritten on
   * every call.
   */
  public static void injectRegisterInteractor(EnterPasswordRegisterViewModel instance,
      RegisterInteractor registerInteractor) {
    instance.registerInteractor = registerInteractor;
  }
}
