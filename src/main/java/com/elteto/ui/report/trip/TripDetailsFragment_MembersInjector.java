/*
 * Injects a TripDetailsFragment in two steps. First the child-fragment dispatcher is set through
 * DaggerFragment_MembersInjector, then a ViewModelProvider.Factory is written straight into the
 * fragment's viewModelFactory field. The static injectViewModelFactory lets callers set that field
 * from a value they already hold, without going through a provider.
 */
package com.elteto.ui.report.trip;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class TripDetailsFragment_MembersInjector implements MembersInjector<TripDetailsFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public TripDetailsFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> provider, Provider<ViewModelProvider.Factory> provider2) {
        this.childFragmentInjectorProvider = provider;
        this.viewModelFactoryProvider = provider2;
    }

    public static MembersInjector<TripDetailsFragment> create(Provider<DispatchingAndroidInjector<Fragment>> provider, Provider<ViewModelProvider.Factory> provider2) {
        return new TripDetailsFragment_MembersInjector(provider, provider2);
    }

    @Override
    public void injectMembers(TripDetailsFragment tripDetailsFragment) {
        // The child injector is set before the view-model factory. Both values are fetched anew
        // from their providers on each call.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(tripDetailsFragment, this.childFragmentInjectorProvider.get());
        injectViewModelFactory(tripDetailsFragment, this.viewModelFactoryProvider.get());
    }

    /**
     * This is a direct field write, so viewModelFactory cannot be private. A null factory is
     * stored as given.
     */
    public static void injectViewModelFactory(TripDetailsFragment tripDetailsFragment, ViewModelProvider.Factory factory) {
        tripDetailsFragment.viewModelFactory = factory;
    }
}
