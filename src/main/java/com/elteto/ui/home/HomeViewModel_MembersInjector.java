/*
 * Assigns a HomeInteractor to an existing HomeViewModel. injectMembers reads one value from the
 * stored provider per call. The static injectInteractor performs only the field write and is
 * shared with HomeViewModel_Factory, which calls it right after construction.
 */
package com.elteto.ui.home;

import com.elteto.data.interactor.HomeInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<HomeInteractor> interactorProvider;

  public HomeViewModel_MembersInjector(Provider<HomeInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<HomeViewModel> create(Provider<HomeInteractor> interactorProvider) {
    return new HomeViewModel_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(HomeViewModel instance, HomeInteractor interactor) {
    // The interactor field must be accessible from this package.
    instance.interactor = interactor;
  }
}
