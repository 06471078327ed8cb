/*
 * Injects a TripHistoryFragment in two steps. First the child-fragment dispatcher is set through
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

public final class TripHistoryFragment_MembersInjector implements MembersInjector<TripHistoryFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public TripHistoryFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> provider, Provider<ViewModelProvider.Factory> provider2) {
        this.childFragmentInjectorProvider = provider;
        this.viewModelFactoryProvider = provider2;
    }

    public static MembersInjector<TripHistoryFragment> create(Provider<DispatchingAndroidInjector<Fragment>> provider, Provider<ViewModelProvider.Factory> provider2) {
        return new TripHistoryFragment_MembersInjector(provider, provider2);
    }

    @Override
    public void injectMembers(TripHistoryFragment tripHistoryFragment) {
        // The child injector is set before the view-model factory. Both values are fetched anew
        // from their providers on each call.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(tripHistoryFragment, this.childFragmentInjectorProvider.get());
        injectViewModelFactory(tripHistoryFragment, this.viewModelFactoryProvider.get());
    }

    /**
     * This is a direct field write, so viewModelFactory cannot be private. A null factory is
     * stored as given.
     */
    public static void injectViewModelFactory(TripHistoryFragment tripHistoryFragment, ViewModelProvider.Factory factory) {
        tripHistoryFragment.viewModelFactory = factory;
    }
}
