/*
 * Builds TripDetailsViewModel instances. get() delegates to provideInstance, which calls the
 * no-arg constructor and then sets addressUtils through TripDetailsViewModel_MembersInjector. The
 * view model is only complete after that second step.
 */
package com.elteto.ui.report.trip;

import com.elteto.common.utils.AddressUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripDetailsViewModel_Factory implements Factory<TripDetailsViewModel> {
    private final Provider<AddressUtils> addressUtilsProvider;

    public TripDetailsViewModel_Factory(Provider<AddressUtils> provider) {
        this.addressUtilsProvider = provider;
    }

    @Override
    public TripDetailsViewModel get() {
        return provideInstance(this.addressUtilsProvider);
    }

    public static TripDetailsViewModel provideInstance(Provider<AddressUtils> provider) {
        // addressUtils is injected only after construction, so code in the constructor cannot rely
        // on it being set.
        TripDetailsViewModel tripDetailsViewModel = new TripDetailsViewModel();
        TripDetailsViewModel_MembersInjector.injectAddressUtils(tripDetailsViewModel, provider.get());
        return tripDetailsViewModel;
    }

    public static TripDetailsViewModel_Factory create(Provider<AddressUtils> provider) {
        return new TripDetailsViewModel_Factory(provider);
    }

    /**
     * Returns an instance for which this method does not set addressUtils.
     */
    public static TripDetailsViewModel newTripDetailsViewModel() {
        return new TripDetailsViewModel();
    }
}
