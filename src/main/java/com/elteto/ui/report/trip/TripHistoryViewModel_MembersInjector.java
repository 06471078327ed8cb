/*
 * Fills the interactor and addressUtils fields of an existing TripHistoryViewModel from two held
 * providers. The static setters are shared with TripHistoryViewModel_Factory, so both construction
 * paths assign the fields the same way.
 */
package com.elteto.ui.report.trip;

import com.elteto.common.utils.AddressUtils;
import com.elteto.data.interactor.TripListInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripHistoryViewModel_MembersInjector implements MembersInjector<TripHistoryViewModel> {
    private final Provider<AddressUtils> addressUtilsProvider;
    private final Provider<TripListInteractor> interactorProvider;

    public TripHistoryViewModel_MembersInjector(Provider<TripListInteractor> provider, Provider<AddressUtils> provider2) {
        this.interactorProvider = provider;
        this.addressUtilsProvider = provider2;
    }

    public static MembersInjector<TripHistoryViewModel> create(Provider<TripListInteractor> provider, Provider<AddressUtils> provider2) {
        return new TripHistoryViewModel_MembersInjector(provider, provider2);
    }

    @Override
    public void injectMembers(TripHistoryViewModel tripHistoryViewModel) {
        // The interactor is injected first, then addressUtils. Each get() runs on every call, so
        // the providers' scope decides whether view models share these objects.
        injectInteractor(tripHistoryViewModel, this.interactorProvider.get());
        injectAddressUtils(tripHistoryViewModel, this.addressUtilsProvider.get());
    }

    /**
     * Writes the field directly, so interactor must not be private. A null value is stored as
     * given.
     */
    public static void injectInteractor(TripHistoryViewModel tripHistoryViewModel, TripListInteractor tripListInteractor) {
        tripHistoryViewModel.interactor = tripListInteractor;
    }

    /**
     * Same direct write for addressUtils, with no null check.
     */
    public static void injectAddressUtils(TripHistoryViewModel tripHistoryViewModel, AddressUtils addressUtils) {
        tripHistoryViewModel.addressUtils = addressUtils;
    }
}
