/*
 * Injects CompleteChangePasswordFragment, setting only the child fragment injector declared by its
 * DaggerFragment base. injectMembers fetches that injector from the provider on every call and
 * passes it to DaggerFragment_MembersInjector. The instance can be passed there only because it is
 * a DaggerFragment subtype.
 */
package com.elteto.ui.register.changepasswordsuccess;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class CompleteChangePasswordFragment_MembersInjector
		implements MembersInjector<CompleteChangePasswordFragment> {
	private final Provider<DispatchingAndroidInjector<Fragment>>
					childFragmentInjectorProvider;

	public CompleteChangePasswordFragment_MembersInjector(
			Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
		this.childFragmentInjectorProvider = childFragmentInjectorProvider;
	}

	public static MembersInjector<CompleteChangePasswordFragment> create(
			Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
		return new CompleteChangePasswordFragment_MembersInjector(childFragmentInjectorProvider);
	}

	@Override
	public void injectMembers(CompleteChangePasswordFragment instance) {
		// Resolving the provider here, not in the constructor, means no injector is obtained until
		// a fragment is actually injected.
		DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
	}
}
