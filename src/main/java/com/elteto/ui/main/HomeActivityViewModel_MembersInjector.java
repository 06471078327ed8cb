/*
 * Fills the one injectable field of an existing HomeActivityViewModel. injectMembers takes the
 * value from the held HomeInteractor provider. The static injectInteractor takes a value the
 * caller already has, and HomeActivityViewModel_Factory uses it right after construction.
 */
package com.elteto.ui.main;

import com.elteto.data.interactor.HomeInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivityViewModel_MembersInjector implements MembersInjector<HomeActivityViewModel> {

    private final Provider<HomeInteractor> interactorProvider;

    public HomeActivityViewModel_MembersInjector(Provider<HomeInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static MembersInjector<HomeActivityViewModel> create(Provider<HomeInteractor> interactorProvider) {
        return new HomeActivityViewModel_MembersInjector(interactorProvider);
    }

    /**
     * Queries the provider afresh on each call, so repeated injection may replace the interactor
     * with a different object.
     */
    @Override
    public void injectMembers(HomeActivityViewModel instance) {
        injectInteractor(instance, interactorProvider.get());
    }

    /**
     * This is a direct assignment, so interactor must stay non-private and in
     * com.elteto.ui.main.
     */
    public static void injectInteractor(HomeActivityViewModel instance, HomeInteractor interactor) {
        instance.interactor = interactor;
    }
}
