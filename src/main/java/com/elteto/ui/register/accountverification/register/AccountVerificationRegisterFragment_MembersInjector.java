/*
 * Fills in the two injected fields of AccountVerificationRegisterFragment from providers kept
 * since construction. injectMembers first hands the child fragment injector to
 * DaggerFragment_MembersInjector, which sets the field inherited from DaggerFragment. It then
 * stores the view-model factory through the static injectViewModelFactory. Providers are read only
 * at injection time, so each injectMembers call pulls values from them again.
 */
package com.elteto.ui.register.accountverification.register;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AccountVerificationRegisterFragment_MembersInjector
		implements MembersInjector<AccountVerificationRegisterFragment> {
	/**
	 * Supplies the injector that the fragment's DaggerFragment base uses for its own child
	 * fragments.
	 */
	private final Provider<DispatchingAndroidInjector<Fragment>>
							childFragmentInjectorProvider;

	private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

	public AccountVerificationRegisterFragment_MembersInjector(
			Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
			Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
		this.childFragmentInjectorProvider = childFragmentInjectorProvider;
		this.viewModelFactoryProvider = viewModelFactoryProvider;
	}

	public static MembersInjector<AccountVerificationRegisterFragment> create(
			Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
			Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
		return new AccountVerificationRegisterFragment_MembersInjector(
				childFragmentInjectorProvider, viewModelFactoryProvider);
	}

	@Override
	public void injectMembers(AccountVerificationRegisterFragment instance) {
		DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
		injectViewModelFactory(instance, viewModelFactoryProvider.get());
	}

	/**
	 * Writes straight to the fragment's field, so viewModelFactory must stay non-private and
	 * reachable from this package. Being static, it lets a factory be set without building this
	 * injector.
	 */
	public static void injectViewModelFactory(AccountVerificationRegisterFragment instance,
			ViewModelProvider.Factory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
