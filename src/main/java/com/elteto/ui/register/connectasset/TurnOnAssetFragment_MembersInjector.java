/*
 * Injects TurnOnAssetFragment with just the child fragment injector inherited from DaggerFragment.
 * The constructor only keeps the provider; injectMembers resolves it on each call and delegates
 * the field write to DaggerFragment_MembersInjector.
 */
package com.elteto.ui.register.connectasset;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class TurnOnAssetFragment_MembersInjector implements MembersInjector<TurnOnAssetFragment> {
	private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

	public TurnOnAssetFragment_MembersInjector(
			Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
		this.childFragmentInjectorProvider = childFragmentInjectorProvider;
	}

	public static MembersInjector<TurnOnAssetFragment> create(
			Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
		return new TurnOnAssetFragment_MembersInjector(childFragmentInjectorProvider);
	}

	@Override
	public void injectMembers(TurnOnAssetFragment instance) {
		// Calling injectMembers twice on one fragment overwrites the field with a second value
		// from the provider.
		DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
	}
}
