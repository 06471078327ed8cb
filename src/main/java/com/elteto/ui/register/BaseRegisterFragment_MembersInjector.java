/*
 * Supplies BaseRegisterFragment with the child fragment injector used by its DaggerFragment
 * support superclass and hands the actual assignment to DaggerFragment_MembersInjector. Nothing
 * else on the fragment is injected here.
 */
package com.elteto.ui.register;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseRegisterFragment_MembersInjector implements MembersInjector<BaseRegisterFragment> {


    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    public BaseRegisterFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    }


    public static MembersInjector<BaseRegisterFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        return new BaseRegisterFragment_MembersInjector(childFragmentInjectorProvider);
    }

    /**
     * The provider is read once per injection, so each fragment instance gets whatever injector
     * the provider returns at that moment.
     */
    @Override
    public void injectMembers(BaseRegisterFragment baseRegisterFragment) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(baseRegisterFragment, childFragmentInjectorProvider.get());

    }

}
