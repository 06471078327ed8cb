/*
 * Sets the addressUtils field of an existing TripDetailsViewModel from a held Provider. Its static
 * injectAddressUtils is also what TripDetailsViewModel_Factory calls after constructing the view
 * model.
 */
package com.elteto.ui.report.trip;

import com.elteto.common.utils.AddressUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripDetailsViewModel_MembersInjector implements MembersInjector<TripDetailsViewModel> {
    private final Provider<AddressUtils> addressUtilsProvider;

    public TripDetailsViewModel_MembersInjector(Provider<AddressUtils> provider) {
        this.addressUtilsProvider = provider;
    }

    public static MembersInjector<TripDetailsViewModel> create(Provider<AddressUtils> provider) {
        return new TripDetailsViewModel_MembersInjector(provider);
    }

    @Override
    public void injectMembers(TripDetailsViewModel tripDetailsViewModel) {
        // Reads the provider on every call, so injecting the same view model twice may replace the
        // field with a different instance.
        injectAddressUtils(tripDetailsViewModel, this.addressUtilsProvider.get());
    }

    /**
     * Plain assignment with no null check.
     */
    public static void injectAddressUtils(TripDetailsViewModel tripDetailsViewModel, AddressUtils addressUtils) {
        tripDetailsViewModel.addressUtils = addressUtils;
    }
}
