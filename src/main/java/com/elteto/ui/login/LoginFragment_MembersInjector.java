/*
 * Fills the injectable fields of an already constructed LoginFragment: first the child fragment
 * injector, through the DaggerFragment support injector, then the view model factory, assigned
 * directly. Both values are pulled from their providers on every injectMembers call, so each call
 * stores whatever those providers return at that moment.
 */
package com.elteto.ui.login;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {

    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;


    public LoginFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }


    public static MembersInjector<LoginFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new LoginFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider);
    }

    /**
     * Sets the base-class child injector before this class's own field, following the class
     * hierarchy; neither assignment reads the other.
     */
    @Override
    public void injectMembers(LoginFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }


    /**
     * Static so a caller can set the factory without a provider. Because this is a direct field
     * write, viewModelFactory must stay visible to this package.
     */
    public static void injectViewModelFactory(LoginFragment loginFragment, ViewModelProvider.Factory viewModelFactory) {
        loginFragment.viewModelFactory = viewModelFactory;
    }
}
