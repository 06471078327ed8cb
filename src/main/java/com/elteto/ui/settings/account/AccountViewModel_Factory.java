/*
 * Creates AccountViewModel objects for Dagger. get() hands off to provideInstance, which builds
 * the view model with its no-argument constructor and then assigns the interactor through
 * AccountViewModel_MembersInjector.
 */
package com.elteto.ui.settings.account;

import com.elteto.data.interactor.settings.AccountInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<AccountInteractor> interactorProvider;

  public AccountViewModel_Factory(Provider<AccountInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AccountViewModel get() {
    return provideInstance(interactorProvider);
  }

  public static AccountViewModel provideInstance(Provider<AccountInteractor> interactorProvider) {
    AccountViewModel instance = new AccountViewModel();
    // Reads the provider once for each view model built, so whether view models share one
    // interactor depends on how that provider is scoped.
    AccountViewModel_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static AccountViewModel_Factory create(Provider<AccountInteractor> interactorProvider) {
    return new AccountViewModel_Factory(interactorProvider);
  }

  /**
   * Skips injection, so this method does not set the interactor field.
   */
  public static AccountViewModel newAccountViewModel() {
    return new AccountViewModel();
  }
}
