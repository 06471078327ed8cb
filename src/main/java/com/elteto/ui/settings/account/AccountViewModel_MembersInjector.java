/*
 * Fills the interactor field of an AccountViewModel that already exists. injectMembers reads one
 * interactor from the stored provider and passes it to the static injectInteractor.
 * AccountViewModel_Factory calls that same setter directly after it constructs a view model.
 */
package com.elteto.ui.settings.account;

import com.elteto.data.interactor.settings.AccountInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountViewModel_MembersInjector implements MembersInjector<AccountViewModel> {
  private final Provider<AccountInteractor> interactorProvider;

  public AccountViewModel_MembersInjector(Provider<AccountInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<AccountViewModel> create(
      Provider<AccountInteractor> interactorProvider) {
    return new AccountViewModel_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(AccountViewModel instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(AccountViewModel instance, AccountInteractor interactor) {
    // Writes the field directly, so interactor cannot be private for this to compile.
    instance.interactor = interactor;
  }
}
