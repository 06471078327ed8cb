/*
 * Injects EnterAssetManuallyFragment with the child fragment injector of its DaggerFragment base,
 * taken from a provider that create or the constructor stores. The provider is not consulted until
 * injectMembers runs, and each run asks it again.
 */
package com.elteto.ui.register.connectasset;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class EnterAssetManuallyFragment_MembersInjector
		implements MembersInjector<EnterAssetManuallyFragment> {
	private final Provider<DispatchingAndroidInjector<Fragment>>
					childFragmentInjectorProvider;

	public EnterAssetManuallyFragment_MembersInjector(
			Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
		this.childFragmentInjectorProvider = childFragmentInjectorProvider;
	}

	public static MembersInjector<EnterAssetManuallyFragment> create(
			Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
		return new EnterAssetManuallyFragment_MembersInjector(childFragmentInjectorProvider);
	}

	@Override
	public void injectMembers(EnterAssetManuallyFragment instance) {
		// No field declared by EnterAssetManuallyFragment itself is written here; only the
		// inherited one is set.
		DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
	}
}
