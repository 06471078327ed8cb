/*
 * Completes a ConnectAssetContainerFragment by setting two fields: the child fragment injector
 * inherited from DaggerFragment and the fragment's own view-model factory. Both providers are
 * captured by the constructor or create and are resolved only inside injectMembers. That method
 * sets the base-class field before the subclass field.
 */
package com.elteto.ui.register.connectasset;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ConnectAssetContainerFragment_MembersInjector
		implements MembersInjector<ConnectAssetContainerFragment> {
	private final Provider<DispatchingAndroidInjector<Fragment>>
							childFragmentInjectorProvider;

	private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

	public ConnectAssetContainerFragment_MembersInjector(
			Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
			Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
		this.childFragmentInjectorProvider = childFragmentInjectorProvider;
		this.viewModelFactoryProvider = viewModelFactoryProvider;
	}

	public static MembersInjector<ConnectAssetContainerFragment> create(
			Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
			Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
		return new ConnectAssetContainerFragment_MembersInjector(
				childFragmentInjectorProvider, viewModelFactoryProvider);
	}

	@Override
	public void injectMembers(ConnectAssetContainerFragment instance) {
		// The instance must be a DaggerFragment subtype to be passed to this helper.
		DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
		injectViewModelFactory(instance, viewModelFactoryProvider.get());
	}

	/**
	 * Static, so a caller can set the factory without building this injector. It writes the field
	 * directly, so viewModelFactory must stay non-private and reachable from this package.
	 */
	public static void injectViewModelFactory(ConnectAssetContainerFragment instance,
			ViewModelProvider.Factory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
