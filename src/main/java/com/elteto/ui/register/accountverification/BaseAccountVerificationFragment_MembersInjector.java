/*
 * Injects a BaseAccountVerificationFragment by setting only the child fragment injector inherited
 * from the DaggerFragment support base, through DaggerFragment_MembersInjector. Its only state is
 * the provider passed to the constructor or to create, which is held for the injector's lifetime
 * and read once per injection.
 */
package com.elteto.ui.register.accountverification;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseAccountVerificationFragment_MembersInjector implements MembersInjector<BaseAccountVerificationFragment> {


    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    public BaseAccountVerificationFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    }


    public static MembersInjector<BaseAccountVerificationFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        return new BaseAccountVerificationFragment_MembersInjector(childFragmentInjectorProvider);
    }

    /**
     * Makes one provider call per injection. If that call fails, the exception propagates and the
     * field stays unset.
     */
    @Override
    public void injectMembers(BaseAccountVerificationFragment baseAccountVerificationFragment) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(baseAccountVerificationFragment, childFragmentInjectorProvider.get());

    }

}
