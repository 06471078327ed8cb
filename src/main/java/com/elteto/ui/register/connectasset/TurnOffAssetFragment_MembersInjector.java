/*
 * Injects TurnOffAssetFragment by handing the child fragment injector, resolved from the stored
 * provider in injectMembers, to DaggerFragment_MembersInjector. That helper sets the injector on
 * the DaggerFragment base class.
 */
package com.elteto.ui.register.connectasset;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class TurnOffAssetFragment_MembersInjector implements MembersInjector<TurnOffAssetFragment> {
	private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

	public TurnOffAssetFragment_MembersInjector(
			Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
		this.childFragmentInjectorProvider = childFragmentInjectorProvider;
	}

	/**
	 * Equivalent to calling the constructor; nothing is resolved here, so the provider is first
	 * used only during injection.
	 */
	public static MembersInjector<TurnOffAssetFragment> create(
			Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
		return new TurnOffAssetFragment_MembersInjector(childFragmentInjectorProvider);
	}

	@Override
	public void injectMembers(TurnOffAssetFragment instance) {
		DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
	}
}
