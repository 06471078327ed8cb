/*
 * Fills the child-fragment injector of a TripContainerFragment. It pulls a
 * DispatchingAndroidInjector from the held Provider and hands it to
 * DaggerFragment_MembersInjector, which does the actual assignment.
 */
package com.elteto.ui.report.trip;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class TripContainerFragment_MembersInjector implements MembersInjector<TripContainerFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    public TripContainerFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> provider) {
        this.childFragmentInjectorProvider = provider;
    }

    public static MembersInjector<TripContainerFragment> create(Provider<DispatchingAndroidInjector<Fragment>> provider) {
        return new TripContainerFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(TripContainerFragment tripContainerFragment) {
        // A fresh get() runs on every injection. Whether several fragments share one dispatcher
        // therefore depends on how the provider is scoped.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(tripContainerFragment, this.childFragmentInjectorProvider.get());
    }
}
