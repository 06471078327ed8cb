/*
 * Creates EnterPasswordRegisterViewModel instances with their register interactor in place. get()
 * forwards to provideInstance, which constructs the view model and then assigns the interactor
 * through EnterPasswordRegisterViewModel_MembersInjector. create wraps a provider, while
 * newEnterPasswordRegisterViewModel skips injection and leaves the interactor unset.
 */
package com.elteto.ui.register.enterpassword.register;

import com.elteto.data.interactor.RegisterInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterPasswordRegisterViewModel_Factory implements Factory<EnterPasswordRegisterViewModel> {
  private final Provider<RegisterInteractor> registerInteractorProvider;

  public EnterPasswordRegisterViewModel_Factory(
      Provider<RegisterInteractor> registerInteractorProvider) {
    this.registerInteractorProvider = registerInteractorProvider;
  }

  @Override
  public EnterPasswordRegisterViewModel get() {
    return provideInstance(registerInteractorProvider);
  }

  public static EnterPasswordRegisterViewModel provideInstance(
      Provider<RegisterInteractor> registerInteractorProvider) {
    EnterPasswordRegisterViewModel instance = new EnterPasswordRegisterViewModel();
    // Injection happens after the constructor, so the constructor cannot rely on
    // registerInteractor being set.
    EnterPasswordRegisterViewModel_MembersInjector.injectRegisterInteractor(instance, registerInteractorProvider.get());
    return instance;
  }

  public static EnterPasswordRegisterViewModel_Factory create(
      Provider<RegisterInteractor> registerInteractorProvider) {
    return new EnterPasswordRegisterViewModel_Factory(registerInteractorProvider);
  }

  public static EnterPasswordRegisterViewModel newEnterPasswordRegisterViewModel() {
    return new EnterPasswordRegisterViewModel();
  }
}
