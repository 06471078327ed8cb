/*
 * Fills the child-fragment injector of a SettingsContainerFragment. It pulls a
 * DispatchingAndroidInjector from the held Provider and hands it to
 * DaggerFragment_MembersInjector, which does the actual assignment.
 */
package com.elteto.ui.settings;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SettingsContainerFragment_MembersInjector implements MembersInjector<SettingsContainerFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    public SettingsContainerFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> provider) {
        this.childFragmentInjectorProvider = provider;
    }

    public static MembersInjector<SettingsContainerFragment> create(Provider<DispatchingAndroidInjector<Fragment>> provider) {
        return new SettingsContainerFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(SettingsContainerFragment settingsContainerFragment) {
        // A fresh get() runs on every injection. Whether container fragments share one dispatcher
        // therefore depends on how the provider is scoped.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(settingsContainerFragment, this.childFragmentInjectorProvider.get());
    }
}
