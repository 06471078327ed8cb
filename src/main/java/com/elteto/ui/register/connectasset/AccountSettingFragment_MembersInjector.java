/*
 * Injects AccountSettingFragment with only the child fragment injector used by its DaggerFragment
 * base class. The provider is stored at construction and read in injectMembers, which passes the
 * result to DaggerFragment_MembersInjector to set the inherited field.
 */
package com.elteto.ui.register.connectasset;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AccountSettingFragment_MembersInjector implements MembersInjector<AccountSettingFragment> {
	private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

	public AccountSettingFragment_MembersInjector(
			Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
		this.childFragmentInjectorProvider = childFragmentInjectorProvider;
	}

	public static MembersInjector<AccountSettingFragment> create(
			Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
		return new AccountSettingFragment_MembersInjector(childFragmentInjectorProvider);
	}

	@Override
	public void injectMembers(AccountSettingFragment instance) {
		// A fresh get call per injection means each fragment instance receives whatever the
		// binding yields at that moment.
		DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
	}
}
