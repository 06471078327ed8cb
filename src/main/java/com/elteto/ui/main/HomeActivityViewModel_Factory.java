/*
 * Produces HomeActivityViewModel objects. get() forwards to provideInstance, which constructs the
 * model and then sets its single HomeInteractor field through
 * HomeActivityViewModel_MembersInjector. The provider is asked for an interactor on every get()
 * call, once for each new view model.
 */
package com.elteto.ui.main;

import com.elteto.data.interactor.HomeInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeActivityViewModel_Factory implements Factory<HomeActivityViewModel> {

    private final Provider<HomeInteractor> interactorProvider;

    public HomeActivityViewModel_Factory(Provider<HomeInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public HomeActivityViewModel get() {
        return provideInstance(interactorProvider);
    }

    public static HomeActivityViewModel provideInstance(Provider<HomeInteractor> interactorProvider) {
        HomeActivityViewModel instance = new HomeActivityViewModel();
        HomeActivityViewModel_MembersInjector.injectInteractor(instance, interactorProvider.get());
        return instance;
    }

    public static HomeActivityViewModel_Factory create(Provider<HomeInteractor> interactorProvider) {
        return new HomeActivityViewModel_Factory(interactorProvider);
    }

    /**
     * Skips injection, so the returned model's interactor field is left unset.
     */
    public static HomeActivityViewModel newHomeActivityViewModel() {
        return new HomeActivityViewModel();
    }


}
