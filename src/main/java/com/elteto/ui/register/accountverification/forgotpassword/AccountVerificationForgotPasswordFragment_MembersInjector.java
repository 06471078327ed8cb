/*
 * Prepares an AccountVerificationForgotPasswordFragment in two steps. First,
 * DaggerFragment_MembersInjector sets the child fragment injector from the DaggerFragment support
 * base. Then the view model factory is assigned directly. Both providers are held from
 * construction, and each is queried once per injectMembers call. The static injectViewModelFactory
 * lets code that already holds a factory perform the second step alone.
 */
package com.elteto.ui.register.accountverification.forgotpassword;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AccountVerificationForgotPasswordFragment_MembersInjector implements MembersInjector<AccountVerificationForgotPasswordFragment> {


    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public AccountVerificationForgotPasswordFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
                                                                     Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }


    public static MembersInjector<AccountVerificationForgotPasswordFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
                                                                                    Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new AccountVerificationForgotPasswordFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider);
    }

    /**
     * Sets the base-class field first, then the subclass field. If the first provider throws, the
     * view model factory is never set.
     */
    @Override
    public void injectMembers(AccountVerificationForgotPasswordFragment forgotPasswordFragment) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(forgotPasswordFragment, childFragmentInjectorProvider.get());
        injectViewModelFactory(forgotPasswordFragment, viewModelFactoryProvider.get());
    }

    /**
     * Writes the field directly, so viewModelFactory must stay non-private and in this package. A
     * null argument is stored without complaint.
     */
    public static void injectViewModelFactory(AccountVerificationForgotPasswordFragment forgotPasswordFragment, ViewModelProvider.Factory viewModelFactory) {
        forgotPasswordFragment.viewModelFactory = viewModelFactory;
    }

}
