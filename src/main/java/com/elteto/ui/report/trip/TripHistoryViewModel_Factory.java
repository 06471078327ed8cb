/*
 * Creates TripHistoryViewModel instances. It constructs one with the no-arg constructor, then sets
 * its interactor and addressUtils through TripHistoryViewModel_MembersInjector. get() forwards
 * both held providers to provideInstance, which reads each one once per call, so every view model
 * receives whatever its providers return at that moment.
 */
package com.elteto.ui.report.trip;

import com.elteto.common.utils.AddressUtils;
import com.elteto.data.interactor.TripListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripHistoryViewModel_Factory implements Factory<TripHistoryViewModel> {
    private final Provider<AddressUtils> addressUtilsProvider;
    private final Provider<TripListInteractor> interactorProvider;

    /**
     * The TripListInteractor provider comes first and the AddressUtils provider second, the same
     * order that create and provideInstance use.
     */
    public TripHistoryViewModel_Factory(Provider<TripListInteractor> provider, Provider<AddressUtils> provider2) {
        this.interactorProvider = provider;
        this.addressUtilsProvider = provider2;
    }

    @Override
    public TripHistoryViewModel get() {
        return provideInstance(this.interactorProvider, this.addressUtilsProvider);
    }

    public static TripHistoryViewModel provideInstance(Provider<TripListInteractor> provider, Provider<AddressUtils> provider2) {
        TripHistoryViewModel tripHistoryViewModel = new TripHistoryViewModel();
        // The interactor is set before addressUtils. Neither field is assigned until the
        // constructor has returned.
        TripHistoryViewModel_MembersInjector.injectInteractor(tripHistoryViewModel, provider.get());
        TripHistoryViewModel_MembersInjector.injectAddressUtils(tripHistoryViewModel, provider2.get());
        return tripHistoryViewModel;
    }

    public static TripHistoryViewModel_Factory create(Provider<TripListInteractor> provider, Provider<AddressUtils> provider2) {
        return new TripHistoryViewModel_Factory(provider, provider2);
    }

    /**
     * Returns an instance for which this method sets neither the interactor nor addressUtils.
     */
    public static TripHistoryViewModel newTripHistoryViewModel() {
        return new TripHistoryViewModel();
    }
}
