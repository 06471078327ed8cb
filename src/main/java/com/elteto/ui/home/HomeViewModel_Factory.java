/*
 * Produces HomeViewModel instances for the injection graph. get() forwards to provideInstance,
 * which builds a new view model, pulls a HomeInteractor from the stored provider and assigns it
 * through HomeViewModel_MembersInjector.
 */
package com.elteto.ui.home;

import com.elteto.data.interactor.HomeInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<HomeInteractor> interactorProvider;

  public HomeViewModel_Factory(Provider<HomeInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public HomeViewModel get() {
    return provideInstance(interactorProvider);
  }

  public static HomeViewModel provideInstance(Provider<HomeInteractor> interactorProvider) {
    // The object must exist before its interactor field can be written, and each view model
    // triggers one provider.get() call.
    HomeViewModel instance = new HomeViewModel();
    HomeViewModel_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static HomeViewModel_Factory create(Provider<HomeInteractor> interactorProvider) {
    return new HomeViewModel_Factory(interactorProvider);
  }

  /**
   * Returns a view model without running the interactor injection that provideInstance performs.
   */
  public static HomeViewModel newHomeViewModel() {
    return new HomeViewModel();
  }
}
