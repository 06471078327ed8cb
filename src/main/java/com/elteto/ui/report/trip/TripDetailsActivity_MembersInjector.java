/*
 * Injects a TripDetailsActivity with two fragment dispatchers, one for support-library fragments
 * and one for platform android.app fragments. Each is read from its own Provider and passed to the
 * matching setter in BaseActivity_MembersInjector. The constructor and create both take the
 * support provider first and the framework provider second.
 */
package com.elteto.ui.report.trip;

import android.support.v4.app.Fragment;

import com.elteto.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TripDetailsActivity_MembersInjector implements MembersInjector<TripDetailsActivity> {
    private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    public TripDetailsActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> provider, Provider<DispatchingAndroidInjector<android.app.Fragment>> provider2) {
        this.supportFragmentInjectorProvider = provider;
        this.frameworkFragmentInjectorProvider = provider2;
    }

    public static MembersInjector<TripDetailsActivity> create(Provider<DispatchingAndroidInjector<Fragment>> provider, Provider<DispatchingAndroidInjector<android.app.Fragment>> provider2) {
        return new TripDetailsActivity_MembersInjector(provider, provider2);
    }

    @Override
    public void injectMembers(TripDetailsActivity tripDetailsActivity) {
        // The support injector is set before the framework one. Both are fetched from their
        // providers at injection time, not when this injector is built.
        BaseActivity_MembersInjector.injectSupportFragmentInjector(tripDetailsActivity, this.supportFragmentInjectorProvider.get());
        BaseActivity_MembersInjector.injectFrameworkFragmentInjector(tripDetailsActivity, this.frameworkFragmentInjectorProvider.get());
    }
}
