/*
 * Injects BaseConnectAssetFragment with only the child fragment injector that its DaggerFragment
 * support base needs, delegating the field write to DaggerFragment_MembersInjector. No fields
 * declared by the fragment itself are set here.
 */
package com.elteto.ui.register;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseConnectAssetFragment_MembersInjector implements MembersInjector<BaseConnectAssetFragment> {


    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    public BaseConnectAssetFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    }


    public static MembersInjector<BaseConnectAssetFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        return new BaseConnectAssetFragment_MembersInjector(childFragmentInjectorProvider);
    }

    /**
     * Pulls a DispatchingAndroidInjector from the provider on each call rather than caching one.
     */
    @Override
    public void injectMembers(BaseConnectAssetFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());

    }

}
